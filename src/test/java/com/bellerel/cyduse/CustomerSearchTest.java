/*
 * Tests the customer's part search as a guest, driving the real home screen and its dialogs
 * against the test server's products made by newProduct. The home screen is started once per test
 * in @Before, and list() and searchByMaker() work on that same activity. Each test builds products
 * that differ in one field from the ones it expects, then checks which rows show up by their
 * unique names. Screens started from home are not run by Robolectric, so tests start them from the
 * recorded intent and hand results back by hand.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Session.SessionData;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityFilter;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.customer.Fragments.C_FragmentHome_KeyWord;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomerSearchTest extends ShopTest {

    /**
     * The one customer home screen each test drives; list() and searchByMaker() read and work on
     * it.
     */
    CustomerActivity home;

    @Before
    public void guestAtHome() {
        // Logging out and clearing the saved user, master data and filter params makes each test
        // start as a guest with no filter left from an earlier test, so this must come before the
        // activity starts.
        SessionLogin.logout();
        SessionLogin.saveUser(null);
        SessionLogin.saveMaster("");
        SessionData.saveFilterParams("");
        home = start(CustomerActivity.class, new Intent());
        // The maker field only exists once the home fragment's views are in place, so later taps
        // wait for it.
        idleUntil(() -> home.findViewById(R.id.tv_car_maker) != null);
    }

    RecyclerView list() {
        return home.findViewById(R.id.recycler_view);
    }

    /**
     * Only the maker is chosen before searching, so model, year, variant and engine stay open and
     * every part of that maker should be listed.
     */
    void searchByMaker(String maker) {
        tap(home, R.id.tv_car_maker);
        pick(maker);
        tap(home, R.id.btn_search);
    }

    @Test
    public void guestSearchesByCarAndSeesItsParts() {
        // older differs from swift only in its year id, so a search narrowed down to the year must
        // show swift and leave older out.
        JsonObject swift = newProduct("made_by", "2", "model", "23", "year", "35", "variant", "44", "engine", "54");
        JsonObject older = newProduct("made_by", "2", "model", "23", "year", "34", "variant", "44", "engine", "54");
        tap(home, R.id.tv_car_maker);
        pick("Maruti Suzuki");
        tap(home, R.id.tv_car_model);
        pick("Swift");
        tap(home, R.id.tv_year);
        pick("2020");
        tap(home, R.id.tv_variant);
        pick("ZXI");
        tap(home, R.id.tv_modification);
        pick("1.3 Diesel");
        tap(home, R.id.btn_search);
        idleUntil(() -> row(list(), name(swift)) != null);
        // screen() gives the row's shown texts, each followed by " | ", so labels, the two prices,
        // the part number and the maker and model names appear in order.
        assertEquals(name(swift) + " | ₹ 500 | ₹ 600 | Part number:  | " + swift.get("part_number").getAsString() + " | Maker:  | Maruti Suzuki | Model:  | Swift | ",
                screen(row(list(), name(swift))));
        assertNull(row(list(), name(older)));
    }

    @Test
    public void searchByKeywordFindsPartsByName() {
        // The nanoTime suffix makes pad's name unique; substring(8) drops "Ceramic ", so the key
        // is only the tail, for example "pad 123456789", and must match on part of the name.
        JsonObject pad = newProduct("name", "Ceramic pad " + System.nanoTime()), disc = newProduct();
        Fragment keyword = null;
        // The keyword page is a child fragment of the home fragment; the loop keeps the last
        // C_FragmentHome_KeyWord it meets, and if there is none keyword stays null and the next
        // line throws.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("C_FragmentHome").getChildFragmentManager().getFragments())
            if (f instanceof C_FragmentHome_KeyWord) keyword = f;
        ((TextView) keyword.getView().findViewById(R.id.et_search_key)).setText(name(pad).substring(8));
        keyword.getView().findViewById(R.id.btn_search).performClick();
        idleUntil(() -> row(list(), name(pad)) != null);
        // Exactly one row is expected, because no other product can contain pad's unique suffix.
        assertEquals(1, list().getAdapter().getItemCount());
        assertNull(row(list(), name(disc)));
    }

    @Test
    public void refiningTheListByModel() {
        // Both share the maker id, so a maker-only search lists both before the model is refined.
        JsonObject alto = newProduct("made_by", "2", "model", "22", "year", "33", "variant", "42", "engine", "52");
        JsonObject swift = newProduct("made_by", "2", "model", "23", "year", "34", "variant", "43", "engine", "53");
        searchByMaker("Maruti Suzuki");
        idleUntil(() -> row(list(), name(alto)) != null && row(list(), name(swift)) != null);
        // tv_show opens the refine controls, which must already hold the maker that was searched
        // for.
        tap(home, R.id.tv_show);
        assertEquals("Maruti Suzuki", text(home, R.id.tv_car_maker));
        tap(home, R.id.tv_model);
        pick("Alto");
        tap(home, R.id.btn_apply);
        // Waiting for swift to drop out before checking alto shows the refinement removed only the
        // other model.
        idleUntil(() -> row(list(), name(swift)) == null);
        assertNotNull(row(list(), name(alto)));
    }

    @Test
    public void guestAdvancedFilterNarrowsByCategoryBrandAndPrice() {
        // filters differs only by category_id, dear by brand and price; match keeps newProduct's
        // values, so the Brakes, bosch, 100 to 1000 filter is expected to keep match and drop the
        // other two.
        JsonObject match = newProduct(), filters = newProduct("category_id", "62"), dear = newProduct("brand", "Valeo", "sale_price", "2000");
        searchByMaker("Hyundai");
        idleUntil(() -> row(list(), name(dear)) != null);
        tap(home, R.id.tv_advanced);
        // Robolectric records the started intent without running it, so the filter screen is
        // started from it here and its result is handed back to home below.
        Intent next = nextStarted(home);
        C_ActivityFilter filter = start(C_ActivityFilter.class, next);
        assertEquals("Hyundai", text(filter, R.id.tv_car_maker));
        tap(filter, R.id.tv_category);
        // The category choices are radio buttons tagged with their ids; the one tagged "61" must
        // then show as Brakes.
        View radios = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((RadioButton) radios.findViewById(R.id.ll_dynamic).findViewWithTag("61")).performClick();
        assertEquals("Brakes", text(filter, R.id.tv_category));
        type(filter, R.id.et_brand, "bosch");
        type(filter, R.id.et_from, "100");
        type(filter, R.id.et_to, "1000");
        tap(filter, R.id.btn_apply);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result carries no data intent, so the narrowed list has to come from home reloading
        // on RESULT_OK, not from anything in the result.
        shadowOf(home).receiveResult(next, Activity.RESULT_OK, null);
        idleUntil(() -> row(list(), name(dear)) == null);
        assertNotNull(row(list(), name(match)));
        assertNull(row(list(), name(filters)));
    }

    @Test
    public void productDetailsShowTheCarAndSlideThroughImages() {
        JsonObject p = newProduct("variant", "41", "engine", "51");
        // Two images are appended to p's product_images array, giving the slider a first and a
        // last picture.
        JsonArray images = p.getAsJsonArray("product_images");
        for (String id : new String[]{"1", "2"}) {
            JsonObject img = new JsonObject();
            img.addProperty("id", id);
            img.addProperty("url", "uploads/" + id + ".png");
            images.add(img);
        }
        searchByMaker("Hyundai");
        idleUntil(() -> row(list(), name(p)) != null);
        row(list(), name(p)).performClick();
        C_ActivityProductDetails details = start(C_ActivityProductDetails.class, nextStarted(home));
        // The four labels are joined with single spaces; the last part is the tv_variant text for
        // p's variant and engine ids.
        assertEquals("Hyundai i20 2016 1.2 Petrol , Asta", text(details, R.id.tv_maker) + " " + text(details, R.id.tv_model) + " "
                + text(details, R.id.tv_year) + " " + text(details, R.id.tv_variant));
        tap(details, R.id.iv_product);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_image_slide).getVisibility());
        // With two pictures one step right reaches the last, so the right arrow hides and the left
        // shows; stepping back left brings the right arrow back.
        tap(details, R.id.iv_right);
        assertEquals(View.GONE, details.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_left).getVisibility());
        tap(details, R.id.iv_left);
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_right).getVisibility());
        // Tapping the slide area itself closes the full-screen picture view.
        tap(details, R.id.rl_image_slide);
        assertEquals(View.GONE, details.findViewById(R.id.rl_image_slide).getVisibility());
    }

    @Test
    public void searchWithoutACarMakerAsksForOne() {
        // With no maker chosen, searching and opening the model picker give two differently worded
        // toasts, and both are checked word for word.
        tap(home, R.id.btn_search);
        assertEquals("Select car maker!", toast());
        tap(home, R.id.tv_car_model);
        assertEquals("Select Car Maker", toast());
    }
}
