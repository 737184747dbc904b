/*
 * Tests of the vendor's catalogue jobs, plus helpers that VendorProductRulesTest and
 * VendorPaymentsTest import statically. Data is made through the server: catalogue() adds an admin
 * product, offer() links a vendor to it, scrapCar() adds a vendor's scrap car, and offerOf() reads
 * the vendor's stored offer back. Screens run as separate Robolectric activities. opened() waits
 * for the next intent, checks its class, starts it and keeps the intent in the static last; tests
 * later pass that intent to receiveResult to return results up the chain. Dialog, tap, swipe and
 * pager helpers drive the views, and tests then assert on shown text, toasts and stored rows.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.vendor.Activities.Products.*;
import com.bellerel.cyduse.vendor.Activities.ScrapCar.*;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Vendor catalogue jobs V1-V8, from the vendor home's product list. */
public class VendorProductsTest extends AppTest {

    /** A catalogue product as the admin app adds it (maker 1 Hyundai or 2 Maruti Suzuki); its stored row. */
    static JsonObject catalogue(String maker) {
        JsonObject p = new JsonObject();
        // nanoTime keeps the part number unique among tests sharing the store, and the row is
        // found by it afterwards.
        String part = "P" + System.nanoTime();
        String[][] f = {{"user_id", "15"}, {"role_id", "1"}, {"name", "Pad " + part}, {"part_number", part}, {"brand", "Bosch"},
                {"description", "<b>Front</b> pads"}, {"made_by", maker}, {"model", "23"}, {"year", "34"}, {"variant", "43"}, {"engine", "53"},
                {"sale_price", "900"}, {"unit_price", "1000"}, {"quantity", "5"}, {"category_id", "61"}, {"sub_category_id", "71"},
                {"vin_number", ""}, {"active", "1"}, {"is_block_listed", "0"}};
        for (String[] kv : f) p.addProperty(kv[0], kv[1]);
        assertTrue(post("product/add", p).get("success").getAsBoolean());
        return store().find("products", "part_number", part);
    }

    /** The vendor's offer of a catalogue product, as the app's add-by-part-number sends it. */
    static void offer(JsonObject vendor, JsonObject p) {
        // Sent with role 2 and the catalogue part number, at 850 and quantity 3; tests then find
        // it as a product_vendors row of that product, so the server ties the offer to the
        // existing product.
        JsonObject o = new JsonObject();
        o.addProperty("user_id", vendor.get("id").getAsString());
        o.addProperty("role_id", "2");
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("part_number", p.get("part_number").getAsString());
        o.addProperty("sale_price", "850");
        o.addProperty("quantity", "3");
        assertTrue(post("product/add", o).get("success").getAsBoolean());
    }

    static JsonObject offerOf(JsonObject vendor, JsonObject p) {
        // Returns the first offer row of the product whose vendor_id equals the id of this user's
        // vendor row, or null when the vendor has none.
        for (JsonObject o : store().where("product_vendors", "product_id", p.get("id").getAsString()))
            if (o.get("vendor_id").getAsString().equals(store().find("vendors", "user_id", vendor.get("id").getAsString()).get("id").getAsString())) return o;
        return null;
    }

    /**
     * Assertions match this text with " | " between the shown strings.
     */
    static String shown(Activity a) { return screen(a.getWindow().getDecorView()); }

    /** Signs the vendor in, opens the home and its drawer's product list. */
    static VendorActivity myProducts(JsonObject vendor, String waitFor) {
        signIn(vendor);
        VendorActivity home = start(VendorActivity.class, new Intent());
        click(home, R.id.ll_products);
        // waitFor is any text that appears once the list has loaded, such as a product name or "No
        // products yet".
        idleUntil(() -> shown(home).contains(waitFor));
        return home;
    }

    static RecyclerView productList(VendorActivity home) {
        // The products fragment must already be on screen, or its view is null.
        return home.getSupportFragmentManager().findFragmentByTag("FragmentProducts").getView().findViewById(R.id.recycler_view);
    }

