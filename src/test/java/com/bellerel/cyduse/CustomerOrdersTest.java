/*
 * Covers the customer's orders: creating orders straight through the server's order API, moving
 * them through admin statuses, then checking what the orders list, order details and shipping
 * screens show, along with cancelling and return requests. The order helper returns the stored
 * order row, so later server changes, such as a status update or a cancel reason, can be asserted
 * on the same object. The opened helper waits for the list to load the order's row and starts the
 * details screen from the intent the row's click fires.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Order.C_ActivityOrder;
import com.bellerel.cyduse.customer.Activities.Order.C_ActivityOrderDetails;
import com.bellerel.cyduse.customer.Activities.Order.C_ActivityShipping;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityEditAccountDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomerOrdersTest extends ShopTest {

    /** The customer's cash-on-delivery order of one unit, placed through order/create as the checkout sends it; its stored row. */
    static JsonObject order(JsonObject customer, JsonObject product) {
        // Builds the same body checkout sends: one unit, paid cash on delivery with nothing paid,
        // at 500 + 150 delivery = 650.
        JsonObject o = new JsonObject(), item = new JsonObject(), pay = new JsonObject();
        JsonArray items = new JsonArray(), pays = new JsonArray();
        item.addProperty("product_id", product.get("id").getAsString());
        item.addProperty("quantity", 1);
        items.add(item);
        pay.addProperty("transaction_id", "cod-01012025101010");
        pay.addProperty("payment_method_id", "1");
        pay.addProperty("amount_paid", "0");
        pays.add(pay);
        // The address is the first one stored for this customer. The order needs one, so the
        // customer must have at least one address.
        String[] d = {"customer_id", customer.get("id").getAsString(), "customer_address_id",
                store().find("customer_addresses", "customer_id", customer.get("id").getAsString()).get("id").getAsString(),
                "total", "650.0", "sub_total", "500.0", "discount", "0.0", "shipping_tax", "", "shipping_charge", ""};
        for (int i = 0; i < d.length; i += 2) o.addProperty(d[i], d[i + 1]);
        o.addProperty("delivery_charge", 150.0);
        o.add("items", items);
        o.add("payments", pays);
        // The create reply is only used to find the id. The stored row is returned so that server
        // updates show up on it.
        return store().find("orders", "id", post("order/create", o).getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** The admin moves the order to a status (4 In Shipping, 5 Delivered). */
    static void status(JsonObject order, String status) {
        JsonObject s = new JsonObject();
        s.addProperty("order_id", order.get("id").getAsString());
        s.addProperty("status_id", status);
        post("order/updateOrderStatus", s);
    }

    /** Opens the order from the customer's orders list. */
    static C_ActivityOrderDetails opened(JsonObject order) {
        C_ActivityOrder orders = start(C_ActivityOrder.class, new Intent());
        RecyclerView rv = orders.findViewById(R.id.recycler_view);
        // The list loads over the network, so this polls until the row for this order number is
        // bound.
        idleUntil(() -> row(rv, "Order no: " + order.get("id").getAsString() + " |") != null);
        row(rv, "Order no: " + order.get("id").getAsString() + " |").performClick();
        return start(C_ActivityOrderDetails.class, nextStarted(orders));
    }

    static String shown(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    @Test
    public void customerFindsAShippedOrderByTrackingNumberAndSeesItsShipping() {
        // Two orders, so the search below has one row to hide and one to keep.
        JsonObject c = customer(1, false), first = order(c, newProduct()), shipped = order(c, newProduct("name", "Brake disc"));
        status(shipped, "4");
        JsonObject track = new JsonObject();
        String[] d = {"order_id", shipped.get("id").getAsString(), "tracking_number", "TRK" + c.get("id").getAsString(), "shipping_service", "Blue Post",
                "ship_date", "2025-01-02", "shipping_tax", "5", "shipping_charge", "40"};
        for (int i = 0; i < d.length; i += 2) track.addProperty(d[i], d[i + 1]);
        post("order/updateShipmentDetails", track);
        CustomerActivity home = start(CustomerActivity.class, new Intent());
        tap(home, R.id.ll_orders);
        C_ActivityOrder orders = start(C_ActivityOrder.class, nextStarted(home));
        RecyclerView rv = orders.findViewById(R.id.recycler_view);
        idleUntil(() -> row(rv, "Order no: " + first.get("id").getAsString() + " |") != null);
        ((SearchView) orders.findViewById(R.id.searchView1)).setQuery("trk" + c.get("id").getAsString(), false);
        // Waits for the filter to drop the unshipped order before reading the shipped one.
        idleUntil(() -> row(rv, "Order no: " + first.get("id").getAsString() + " |") == null);
        View row = row(rv, "Order no: " + shipped.get("id").getAsString() + " |");
        assertTrue(screen(row).endsWith("| ₹ 650.0 | In Shipping | "));
        row.performClick();
        C_ActivityOrderDetails details = start(C_ActivityOrderDetails.class, nextStarted(orders));
        // Totals as placed by the order helper: 1 × 500 subtotal, 150 delivery, no discount, 650
        // total.
        assertTrue(shown(details), shown(details).contains("Order status | In Shipping | Payment type | Cash on delivery | Delivery address | 1 Main Road\nPark\nPune\nMH\n411001 | "
                + "Order items | Brake disc | 1 * ₹ 500.0 = ₹ 500.0 | Sub total | ₹ 500.0 | Delivery fee | ₹ 150.0 | Discount | ₹ 0.0 | Total | ₹ 650.0 | Shipping details | "));
        tap(details, R.id.tv_shipping_details);
        C_ActivityShipping shipping = start(C_ActivityShipping.class, nextStarted(details));
        assertTrue(shown(shipping).contains("Shipping service | Blue Post | Shipped date | 2025-01-02 | Tracking number | TRK" + c.get("id").getAsString()
                + " | Shipping charge | 40 | Shipping tax | 5 | "));
    }

    @Test
    public void cancellingAnOrderWithAReason() {
        // Ordering one unit takes the product's stock down to 4.
        JsonObject p = newProduct(), o = order(customer(1, true), p);
        assertEquals("4", p.get("quantity").getAsString());
        C_ActivityOrderDetails details = opened(o);
        tap(details, R.id.cancel_order);
        ((EditText) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.et_reason)).setText("Ordered twice");
        ok();
        idleUntil(() -> "Order cancelled successfully!".equals(toast()));
        // After cancelling, the status is 3, the reason is stored, and the unit goes back to stock
        // (4 to 5).
        assertEquals("3 Ordered twice 5", o.get("order_status_id").getAsString() + " " + o.get("cancel_reason").getAsString() + " " + p.get("quantity").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
    }

    @Test
    public void requestingReturnOfADeliveredOrder() {
        JsonObject o = order(customer(1, true), newProduct());
        // Status 5 marks the order delivered, which is when the return button is offered.
        status(o, "5");
        C_ActivityOrderDetails details = opened(o);
        tap(details, R.id.btn_RR);
        idleUntil(() -> "Return & Replacement placed successfully!".equals(toast()));
        // The server records the request on the order row itself.
        assertEquals("1", o.get("rr_opted").getAsString());
        assertTrue(shown(details).contains("You have opted for return and replacement."));
        assertEquals(View.GONE, details.findViewById(R.id.btn_RR).getVisibility());
    }

    @Test
    public void cancellingNeedsABankAccountFirst() {
        // The false argument here, against the true used where cancelling succeeds, leaves the
        // customer without a bank account, so cancel sends them to enter one.
        C_ActivityOrderDetails details = opened(order(customer(1, false), newProduct()));
        tap(details, R.id.cancel_order);
        assertEquals("Enter bank account details!", toast());
        assertEquals(C_ActivityEditAccountDetails.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void cancelRefusedOnceTheOrderShippedIsShown() {
        JsonObject o = order(customer(1, true), newProduct());
        C_ActivityOrderDetails details = opened(o);
        // The status changes after the screen opened, so the screen still offers cancel and only
        // the server refuses it.
        status(o, "4");
        tap(details, R.id.cancel_order);
        ok();
        idleUntil(() -> "This order can not be cancelled now!".equals(toast()));
        // The refused cancel leaves the order in shipping (status 4).
        assertEquals("4", o.get("order_status_id").getAsString());
    }

    @Test
    public void aCustomerWithoutOrdersIsToldSo() {
        customer(0, false);
        C_ActivityOrder orders = start(C_ActivityOrder.class, new Intent());
        // The latest dialog must exist here. The check waits for it to close so the empty list's
        // message has been set.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(orders).endsWith("No orders yet | "));
    }
}
