package com.bellerel.cyduse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the admin operations tests. */
public abstract class AdminOpsTest extends AppTest {

    /** Taps the view, then lets the main looper turn so that the next tap counts. */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list once its adapter is set (after the network answer). */
    static RecyclerView list(Activity a, int id) {
        idleUntil(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getAdapter() != null);
        return a.findViewById(id);
    }

    static void search(Activity a, String q) {
        ((SearchView) a.findViewById(R.id.searchView1)).setQuery(q, false);
    }

    /** Scrolls the row into view and taps the view inside it (the row itself when id is 0). */
    static void tapRow(RecyclerView l, int pos, int id) {
        l.scrollToPosition(pos);
        idleUntil(() -> l.findViewHolderForAdapterPosition(pos) != null);
        android.view.View row = l.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Picks the named item of the open single-choice dialog. */
    static void choose(String item) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = d.getRecyclerView();
        tapRow(items, d.getItems().indexOf(item), 0);
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A customer's cash-on-delivery order of a new product, placed on the server. */
    static JsonObject newOrder(JsonObject customer) {
        String part = "P" + System.nanoTime();
        JsonObject p = new JsonObject(), a = new JsonObject(), o = new JsonObject(), item = new JsonObject(), pay = new JsonObject();
        p.addProperty("user_id", "15");
        p.addProperty("name", "Pads " + part);
        p.addProperty("part_number", part);
        p.addProperty("sale_price", "400");
        p.addProperty("quantity", "5");
        p.addProperty("active", "1");
        post("product/add", p);
        a.addProperty("user_id", customer.get("id").getAsString());
        a.addProperty("address", "5 Lake View");
        a.addProperty("city", "Pune");
        post("customer/saveAddress", a);
        item.addProperty("product_id", store().find("products", "part_number", part).get("id").getAsString());
        item.addProperty("quantity", "2");
        pay.addProperty("payment_method_id", "1");
        pay.addProperty("transaction_id", "cod");
        o.addProperty("customer_id", customer.get("id").getAsString());
        o.addProperty("customer_address_id", store().rows("customer_addresses").get(store().rows("customer_addresses").size() - 1).get("id").getAsString());
        o.add("items", new JsonArray());
        o.getAsJsonArray("items").add(item);
        o.add("payments", new JsonArray());
        o.getAsJsonArray("payments").add(pay);
        return post("order/create", o).getAsJsonArray("result").get(0).getAsJsonObject();
    }
}
