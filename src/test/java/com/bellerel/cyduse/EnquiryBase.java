package com.bellerel.cyduse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Models.Product;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the enquiry tests: data made through the server's own endpoints, list rows, dialogs and pictures. */
public abstract class EnquiryBase extends AppTest {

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
        return new Gson().fromJson(get("product/get/" + p.get("id").getAsString() + "/3").getAsJsonArray("result").get(0), Product.class);
    }

    /** GETs from the stand-in server as the app would, and returns its reply. */
    static JsonObject get(String path) {
        try {
            return JsonParser.parseString(new String(new URL(System.getProperty("cyduse.baseUrl") + path).openStream().readAllBytes())).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** An enquiry about the product sent by the customer through enquiry/create; its id. */
    static String enquiry(JsonObject customer, JsonObject product) {
        JsonObject e = new JsonObject();
        e.addProperty("customer_id", store().find("customers", "user_id", customer.get("id").getAsString()).get("id").getAsString());
        e.addProperty("is_custom_enquiry", "0");
        e.addProperty("product_id", product.get("id").getAsString());
        return post("enquiry/create", e).getAsJsonObject("result").get("id").getAsString();
    }

    /** A custom part enquiry (Hyundai i20) with the text, sent through enquiry/create; its id. */
    static String customEnquiry(JsonObject customer, String details) {
        JsonObject e = new JsonObject();
        e.addProperty("customer_id", store().find("customers", "user_id", customer.get("id").getAsString()).get("id").getAsString());
        e.addProperty("is_custom_enquiry", "1");
        e.addProperty("made_by", "1");
        e.addProperty("model", "21");
        e.addProperty("other_details", details);
        return post("enquiry/create", e).getAsJsonObject("result").get("id").getAsString();
    }

    static JsonObject vendorOf(JsonObject user) {
        return store().find("vendors", "user_id", user.get("id").getAsString());
    }

    /** Sends the enquiry to the vendor at the price, as the admin's assign screen does. */
    static void sendTo(String id, JsonObject vendor, String price) {
        JsonObject b = new JsonObject();
        b.addProperty("enquiry_id", id);
        b.addProperty("vendor_id", vendorOf(vendor).get("id").getAsString());
        b.addProperty("price", price);
        b.addProperty("status", 0);
        post("enquiry/initiateVendorEnquiry", b);
    }

    /** Waits for a list row showing the text, taps it and returns the screen it starts. */
    static Intent openRow(Activity a, String text) {
        View[] row = {null};
        idleUntil(() -> (row[0] = find(a.getWindow().getDecorView(), text)) != null);
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(a);
    }

    /** The list row on screen showing the text, or null. */
    static View find(View v, String text) {
        if (v.getParent() instanceof RecyclerView && v.isShown() && screen(v).contains(text + " | ")) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** A promotion for the role ("2" vendors, "3" customers) stored through notification/create; its title. */
    static String promotion(String role) {
        JsonObject n = new JsonObject();
        n.addProperty("to", role);
        n.addProperty("title", "News " + System.nanoTime());
        n.addProperty("description", "Offer text");
        n.addProperty("expiry_date", "2030-1-1");
        post("notification/create", n);
        return n.get("title").getAsString();
    }

    /** Waits until the screen's progress dialog has gone (its first answer has arrived). */
    static void loaded() {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static File photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 100000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "NEW" tile of the images page, allows storage, picks Gallery and hands back a picture. */
    static void addPhoto(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ll_new_image).performClick();
        pick(0);
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }
}
