/*
 * Tests of the refusals and edge branches in the vendor's catalogue screens. They cover the filter
 * with no maker or part number, a part-number search with empty or unknown input, re-adding a
 * product already sold, deleting a picked photo, a scrap part with no name, search then swipe in
 * the scrap list, and a delete the server refuses. Each test builds its data through the server
 * and walks the screens with helpers imported from VendorProductsTest. It then checks toasts,
 * whether the screen stayed open, and the stored rows.
 */
package com.bellerel.cyduse;

import static com.bellerel.cyduse.VendorProductsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.vendor.Activities.Products.*;
import com.bellerel.cyduse.vendor.Activities.ScrapCar.*;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules, branches and refusals the vendor's catalogue jobs rest on. */
public class VendorProductRulesTest extends AppTest {

    @Test
    public void filterNeedsACarMakerOrAPartNumber() {
        JsonObject v = newUser("2"), a = catalogue("2"), b = catalogue("2");
        offer(v, a);
        offer(v, b);
        VendorActivity home = myProducts(v, a.get("name").getAsString());
        click(home, R.id.tv_show);
        V_ActivityFilter f = opened(home, V_ActivityFilter.class);
        // Reset clears the filter, so Apply has neither a maker nor a part number; it must refuse
        // with a toast and keep the screen open.
        tap(f, R.id.btn_reset);
        tap(f, R.id.btn_apply);
        assertEquals("Select car maker!", toast());
        assertFalse(f.isFinishing());
        type(f, R.id.et_part_number, b.get("part_number").getAsString());
        click(f, R.id.btn_apply);
        // The filter runs as a separate activity, so the test hands its result code and intent
        // back to the home by hand, against the intent kept in last.
        shadowOf(home).receiveResult(last, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        idleUntil(() -> shown(home).contains(b.get("name").getAsString()));
        // Only b has the typed part number, so the list holds one product.
        assertEquals(1, productList(home).getAdapter().getItemCount());
    }

    @Test
    public void partNumberSearchRefusesEmptyAndUnknownNumbers() {
        signIn(newUser("2"));
        V_ActivityAddProductHome add = start(V_ActivityAddProductHome.class, new Intent());
        tap(add, R.id.btn_search);
        assertEquals("Select part number!", toast());
        type(add, R.id.act_part_number, "NO-SUCH-PART");
        click(add, R.id.btn_search);
        // An unknown number only shows a toast and starts no screen.
        assertEquals("Product not in our database please add your product details by clicking proceed", toast());
        assertNull(nextStarted(add));
    }

    @Test
    public void addingAProductIAlreadySellIsRefused() {
        JsonObject v = newUser("2"), p = catalogue("1");
        offer(v, p);
        signIn(v);
        V_ActivityAddProductHome add = start(V_ActivityAddProductHome.class, new Intent());
        V_ActivityProductDetailsAdd details = searchPart(add, p);
        type(details, R.id.et_qty, "2");
        // This is the latest dialog before the tap; if it is still the latest afterwards, the
        // empty sale price was refused before any confirmation dialog opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        tap(details, R.id.btn_add);
        assertEquals("Sale price is empty!", toast());
        assertSame(progress, ShadowDialog.getLatestDialog());
        type(details, R.id.et_sale_price, "800");
        click(details, R.id.btn_add);
        ok();
        idleUntil(() -> "You already sell this product!".equals(toast()));
        assertFalse(details.isFinishing());
        // The existing offer keeps the 850 that offer() sent, so the refused add changed nothing.
        assertEquals("850", offerOf(v, p).get("sale_price").getAsString());
    }

    @Test
    public void deletingAPickedPhotoRemovesThatPhoto() throws Exception {
        String name = "Horn " + System.nanoTime();
        signIn(newUser("2"));
        V_ActivityAddProduct add = start(V_ActivityAddProduct.class, new Intent());
        set(page(add, 0), R.id.et_product_name, name);
        tapText(add.getWindow().getDecorView(), "Images");
        addPhoto(add, page(add, 2), 20);
        addPhoto(add, page(add, 2), 30);
        RecyclerView tiles = page(add, 2).findViewById(R.id.recycler_view);
        // The second tile holds the 30-pixel photo added second; deleting it asks for confirmation
        // first.
        tiles.getChildAt(1).findViewById(R.id.rl_delete).performClick();
        assertEquals("Are you sure to delete this image", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ok();
        tapIn(page(add, 2), R.id.btn_save);
        idleUntil(add::isFinishing);
        JsonObject p = store().find("products", "name", name);
        assertEquals(1, p.getAsJsonArray("product_images").size());
        byte[] kept = store().files.get(p.getAsJsonArray("product_images").get(0).getAsJsonObject().get("url").getAsString());
        // The one stored image decodes to 20 pixels wide, so the photo kept is the first one.
        assertEquals(20, BitmapFactory.decodeByteArray(kept, 0, kept.length).getWidth());
    }

    @Test
    public void scrapPartNeedsANameAndSwipeAfterSearchDeletesTheShownPart() {
        JsonObject v = newUser("2"), car = scrapCar(v);
        for (String name : new String[]{"Bonnet", "Door"}) {
            JsonObject part = new JsonObject();
            part.addProperty("name", name);
            part.addProperty("vendor_id", store().find("vendors", "user_id", v.get("id").getAsString()).get("id").getAsString());
            part.addProperty("product_id", car.get("id").getAsString());
            part.addProperty("vin_number", car.get("id").getAsString());
            post("scrapCarPart/create", part);
        }
        V_ActivityScrapList list = scrapList(myProducts(v, "Scrap car"));
        idleUntil(() -> shown(list).contains("Door"));
        click(list, R.id.fb_add);
        V_ActivityNewScrap n = opened(list, V_ActivityNewScrap.class);
        tap(n, R.id.btn_save);
        assertEquals("Name is empty.!", toast());
        assertFalse(n.isFinishing());
        ((SearchView) list.findViewById(R.id.searchView1)).setQuery("door", false);
        // Searching "door" leaves only the Door part, so the first child swiped below must be
        // Door.
        RecyclerView parts = list.findViewById(R.id.recycler_view);
        idleUntil(() -> parts.getAdapter().getItemCount() == 1);
        swipe(parts.getChildAt(0));
        ok();
        idleUntil(() -> "Deleted Successfully".equals(toast()));
        assertEquals("Bonnet", store().find("scrap_parts", "product_id", car.get("id").getAsString()).get("name").getAsString());
        // Bonnet is left, and it is the car's only part.
        assertEquals(1, store().where("scrap_parts", "product_id", car.get("id").getAsString()).size());
    }

    @Test
    public void deleteRefusedByTheServerShowsItsReason() {
        JsonObject v = newUser("2"), p = catalogue("2");
        offer(v, p);
        VendorActivity home = myProducts(v, p.get("name").getAsString());
        // Removing the offer row behind the screen makes the server refuse the delete, and the
        // toast shows the reason the server returns.
        store().table("product_vendors").remove(offerOf(v, p));
        swipe(productList(home).getChildAt(0));
        ok();
        idleUntil(() -> "You do not sell this product!".equals(toast()));
    }
}
