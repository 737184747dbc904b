/*
 * Checks the admin's vendor dues screens. Each test creates, directly through the server, a
 * purchase order of 650 and a payment of 200 for a vendor with a company name unique to the test,
 * then goes from the admin home to the dues list searched down to that vendor. From the vendor's
 * row it opens the payments screen to add a payment, or the purchases screen to follow an order
 * and an enquiry. The fields are set per instance and JUnit makes a new instance for each test, so
 * every test gets its own vendor, customer and order.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityOrderDetails;
import com.bellerel.cyduse.admin.Activities.Purchase.AActivityEnquiryDetails;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAllPayments;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityVendorPayments;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityVendorPurchase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdminPaymentsTest extends AdminOpsTest {

    /**
     * The nanoTime suffix keeps the company name unique, so the search finds one row even with
     * vendors from earlier tests in the store.
     */
    String company = "Gears " + System.nanoTime();
    /**
     * The customer must be created before the order placed for them, which the initializer order
     * ensures.
     */
    JsonObject vendor = newUser("2"), customer = newUser("3"), order = newOrder(customer);

    /** The vendor (with a unique company name) was assigned the order for 650 and paid 200. */
    void purchaseAndPayment() {
        JsonObject v = store().find("vendors", "user_id", vendor.get("id").getAsString()), po = new JsonObject(), pay = new JsonObject();
        // find returns the stored row itself, so setting the name here changes what the server
        // lists.
        v.addProperty("company_name", company);
        po.addProperty("order_id", order.get("id").getAsString());
        po.addProperty("vendor_id", v.get("id").getAsString());
        po.addProperty("amount", "650");
        // Role 1 ties the purchase order to a customer order, whose id goes in order_id.
        po.addProperty("role", 1);
        post("purchaseOrder/add", po);
        pay.addProperty("vendor_id", v.get("id").getAsString());
        pay.addProperty("amount", "200");
        pay.addProperty("payment_method", "Cash");
        pay.addProperty("date", "2024-01-10");
        pay.addProperty("notes", "advance");
        post("vendorPayment/add", pay);
    }

    /** The admin's vendor dues list, from the drawer, searched down to the vendor's row. */
    A_ActivityAllPayments dues() {
        purchaseAndPayment();
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_purchase_orders);
        A_ActivityAllPayments dues = start(A_ActivityAllPayments.class, nextStarted(home));
        RecyclerView l = list(dues, R.id.recycler_view);
        // The query is in lower case, so the list must match names regardless of case.
        search(dues, company.toLowerCase());
        idleUntil(() -> l.getAdapter().getItemCount() == 1);
        return dues;
    }

    @Test
    public void adminSeesWhatIsDueToVendor() {
        A_ActivityAllPayments dues = dues();
        // Due is the total less the amount paid: 650 − 200 = 450.
        assertEquals(company + " | Total | Paid | Due | 650.0 | 200.0 | 450.0 | Payments | Purchases | ", screen(dues.findViewById(R.id.recycler_view)));
    }

    @Test
    public void adminRecordsPaymentToVendor() {
        A_ActivityAllPayments dues = dues();
        tapRow(dues.findViewById(R.id.recycler_view), 0, R.id.btn_payments);
        Intent next = nextStarted(dues);
        A_ActivityVendorPayments p = start(A_ActivityVendorPayments.class, next);
        RecyclerView l = list(p, R.id.recycler_view);
        // The stored date 2024-01-10 is shown as 10/Jan/2024.
        assertEquals("Cash | 200 | 10/Jan/2024 | advance | ", screen(l));
        tap(p, R.id.fb_add);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no amount is refused with a toast and the dialog's fields stay for
        // another try.
        assertEquals("Enter amount!", toast());
        ((TextView) d.getCustomView().findViewById(R.id.et_amount)).setText("300");
        RadioGroup methods = d.getCustomView().findViewById(R.id.rg_method);
        ((RadioButton) methods.getChildAt(1)).setChecked(true);
        ((TextView) d.getCustomView().findViewById(R.id.et_notes)).setText("second part");
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> l.getAdapter().getItemCount() == 2);
        assertEquals("Payment added successfully!", toast());
        assertTrue(screen(l).startsWith("Cheque | 300 | "));
        // The newest payment row is the last one in the table.
        JsonObject paid = store().rows("vendor_payments").get(store().rows("vendor_payments").size() - 1);
        assertEquals("300", paid.get("amount").getAsString());
        assertEquals("second part", paid.get("notes").getAsString());
        RecyclerView all = dues.findViewById(R.id.recycler_view);
        // The dues screen is expected to replace its adapter when the payments screen returns, so
        // the old adapter is kept to detect that by identity.
        RecyclerView.Adapter<?> before = all.getAdapter();
        shadowOf(dues).receiveResult(next, shadowOf(p).getResultCode(), null);
        idleUntil(() -> all.getAdapter() != before);
        // Clearing and setting the search again filters the reloaded list; paid is now 200 + 300 =
        // 500 and due 650 − 500 = 150.
        search(dues, "");
        search(dues, company);
        idleUntil(() -> screen(all).contains("650.0 | 500.0 | 150.0"));
    }

    @Test
    public void adminOpensVendorsPurchaseOrderAndPurchaseEnquiry() {
        JsonObject e = new JsonObject(), po = new JsonObject();
        e.addProperty("customer_id", customer.get("id").getAsString());
        // The enquiry is for the customer's ordered product, read from the order's first line
        // item.
        e.addProperty("product_id", order.getAsJsonArray("order_lineitems").get(0).getAsJsonObject().get("product_id").getAsString());
        String enquiry = post("enquiry/create", e).getAsJsonObject("result").get("id").getAsString();
        po.addProperty("order_id", enquiry);
        po.addProperty("vendor_id", vendor.get("id").getAsString());
        po.addProperty("amount", "300");
        // Role 2 means order_id holds an enquiry id rather than an order id.
        po.addProperty("role", 2);
        post("purchaseOrder/add", po);
        // dues() adds the role-1 purchase order and the payment after the enquiry one, so the
        // vendor has both kinds.
        A_ActivityAllPayments dues = dues();
        tapRow(dues.findViewById(R.id.recycler_view), 0, R.id.btn_purchase_details);
        A_ActivityVendorPurchase p = start(A_ActivityVendorPurchase.class, nextStarted(dues));
        RecyclerView orders = list(p, R.id.recycler_view), enquiries = list(p, R.id.rvEnquiryList);
        assertTrue(screen(orders).startsWith("Order Id | : " + order.get("id").getAsString() + " | Order Value | : Rs. 650 | "));
        // Only the intent is checked here; the order details screen is not started.
        tapRow(orders, 0, R.id.btn_order_details);
        Intent next = nextStarted(p);
        assertEquals(A_ActivityOrderDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), next.getStringExtra("order_id"));
        assertTrue(screen(enquiries).startsWith("Enquiry Id | : " + enquiry + " | Enquiry Value | : Rs. 300 | "));
        tapRow(enquiries, 0, R.id.btn_order_details);
        AActivityEnquiryDetails d = start(AActivityEnquiryDetails.class, nextStarted(p));
        assertEquals("Enquiry number: " + enquiry, text(d, R.id.tv_enquiry_no));
        // The enquiry details show the vendor's company and the 300 assigned to it.
        assertEquals("Name : " + company + "\nAmount : Rs.300", text(d, R.id.tv_assigned_vendor));
    }
}
