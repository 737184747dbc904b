/*
 * Drives the admin's order screens end to end against the server's store. Each test places a
 * cash-on-delivery order with newOrder, opens it as the admin, acts through taps, typing and
 * dialog choices, then checks both the toasts and the rows the server wrote. The details helper
 * signs the admin in and waits for the status text, so a test that needs to see what the screen
 * reads back after a change simply calls it again. Screens started from the details screen
 * (shipment tracking, vendor assignment) are launched by hand from the captured intent, and their
 * result is handed back with receiveResult, because the test itself links the two activities.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityOrder;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityOrderDetails;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityUpdateDeliveryTrack;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAssignOrder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdminOrdersTest extends AdminOpsTest {

    /**
     * Reads the order's id as a string, the form used both as a search query and as the order_id
     * extra.
     */
    static String id(JsonObject o) { return o.get("id").getAsString(); }

    /**
     * Reads the saved order row by id, so assertions check what the server stored rather than what
     * a screen shows.
     */
    static JsonObject stored(JsonObject order) { return store().find("orders", "id", id(order)); }

    /** The admin's order details screen, as the orders list opens it, once the order has loaded. */
    static A_ActivityOrderDetails details(JsonObject order) {
        // The screen is started directly with the order_id extra, the same extra the orders list
        // puts on its intent.
        signIn(admin());
        A_ActivityOrderDetails d = start(A_ActivityOrderDetails.class, new Intent().putExtra("order_id", id(order)));
        // A non-empty status text is the sign that the order has loaded; reading other fields
        // earlier would see blanks.
        idleUntil(() -> text(d, R.id.tv_order_status).length() > 0);
        return d;
    }

    @Test
    public void adminSearchesOrderAndOpensItsDetails() {
        // Role "3" is the customer role throughout these tests, and "2" the vendor role.
        JsonObject order = newOrder(newUser("3"));
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_orders);
        // The tap only records the intent; the orders screen is started from it by the test.
        A_ActivityOrder orders = start(A_ActivityOrder.class, nextStarted(home));
        RecyclerView l = list(orders, R.id.recycler_view);
        search(orders, id(order));
        // Filtering the list by the order id leaves exactly one row, but only once the list has
        // refreshed, hence the wait.
        idleUntil(() -> l.getAdapter().getItemCount() == 1);
        assertTrue(screen(l).startsWith("Order no: " + id(order)));
        tapRow(l, 0, 0);
        A_ActivityOrderDetails d = start(A_ActivityOrderDetails.class, nextStarted(orders));
        idleUntil(() -> text(d, R.id.tv_order_status).length() > 0);
        assertEquals("Created", text(d, R.id.tv_order_status));
        assertEquals("Cash on delivery", text(d, R.id.payment_type));
        // newOrder orders 2 units at a sale price of 400, so the total is 2 × 400 = 800.
        assertEquals("₹ 800.0", text(d, R.id.tv_total));
        assertTrue(text(d, R.id.del_add).startsWith("5 Lake View"));
    }

    @Test
    public void adminCancelsOrderWithReasonAndRefundReference() {
        JsonObject order = newOrder(newUser("3"));
        A_ActivityOrderDetails d = details(order);
        // With no status picked, saving is refused and nothing is sent.
        tap(d, R.id.btn_save);
        assertEquals("Select status!", toast());
        tap(d, R.id.tv_status);
        choose("Cancelled");
        type(d, R.id.tv_payment_ref_no, "RF-77");
        type(d, R.id.et_reason, "Part out of stock");
        tap(d, R.id.btn_save);
        // The screen finishes itself after a successful save, so waiting for that means the server
        // has answered.
        idleUntil(d::isFinishing);
        assertEquals("Status changed successfully!", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // Cancelled is stored as status id "3".
        assertEquals("3", stored(order).get("order_status_id").getAsString());
        assertEquals("Part out of stock", stored(order).get("cancel_reason").getAsString());
        // Opening the order again shows the saved state; once cancelled, the status picker is
        // hidden so the order can't be changed from here.
        A_ActivityOrderDetails again = details(order);
        assertEquals("Cancelled", text(again, R.id.tv_order_status));
        assertEquals("Payment Ref No: RF-77", text(again, R.id.canceled_order));
        assertEquals(View.GONE, again.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void cancellingWithoutReasonSendsNothing() {
        JsonObject order = newOrder(newUser("3"));
        // Status before the attempt, to prove below that it did not change.
        String before = stored(order).get("order_status_id").getAsString();
        A_ActivityOrderDetails d = details(order);
        tap(d, R.id.tv_status);
        choose("Cancelled");
        tap(d, R.id.btn_save);
        // Choosing Cancelled makes the reason required; the check happens before any request.
        assertEquals("Enter cancellation reason", toast());
        // No dialog is left open and the screen stays, so no confirmation step followed the
        // refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(d.isFinishing());
        assertEquals(before, stored(order).get("order_status_id").getAsString());
    }

    @Test
    public void adminRecordsReturnTrackingNumberThenReturnedStatus() {
        JsonObject order = newOrder(newUser("3")), o = new JsonObject();
        o.addProperty("order_id", id(order));
        // Status "5" is set through the server, and the same body is sent to updateRROption, so
        // the order enters the return flow without going through the screens.
        o.addProperty("status_id", "5");
        post("order/updateOrderStatus", o);
        post("order/updateRROption", o);
        A_ActivityOrderDetails d = details(order);
        // In that state the details screen shows the return tracking section.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rr_tracking).getVisibility());
        type(d, R.id.rr_tracknumber, "RT-501");
        tap(d, R.id.RR_tracking_save);
        idleUntil(d::isFinishing);
        assertEquals("RT-501", stored(order).get("rr_track_no").getAsString());
        d = details(order);
        assertEquals(View.VISIBLE, d.findViewById(R.id.rr_status_view).getVisibility());
        tap(d, R.id.tv_status_RR);
        choose("Returned");
        tap(d, R.id.btn_save_RR);
        // Returned needs a payment reference; without one the save is refused.
        assertEquals("Please enter the ref no!", toast());
        type(d, R.id.rr_payment_ref_no, "RR-9");
        tap(d, R.id.btn_save_RR);
        idleUntil(d::isFinishing);
        // A returned order is stored with rr_status "1" and the reference typed.
        assertEquals("1", stored(order).get("rr_status").getAsString());
        assertEquals("RR-9", stored(order).get("payment_ref_no").getAsString());
        assertEquals("Returned", text(details(order), R.id.tv_order_status));
    }

    @Test
    public void adminAddsShipmentTracking() {
        JsonObject order = newOrder(newUser("3"));
        A_ActivityOrderDetails d = details(order);
        tap(d, R.id.tv_ship_track);
        // The intent is kept so that the tracking screen's result can be delivered back for this
        // same request.
        Intent next = nextStarted(d);
        A_ActivityUpdateDeliveryTrack t = start(A_ActivityUpdateDeliveryTrack.class, next);
        type(t, R.id.et_no, "TRK-" + id(order));
        tap(t, R.id.btn_save);
        // A tracking number alone is not enough; the shipped date is required.
        assertEquals("Select shipped date!", toast());
        tap(t, R.id.tv_date);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(2024, 2, 5);
        type(t, R.id.et_service, "Blue Dart");
        tap(t, R.id.btn_save);
        idleUntil(t::isFinishing);
        assertEquals("Updated successfully!", toast());
        JsonObject s = stored(order);
        assertEquals("TRK-" + id(order), s.get("tracking_number").getAsString());
        assertEquals("2024-3-5", s.get("ship_date").getAsString());
        assertEquals("Blue Dart", s.get("shipping_service").getAsString());
        // With no charge typed, the shipping charge is saved as "0".
        assertEquals("0", s.get("shipping_charge").getAsString());
        // Handing the result back makes the details screen show the new tracking number without
        // reloading.
        shadowOf(d).receiveResult(next, Activity.RESULT_OK, shadowOf(t).getResultIntent());
        assertEquals("Tracking No: TRK-" + id(order), text(d, R.id.tv_ship_track));
    }

    @Test
    public void adminAssignsOrderToVendor() {
        JsonObject blank = newUser("2"), v = newUser("2");
        // A second vendor with an empty company name sits in the store next to v; choosing by v's
        // company name must still pick v.
        store().find("vendors", "user_id", id(blank)).addProperty("company_name", "");
        String company = store().find("vendors", "user_id", id(v)).get("company_name").getAsString();
        JsonObject order = newOrder(newUser("3"));
        A_ActivityOrderDetails d = details(order);
        tap(d, R.id.tv_assign_vendor);
        Intent next = nextStarted(d);
        A_ActivityAssignOrder a = start(A_ActivityAssignOrder.class, next);
        tap(a, R.id.btn_assign);
        assertEquals("Select vendor!", toast());
        // The vendor names arrive from the network, so the chooser is tapped again until its
        // dialog has items; each tap opens a new dialog and the newest one is read.
        idleUntil(() -> {
            tap(a, R.id.tv_vendor);
            return ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null;
        });
        choose(company);
        tap(a, R.id.btn_assign);
        // After a vendor is chosen, the amount is still required.
        assertEquals("Amount is empty!", toast());
        type(a, R.id.et_amount, "650");
        tap(a, R.id.btn_assign);
        idleUntil(a::isFinishing);
        assertEquals("Assigned Successfully!", toast());
        JsonObject po = store().find("purchase_orders", "order_id", id(order));
        assertEquals(store().find("vendors", "user_id", id(v)).get("id").getAsString(), po.get("vendor_id").getAsString());
        assertEquals("650", po.get("amount").getAsString());
        // Role "1" marks a purchase order tied to a customer order; an enquiry uses role 2 in
        // AdminPaymentsTest.
        assertEquals("1", po.get("role").getAsString());
        shadowOf(d).receiveResult(next, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        idleUntil(() -> d.findViewById(R.id.tv_assigned_vendor).getVisibility() == View.VISIBLE);
        // The assigned vendor and amount show on two lines once the result comes back.
        assertEquals("Vendor : " + company + "\nAmount : 650", text(d, R.id.tv_assigned_vendor));
        tap(d, R.id.tv_status);
        // After assignment the status chooser offers five statuses.
        assertEquals(5, ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size());
    }

    @Test
    public void serverRefusalOfZeroAmountIsShown() {
        JsonObject v = newUser("2"), order = newOrder(newUser("3"));
        A_ActivityOrderDetails d = details(order);
        tap(d, R.id.tv_assign_vendor);
        A_ActivityAssignOrder a = start(A_ActivityAssignOrder.class, nextStarted(d));
        idleUntil(() -> {
            tap(a, R.id.tv_vendor);
            return ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null;
        });
        choose(store().find("vendors", "user_id", id(v)).get("company_name").getAsString());
        // Zero passes the screen's empty check and is sent, so the refusal below comes from the
        // server.
        type(a, R.id.et_amount, "0");
        tap(a, R.id.btn_assign);
        // The toast follows the server's answer, so the test waits for it instead of asserting at
        // once.
        idleUntil(() -> "Try agian later!".equals(toast()));
        // The refused assignment leaves no purchase order row for this order.
        assertEquals(null, store().find("purchase_orders", "order_id", id(order)));
    }
}