    /**
     * Every opened call overwrites this, so a test copies it when it needs an earlier intent
     * later.
     */
    static Intent last;

    /** The screen the activity started next (checked to be of this class), started with its intent (kept in last). */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // The condition both stores the intent and ends the wait once the activity has started
        // something.
        idleUntil(() -> (last = nextStarted(from)) != null);
        assertEquals(cls.getName(), last.getComponent().getClassName());
        // The new screen is not linked to the one that started it, so tests forward its result
        // with receiveResult.
        return start(cls, last);
    }

    /**
     * Presses the positive button without idling the looper, so callers wait with idleUntil
     * afterwards.
     */
    static void ok() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Taps the item with this text in the latest dialog. */
    static void pick(String item) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's views are not laid out until measured, so the tree gets a width of 480
        // pixels and at most 800 of height before the text search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        tapText(root, item);
    }

    /** Taps the view showing this text (or the clickable view holding it). */
    static void tapText(View root, String text) {
        // From the matching text view it climbs to the nearest clickable ancestor, such as the
        // list row holding the label.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Searches depth-first for an exact whole-text match; the first match in child order wins,
        // and null means none.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Swipes the list row to the right with the finger, as ItemTouchHelper expects. */
    static void swipe(View row) {
        RecyclerView rv = (RecyclerView) row.getParent();
        // The touch runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Ten moves 10 ms apart, each a tenth of the list width further; with a 480-pixel list the
        // finger goes from x 5 to 53, 101, … 485, then lifts at 480 after 120 ms.
        for (int i = 1; i <= 10; i++) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * rv.getWidth() / 10f, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, rv.getWidth(), y, 0));
        // Two seconds on the looper clock let the swipe animation and its callback finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The view of the pager's page. */
    static View page(Activity a, int i) {
        // The index follows the pager's order: on the add-product screen 0 is general, 1 data and
        // 2 images; on the scrap car screen 0 is data and 1 images.
        return ((ViewPagerAdapterWithTitle) ((ViewPager) a.findViewById(R.id.vpHome)).getAdapter()).getItem(i).getView();
    }

    static void tapIn(View root, int id) {
        // Looking up inside the given page keeps ids that repeat across pages on the page asked
        // for.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps each picker of the page and chooses the given item. */
    static void choose(View page, Object... idAndItem) {
        // Arguments come in pairs: a view id to tap, then the text of the item to pick from the
        // dialog that tap opens.
        for (int i = 0; i < idAndItem.length; i += 2) {
            tapIn(page, (int) idAndItem[i]);
            pick((String) idAndItem[i + 1]);
        }
    }

    /** Picks a photo (size x size pixels) from the gallery through the add tile of the images page. */
    static void addPhoto(Activity a, View images, int size) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rv = images.findViewById(R.id.recycler_view);
        // The last tile of the images list holds the add button.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.ll_new_image).performClick();
        pick("Gallery");
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery request gets RESULT_OK and the file's URI, as a picker would return it.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Once the part numbers have loaded, searches the product's part number and opens what the search opens. */
    static V_ActivityProductDetailsAdd searchPart(V_ActivityAddProductHome add, JsonObject p) {
        // The part-number field gets its adapter once the numbers have loaded, and typing waits
        // for that.
        idleUntil(() -> ((AutoCompleteTextView) add.findViewById(R.id.act_part_number)).getAdapter() != null);
        type(add, R.id.act_part_number, p.get("part_number").getAsString());
        click(add, R.id.btn_search);
        return opened(add, V_ActivityProductDetailsAdd.class);
    }

    /**
     * Sets the text directly, with no typing events.
     */
    static void set(View page, int id, String text) { ((TextView) page.findViewById(id)).setText(text); }

    @Test
    public void vendorSeesOnlyMyProducts() {
        JsonObject v = newUser("2"), other = newUser("2"), p = catalogue("2"), q = catalogue("1");
        offer(v, p);
        offer(other, q);
        VendorActivity home = myProducts(v, p.get("name").getAsString());
        // The row shows the vendor's own price, 850, not the catalogue's 900, and maker 2 as
        // Maruti Suzuki.
        assertTrue(shown(home), shown(home).contains(p.get("name").getAsString() + " | Maruti Suzuki | ₹ 850 | "));
        assertTrue(shown(home).contains("Active"));
        // The other vendor's product is not listed.
        assertEquals(1, productList(home).getAdapter().getItemCount());
    }

    @Test
    public void vendorFiltersMyProductsByCarMaker() {
        JsonObject v = newUser("2"), a = catalogue("2"), b = catalogue("1");
        offer(v, a);
        offer(v, b);
        VendorActivity home = myProducts(v, a.get("name").getAsString());
        click(home, R.id.tv_show);
        V_ActivityFilter f = opened(home, V_ActivityFilter.class);
        tap(f, R.id.btn_reset);
        tap(f, R.id.tv_car_maker);
        // Hyundai is maker 1, so only b stays listed.
        pick("Hyundai");
        click(f, R.id.btn_apply);
        // Here the result code is given as RESULT_OK instead of being read from the filter.
        shadowOf(home).receiveResult(last, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        idleUntil(() -> shown(home).contains(b.get("name").getAsString()));
        assertFalse(shown(home).contains(a.get("name").getAsString()));
        assertEquals(1, productList(home).getAdapter().getItemCount());
    }

    @Test
    public void vendorSwipesAProductAway() {
        JsonObject v = newUser("2"), p = catalogue("2");
        offer(v, p);
        VendorActivity home = myProducts(v, p.get("name").getAsString());
        swipe(productList(home).getChildAt(0));
        assertEquals("Are you sure to delete this product", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ok();
        idleUntil(() -> shown(home).contains("No products yet"));
        assertNull(offerOf(v, p));
        // Only the vendor's offer goes; the catalogue product stays.
        assertNotNull(store().find("products", "id", p.get("id").getAsString()));
    }

    @Test
    public void vendorAddsACatalogueProductByPartNumber() {
        JsonObject v = newUser("2"), p = catalogue("2");
        VendorActivity home = myProducts(v, "No products yet");
        click(home, R.id.fb_add);
        V_ActivityAddProductHome add = opened(home, V_ActivityAddProductHome.class);
        // The home's intent is copied now, because the opened call inside searchPart overwrites
        // last.
        Intent i = last;
        V_ActivityProductDetailsAdd details = searchPart(add, p);
        // The details screen shows the catalogue product's data: maker 2 as Maruti Suzuki and the
        // model as Swift.
        assertTrue(shown(details), shown(details).contains(p.get("name").getAsString() + " | Part number | " + p.get("part_number").getAsString() + " | Maker | Maruti Suzuki | Model | Swift"));
        type(details, R.id.et_sale_price, "777");
        type(details, R.id.et_qty, "4");
        click(details, R.id.btn_add);
        ok();
        idleUntil(details::isFinishing);
        assertEquals("Added successfully!", toast());
        JsonObject o = offerOf(v, p);
        assertEquals("777", o.get("sale_price").getAsString());
        assertEquals("4", o.get("quantity").getAsString());
        // Results go back one step at a time, from details to the add screen and then from the add
        // screen to the home, which then lists the product.
        shadowOf(add).receiveResult(last, shadowOf(details).getResultCode(), null);
        shadowOf(home).receiveResult(i, shadowOf(add).getResultCode(), null);
        idleUntil(() -> shown(home).contains(p.get("name").getAsString()));
    }

    @Test
    public void vendorAddsANewProductWithPhotos() throws Exception {
        JsonObject v = newUser("2");
        String name = "Oil filter " + System.nanoTime(), part = "OF-" + System.nanoTime();
        VendorActivity home = myProducts(v, "No products yet");
        click(home, R.id.fb_add);
        V_ActivityAddProductHome h = opened(home, V_ActivityAddProductHome.class);
        click(h, R.id.btn_proceed);
        V_ActivityAddProduct add = opened(h, V_ActivityAddProduct.class);
        View general = page(add, 0), data = page(add, 1);
        set(general, R.id.et_product_name, name);
        set(general, R.id.et_part_number, part);
        set(general, R.id.et_brand, "Mann");
        set(general, R.id.et_desc, "Spin-on oil filter");
        choose(general, R.id.tv_status, "Enable");
        tapIn(general, R.id.btn_next);
        choose(data, R.id.tv_select_car_maker, "Hyundai", R.id.tv_select_model, "i20", R.id.tv_select_year, "2019", R.id.tv_select_variant, "Asta",
                R.id.tv_select_modification, "1.2 Petrol", R.id.tv_category, "Filters", R.id.tv_sub_category, "Oil Filter");
        set(data, R.id.et_mrp, "450");
        set(data, R.id.et_qty, "8");
        tapIn(data, R.id.btn_next);
        addPhoto(add, page(add, 2), 20);
        addPhoto(add, page(add, 2), 30);
        tapIn(page(add, 2), R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals("Products Addition request has been sent to Admin, Please Wait for approval!", toast());
        JsonObject p = store().find("products", "name", name);
        // The chosen names are stored as ids, Hyundai as 1 and so on, and is_block_listed is 1
        // while the product waits for the admin's approval.
        assertEquals(part + "|Mann|1|21|32|41|51|62|73|1", String.join("|", p.get("part_number").getAsString(), p.get("brand").getAsString(),
                p.get("made_by").getAsString(), p.get("model").getAsString(), p.get("year").getAsString(), p.get("variant").getAsString(),
                p.get("engine").getAsString(), p.get("category_id").getAsString(), p.get("sub_category_id").getAsString(), p.get("is_block_listed").getAsString()));
        assertEquals(2, p.getAsJsonArray("product_images").size());
        // The offer carries the quantity typed on the data page.
        assertEquals("8", offerOf(v, p).get("quantity").getAsString());
    }

    @Test
    public void vendorAddsAScrapCar() throws Exception {
        JsonObject v = newUser("2");
        String vin = "VIN" + System.nanoTime();
        VendorActivity home = myProducts(v, "No products yet");
        click(home, R.id.fb_add);
        V_ActivityAddProductHome h = opened(home, V_ActivityAddProductHome.class);
        click(h, R.id.btn_add_scrap_car);
        V_ActivityAddScrapCar add = opened(h, V_ActivityAddScrapCar.class);
        View data = page(add, 0);
        choose(data, R.id.tv_select_car_maker, "Maruti Suzuki", R.id.tv_select_model, "Swift", R.id.tv_select_year, "2020",
                R.id.tv_select_variant, "ZXI", R.id.tv_select_modification, "1.3 Diesel");
        set(data, R.id.et_vin_no, vin);
        tapIn(data, R.id.btn_next);
        addPhoto(add, page(add, 1), 20);
        tapIn(page(add, 1), R.id.btn_save);
        idleUntil(add::isFinishing);
        assertEquals("Products Addition request has been sent to Admin, Please Wait for approval!", toast());
        JsonObject p = store().find("products", "vin_number", vin);
        // A scrap car is stored under the name Scrap car in category 63 and, like the new product
        // above, is block listed while it waits for approval.
        assertEquals("Scrap car|63|23|35|54|1", String.join("|", p.get("name").getAsString(), p.get("category_id").getAsString(),
                p.get("model").getAsString(), p.get("year").getAsString(), p.get("engine").getAsString(), p.get("is_block_listed").getAsString()));
        assertEquals(1, p.getAsJsonArray("product_images").size());
        assertNotNull(offerOf(v, p));
    }

    @Test
    public void vendorChangesPriceAndQuantity() {
        JsonObject v = newUser("2"), p = catalogue("2");
        offer(v, p);
        VendorActivity home = myProducts(v, p.get("name").getAsString());
        // Tapping the only row opens the edit screen for that offer.
        productList(home).getChildAt(0).performClick();
        V_ActivityProductDetailsEdit e = opened(home, V_ActivityProductDetailsEdit.class);
        // The form opens with the offer's own price.
        assertEquals("850", text(e, R.id.et_sale_price));
        type(e, R.id.et_sale_price, "799");
        type(e, R.id.et_qty, "9");
        type(e, R.id.et_mrp, "1100");
        click(e, R.id.btn_add);
        ok();
        idleUntil(e::isFinishing);
        assertEquals("Updated successfully!", toast());
        // The value typed in et_mrp is stored as unit_price.
        assertEquals("799|1100|9", offerOf(v, p).get("sale_price").getAsString() + "|" + offerOf(v, p).get("unit_price").getAsString() + "|" + offerOf(v, p).get("quantity").getAsString());
        shadowOf(home).receiveResult(last, shadowOf(e).getResultCode(), null);
        // Handing the edit screen's result back makes the home reload and show the new price.
        idleUntil(() -> shown(home).contains("₹ 799"));
    }

    /** A scrap car the vendor added (as the app sends it), waiting for approval. */
    static JsonObject scrapCar(JsonObject vendor) {
        JsonObject o = new JsonObject();
        String vin = "VIN" + System.nanoTime();
        // Fields as the scrap car screen sends them: category 63, made_by 2, price 0, one unit,
        // inactive and block listed until approved.
        String[][] f = {{"user_id", vendor.get("id").getAsString()}, {"role_id", "2"}, {"name", "Scrap car"}, {"description", ""}, {"made_by", "2"},
                {"category_id", "63"}, {"sale_price", "0"}, {"quantity", "1"}, {"vin_number", vin}, {"active", "0"}, {"is_block_listed", "1"}};
        for (String[] kv : f) o.addProperty(kv[0], kv[1]);
        assertTrue(post("product/add", o).get("success").getAsBoolean());
        return store().find("products", "vin_number", vin);
    }

    /** From the product list: the scrap car's details, then its scrap list. */
    static V_ActivityScrapList scrapList(VendorActivity home) {
        // The scrap car is the vendor's only product, so it is the first row.
        productList(home).getChildAt(0).performClick();
        V_ActivityProductDetailsEdit e = opened(home, V_ActivityProductDetailsEdit.class);
        click(e, R.id.btn_scrap_list);
        return opened(e, V_ActivityScrapList.class);
    }

    @Test
    public void vendorListsAddsEditsAndDeletesScrapParts() {
        JsonObject v = newUser("2"), car = scrapCar(v);
        V_ActivityScrapList list = scrapList(myProducts(v, "Scrap car"));
        // A new car starts with no parts.
        idleUntil(() -> shown(list).contains("No scrap parts listed"));
        click(list, R.id.tv_add);
        V_ActivityNewScrap n = opened(list, V_ActivityNewScrap.class);
        type(n, R.id.et_name, "Bonnet");
        click(n, R.id.btn_save);
        idleUntil(n::isFinishing);
        assertEquals("Added Successfully", toast());
        // Each result is forwarded to the list so that it reloads, here after the add and below
        // after the edit.
        shadowOf(list).receiveResult(last, shadowOf(n).getResultCode(), null);
        idleUntil(() -> shown(list).contains("Bonnet"));
        RecyclerView parts = list.findViewById(R.id.recycler_view);
        parts.getChildAt(0).performClick();
        V_ActivityEditScrap ed = opened(list, V_ActivityEditScrap.class);
        assertEquals("Bonnet", text(ed, R.id.et_name));
        type(ed, R.id.et_name, "Red bonnet");
        click(ed, R.id.btn_save);
        idleUntil(ed::isFinishing);
        assertEquals("Edited Successfully!", toast());
        shadowOf(list).receiveResult(last, shadowOf(ed).getResultCode(), null);
        idleUntil(() -> shown(list).contains("Red bonnet"));
        assertEquals("Red bonnet", store().find("scrap_parts", "product_id", car.get("id").getAsString()).get("name").getAsString());
        swipe(parts.getChildAt(0));
        ok();
        idleUntil(() -> shown(list).contains("No scrap parts listed"));
        assertEquals("Deleted Successfully", toast());
        // After the swipe and OK, no part row is left for the car.
        assertNull(store().find("scrap_parts", "product_id", car.get("id").getAsString()));
    }
}
