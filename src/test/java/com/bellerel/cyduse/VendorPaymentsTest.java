/*
 * Tests of the vendor's payments screens. Each test first builds its data through the server
 * endpoints: customer orders that an admin assigns to the vendor as purchase orders, and payments
 * made to the vendor. payments() then signs the vendor in, opens the drawer's payments entry and
 * waits for the due figure. After that the test compares the summary figures or opens the history
 * and purchase screens. It reuses catalogue, opened and shown from VendorProductsTest.
 */
package com.bellerel.cyduse;

import static com.bellerel.cyduse.VendorProductsTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.SearchView;

import com.bellerel.cyduse.vendor.Activities.Payments.V_ActivityAllPayments;
import com.bellerel.cyduse.vendor.Activities.Payments.V_ActivityOrderDetails;
import com.bellerel.cyduse.vendor.Activities.Payments.V_ActivityVendorPayments;
import com.bellerel.cyduse.vendor.Activities.Payments.V_ActivityVendorPurchase;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class VendorPaymentsTest extends AppTest {

    /** A customer's order of the product, assigned by the admin to the vendor for the amount; returns the order row. */
    static JsonObject assigned(JsonObject vendor, JsonObject product, String amount) {
        // A fresh customer gets one address and one order of the product, quantity 1, paid cash on
        // delivery; a purchase order then assigns that order to the vendor.
        JsonObject c = newUser("3"), a = new JsonObject(), o = new JsonObject(), item = new JsonObject(), pay = new JsonObject(), po = new JsonObject();
        a.addProperty("user_id", c.get("id").getAsString());
        a.addProperty("address", "2 Lake View");
        post("customer/saveAddress", a);
        JsonObject customer = store().find("customers", "user_id", c.get("id").getAsString());
        o.addProperty("customer_id", customer.get("id").getAsString());
        // The customer has only the address saved above, so the first one found is that one.
        o.addProperty("customer_address_id", store().find("customer_addresses", "customer_id", customer.get("id").getAsString()).get("id").getAsString());
        item.addProperty("product_id", product.get("id").getAsString());
        item.addProperty("quantity", "1");
        o.add("items", new JsonArray());
        o.getAsJsonArray("items").add(item);
        pay.addProperty("payment_method_id", "1");
        pay.addProperty("transaction_id", "COD");
        o.add("payments", new JsonArray());
        o.getAsJsonArray("payments").add(pay);
        // order/create answers with an array of created orders, and the first one's id is the
        // order to assign.
        String orderId = post("order/create", o).getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
        po.addProperty("order_id", orderId);
        po.addProperty("vendor_id", store().find("vendors", "user_id", vendor.get("id").getAsString()).get("id").getAsString());
        po.addProperty("amount", amount);
        // Role 1 is the role id that catalogue sends for the admin.
        po.addProperty("role", "1");
        assertTrue(post("purchaseOrder/add", po).get("success").getAsBoolean());
        return store().find("orders", "id", orderId);
    }

    /**
     * Records a payment to the vendor with method 3, which the history screen shows as Bank
     * transfer.
     */
    static void paid(JsonObject vendor, String amount, String date, String notes) {
        JsonObject p = new JsonObject();
        p.addProperty("vendor_id", store().find("vendors", "user_id", vendor.get("id").getAsString()).get("id").getAsString());
        p.addProperty("amount", amount);
        p.addProperty("date", date);
        p.addProperty("notes", notes);
        p.addProperty("payment_method_id", "3");
        assertTrue(post("vendorPayment/add", p).get("success").getAsBoolean());
    }

    static V_ActivityAllPayments payments(JsonObject vendor) {
        signIn(vendor);
        VendorActivity home = start(VendorActivity.class, new Intent());
        click(home, R.id.ll_payments);
        V_ActivityAllPayments all = opened(home, V_ActivityAllPayments.class);
        // The due field is empty until the summary loads, so any text there means the screen is
        // ready.
        idleUntil(() -> text(all, R.id.tv_due).length() > 0);
        return all;
    }

    @Test
    public void vendorSeesPaymentSummaryAndHistory() {
        JsonObject v = newUser("2"), p = catalogue("2");
        assigned(v, p, "700");
        assigned(v, p, "250");
        paid(v, "300", "2024-05-01", "May transfer");
        V_ActivityAllPayments all = payments(v);
        // Total is 700 + 250 = 950.0 and paid is 300.0, so due is 950 − 300 = 650.0; the screen
        // prints each figure with one decimal.
        assertEquals("950.0|300.0|650.0", text(all, R.id.tv_total) + "|" + text(all, R.id.tv_paid) + "|" + text(all, R.id.tv_due));
        click(all, R.id.btn_payments);
        V_ActivityVendorPayments history = opened(all, V_ActivityVendorPayments.class);
        // A history row shows method, amount, date and notes, and 2024-05-01 appears as
        // 01/May/2024.
        idleUntil(() -> shown(history).contains("Bank transfer | 300 | 01/May/2024 | May transfer | "));
    }

    @Test
    public void vendorOpensPurchaseOrderLineItems() {
        JsonObject v = newUser("2"), p = catalogue("2"), order = assigned(v, p, "650");
        V_ActivityAllPayments all = payments(v);
        click(all, R.id.btn_purchase_details);
        V_ActivityVendorPurchase orders = opened(all, V_ActivityVendorPurchase.class);
        // The purchase row shows the order id and the assigned amount, Rs. 650, while the line
        // items below use the product's catalogue sale price, 1 * 900.
        idleUntil(() -> shown(orders).contains(": " + order.get("id").getAsString() + " | Order Value | : Rs. 650 | "));
        click(orders, R.id.btn_order_details);
        V_ActivityOrderDetails details = opened(orders, V_ActivityOrderDetails.class);
        idleUntil(() -> shown(details).contains(p.get("name").getAsString() + " | 1 * ₹ 900.0 = ₹ 900.0"));
    }

    @Test
    public void paymentHistorySearchFindsByNotes() {
        JsonObject v = newUser("2");
        paid(v, "300", "2024-05-01", "May transfer");
        paid(v, "120", "2024-06-03", "June cheque");
        V_ActivityAllPayments all = payments(v);
        click(all, R.id.btn_payments);
        V_ActivityVendorPayments history = opened(all, V_ActivityVendorPayments.class);
        idleUntil(() -> shown(history).contains("June cheque"));
        ((SearchView) history.findViewById(R.id.searchView1)).setQuery("may", false);
        // The lowercase "may" still matches "May transfer", and the list filters as the query
        // changes, with no submit.
        idleUntil(() -> !shown(history).contains("June cheque"));
        assertTrue(shown(history).contains("| 300 | 01/May/2024 | May transfer |"));
    }

    @Test
    public void newVendorHasNothingDueAndNoPurchases() {
        V_ActivityAllPayments all = payments(newUser("2"));
        // With no purchase orders and no payments, all three figures are zero.
        assertEquals("0.0|0.0|0.0", text(all, R.id.tv_total) + "|" + text(all, R.id.tv_paid) + "|" + text(all, R.id.tv_due));
        click(all, R.id.btn_purchase_details);
        V_ActivityVendorPurchase orders = opened(all, V_ActivityVendorPurchase.class);
        idleUntil(() -> shown(orders).contains("No purchases found"));
    }
}
