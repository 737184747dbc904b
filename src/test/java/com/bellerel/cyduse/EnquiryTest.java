package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EnquiryTest extends AppTest {

    /** ButterKnife lets one click through until the main looper runs; a test that ended right after a click leaves it shut. */
    @Before
    public void clicksOpen() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    @Test
    public void customerSendsEnquiryAboutProduct() {
        JsonObject customer = newUser("3"), p = product("Brake Pad Set");
        signIn(customer);
        C_ActivityProductDetails a = start(C_ActivityProductDetails.class, new Intent().putExtra("Product", asProduct(p)));
        tap(a, R.id.btn_enquiry);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(a::isFinishing);
        assertEquals("Enquiry sent successfully.! Cyduse team will contact you soon! ", toast());
        JsonObject e = store().find("enquiries", "product_id", p.get("id").getAsString());
        assertEquals(store().find("customers", "user_id", customer.get("id").getAsString()).get("id"), e.get("customer_id"));
    }

    @Test
    public void customerSendsCustomPartEnquiryWithPhoto() throws Exception {
        JsonObject customer = newUser("3");
        signIn(customer);
        String params = "{\"made_by\":\"2\",\"made_by_name\":\"Maruti Suzuki\",\"model\":\"23\",\"model_name\":\"Swift\"}";
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", params));
        tap(a, R.id.tv_select_variant);
        pick(1);
        tap(a, R.id.tv_select_modification);
        pick(0);
        type(a, R.id.et_details, "Left headlamp");
        tap(a, R.id.btn_next);
        assertEquals(1, a.vpHome.getCurrentItem());
        addPhoto(a);
        tap(a, R.id.btn_save);
        idleUntil(a::isFinishing);
        assertEquals("Enquiry sent successfully.! Cyduse team will contact you soon! ", toast());
        JsonObject e = store().find("enquiries", "other_details", "Left headlamp");
        assertEquals("1", e.get("is_custom_enquiry").getAsString());
        assertEquals("23|44|54", e.get("model").getAsString() + "|" + e.get("variant").getAsString() + "|" + e.get("engine").getAsString());
        assertEquals(1, e.getAsJsonArray("product_images").size());
    }

    /** A product of the catalogue, added by the admin through product/add. */
    static JsonObject product(String name) {
        JsonObject p = new JsonObject();
        String part = "P" + System.nanoTime();
        p.addProperty("user_id", "15");
        p.addProperty("name", name);
        p.addProperty("part_number", part);
        p.addProperty("made_by", "1");
        p.addProperty("model", "21");
        p.addProperty("year", "31");
        p.addProperty("variant", "41");
        p.addProperty("engine", "51");
        p.addProperty("category_id", "61");
        p.addProperty("sub_category_id", "71");
        p.addProperty("sale_price", "900");
        p.addProperty("unit_price", "1000");
        p.addProperty("quantity", "5");
        post("product/add", p);
        return store().find("products", "part_number", part);
    }

    /** The product as the app receives it from the server. */
    static Product asProduct(JsonObject p) {
        try {
            JsonObject r = JsonParser.parseString(new String(new URL(System.getProperty("cyduse.baseUrl") + "product/get/" + p.get("id").getAsString() + "/3").openStream().readAllBytes())).getAsJsonObject();
            return new Gson().fromJson(r.getAsJsonArray("result").get(0), Product.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the i-th entry of the latest list dialog. */
    static void pick(int i) {
        RecyclerView rv = dialog().getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "NEW" tile of the images page, allows storage, picks Gallery and hands back a picture. */
    static void addPhoto(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ll_new_image).performClick();
        pick(0);
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent pickIntent = nextStarted(a);
        shadowOf(a).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
