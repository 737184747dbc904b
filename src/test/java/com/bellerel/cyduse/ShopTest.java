package com.bellerel.cyduse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Models.Product;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the customer shopping tests. */
public abstract class ShopTest extends AppTest {

    private static int products;

    /** Clicks the view and lets the screen react, as a user's next tap comes later. */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A catalogue product the admin adds through product/add (active, 5 in stock, Hyundai i20 2016 Asta 1.2 Petrol, Brakes), the given fields over these; its stored row. */
    static JsonObject newProduct(String... kv) {
        JsonObject p = new JsonObject();
        String n = System.nanoTime() % 1000000 + "-" + ++products;
        String[] d = {"user_id", "15", "role_id", "1", "name", "Part " + n, "part_number", "PN-" + n, "description", "A part", "brand", "Bosch",
                "made_by", "1", "model", "21", "year", "31", "variant", "41", "engine", "51", "sale_price", "500", "unit_price", "600",
                "quantity", "5", "category_id", "61", "vin_number", "", "active", "1", "is_block_listed", "0"};
        for (int i = 0; i < d.length; i += 2) p.addProperty(d[i], d[i + 1]);
        for (int i = 0; i < kv.length; i += 2) p.addProperty(kv[i], kv[i + 1]);
        post("product/add", p);
        return store().find("products", "part_number", p.get("part_number").getAsString());
    }

    static String name(JsonObject row) {
        return row.get("name").getAsString();
    }

    /** Picks the item with this text in the open list dialog. */
    static void pick(String item) {
        RecyclerView rv = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (screen(rv.getChildAt(i)).contains(item)) {
                rv.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no item " + item + " in " + screen(rv));
    }

    /** The row of the list that shows this text, as its adapter binds it (null when none does). */
    static View row(RecyclerView rv, String text) {
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (screen(h.itemView).contains(text)) return h.itemView;
        }
        return null;
    }

    /** The intent the product list opens the product's details with (the product as products/filter lists it). */
    static Intent details(JsonObject row) {
        JsonObject f = new JsonObject();
        f.addProperty("Part_number", row.get("part_number").getAsString());
        for (JsonElement p : post("products/filter", f).getAsJsonObject("result").getAsJsonObject("products").getAsJsonArray("data"))
            if (p.getAsJsonObject().get("id").equals(row.get("id"))) return new Intent().putExtra("Product", new Gson().fromJson(p, Product.class));
        throw new AssertionError("not listed");
    }

    /** Presses OK on the open dialog and returns its text. */
    static String ok() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d.getContentView() == null ? "" : d.getContentView().getText().toString();
    }

    /** A signed-in customer (its stored row) with delivery addresses "1 Main Road", "2 Main Road", ... and, if asked, a bank account. */
    static JsonObject customer(int addresses, boolean account) {
        JsonObject u = newUser("3"), a = new JsonObject();
        String[] d = {"user_id", u.get("id").getAsString(), "landmark", "Park", "city", "Pune", "state", "MH", "pincode", "411001",
                "bank_name", "State Bank", "account_no", "998877", "name", "Asha", "branch", "Camp", "ifsc_code", "SBIN0001"};
        for (int i = 0; i < d.length; i += 2) a.addProperty(d[i], d[i + 1]);
        for (int i = 1; i <= addresses; i++) {
            a.addProperty("address", i + " Main Road");
            post("customer/saveAddress", a);
        }
        if (account) post("customer/saveAccountDetails", a);
        signIn(u);
        return store().find("customers", "user_id", u.get("id").getAsString());
    }
}
