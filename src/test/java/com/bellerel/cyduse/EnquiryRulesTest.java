/*
 * Checks the rules and failure paths around enquiries: the custom enquiry form's required maker
 * and model, resetting and clearing choices, deleting photos, an unreachable server, guests sent
 * to login, vendors ignoring, completed enquiries, chat greetings and counts, vendor date and
 * mobile search, and assign screens that refuse bad input. Data is set up through EnquiryBase,
 * which posts to the server's own endpoints, and results are checked both on screen and in
 * store(). Most tests sign in a role first, start a screen with a hand-built intent, and follow
 * row taps with openRow, which returns the intent the tapped row started so the next screen can be
 * started from it.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.bellerel.cyduse.admin.Activities.A_ActivityAssignEnquiry;
import com.bellerel.cyduse.admin.Activities.A_ActivityChat;
import com.bellerel.cyduse.admin.Activities.A_ActivityChatVendors;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiriesFilter;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiryDetails;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAssignOrder;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EnquiryRulesTest extends EnquiryBase {

    /**
     * The enquiry form starts from a keyword search with no maker or model, so every required step
     * can be tried in order.
     */
    @Test
    public void customEnquiryNeedsMakerAndModel() {
        JsonObject customer = newUser("3");
        signIn(customer);
        // The "params" extra is a JSON string the form reads its starting choices from; here it
        // holds only a search key.
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", "{\"search_key\":\"lamp\"}"));
        tap(a, R.id.btn_next);
        assertEquals("Select car maker!", toast());
        tap(a, R.id.tv_select_car_maker);
        pick(0);
        // With a maker picked but no model, next stops at the model rule.
        tap(a, R.id.btn_next);
        assertEquals("Select model!", toast());
        ((TabLayout) a.findViewById(R.id.homeTabs)).getTabAt(1).select();
        // Jumping to the second tab skips btn_next, yet save must still apply the model rule and
        // leave the pager on page 0.
        tap(a, R.id.btn_save);
        assertEquals("Select model!", toast());
        assertEquals(0, a.vpHome.getCurrentItem());
        // The enquiry is looked up by the customers row id, found through the user id, since that
        // is what enquiries store; null means nothing was sent.
        assertNull(store().find("enquiries", "customer_id", store().find("customers", "user_id", customer.get("id").getAsString()).get("id").getAsString()));
    }

    @Test
    public void changingTheMakerClearsTheEarlierModelAndModification() {
        JsonObject customer = newUser("3");
        signIn(customer);
        // The params preset a maker and model as id and name pairs, so variant and modification
        // can be picked straight away.
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", "{\"made_by\":\"2\",\"made_by_name\":\"Maruti Suzuki\",\"model\":\"23\",\"model_name\":\"Swift\"}"));
        tap(a, R.id.tv_select_variant);
        pick(1);
        tap(a, R.id.tv_select_modification);
        pick(0);
        // Picking a maker again must clear the model, and with it the variant and modification
        // chosen for that model.
        tap(a, R.id.tv_select_car_maker);
        pick(0);
        // The model rule fires again, showing the preset model did not survive the new maker.
        tap(a, R.id.btn_next);
        assertEquals("Select model!", toast());
        ((TabLayout) a.findViewById(R.id.homeTabs)).getTabAt(1).select();
        tap(a, R.id.btn_save);
        assertEquals("Select model!", toast());
        assertNull(store().find("enquiries", "customer_id", store().find("customers", "user_id", customer.get("id").getAsString()).get("id").getAsString()));
    }

    @Test
    public void resetClearsTheChosenMakerAndModel() {
        signIn(newUser("3"));
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", "{\"made_by\":\"2\",\"made_by_name\":\"Maruti Suzuki\",\"model\":\"23\",\"model_name\":\"Swift\"}"));
        // Reset must clear the maker and model that came from params, so next falls back to the
        // very first rule.
        tap(a, R.id.btn_reset);
        tap(a, R.id.btn_next);
        assertEquals("Select car maker!", toast());
    }

    @Test
    public void deletingAPickedPhotoRemovesThatPhoto() throws Exception {
        signIn(newUser("3"));
        // Empty params give a blank form; only the photo page is used.
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", "{}"));
        ((TabLayout) a.findViewById(R.id.homeTabs)).getTabAt(1).select();
        // Each idle lets the tab change or the added photo rebind the tiles, since addPhoto taps
        // whatever tile is last at that moment.
        shadowOf(Looper.getMainLooper()).idle();
        addPhoto(a);
        shadowOf(Looper.getMainLooper()).idle();
        addPhoto(a);
        shadowOf(Looper.getMainLooper()).idle();
        // The first photo's file is kept to prove the delete below does not remove the wrong
        // entry.
        File first = a.imageArrayList.get(0).getFile();
        RecyclerView tiles = a.findViewById(R.id.recycler_view);
        // Deleting the tile at position 1, the second photo, needs the confirm dialog's positive
        // button as well.
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_delete).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // After the delete the list must hold 2 entries with the first file still at index 0, so
        // only the tapped photo went.
        assertEquals(2, a.imageArrayList.size());
        assertEquals(first, a.imageArrayList.get(0).getFile());
    }

    @Test
    public void unreachableServerWhileSendingEnquiryIsShown() {
        signIn(newUser("3"));
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", "{\"made_by\":\"2\",\"made_by_name\":\"Maruti Suzuki\",\"model\":\"22\",\"model_name\":\"Alto\"}"));
        // The server is stopped after the form has loaded its choices, so only sending the enquiry
        // fails.
        server.stop();
        try {
            // Maker and model come from params, so next and save go straight to the send.
            tap(a, R.id.btn_next);
            tap(a, R.id.btn_save);
            // The failure toast may arrive a while after the tap, hence the wait; the progress
            // dialog must then be closed and the form left open.
            idleUntil(() -> "Failed to update.!".equals(toast()));
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
            assertTrue(!a.isFinishing());
        } finally {
            // Starting the server in finally brings it back for later tests even when an assertion
            // above fails.
            startServer();
        }
    }

    @Test
    public void guestIsSentToLoginBeforeEnquiring() {
        SessionLogin.logout();
        // asProduct returns the product as the server's product/get reply gives it, the same shape
        // the details screen receives.
        C_ActivityProductDetails a = start(C_ActivityProductDetails.class, new Intent().putExtra("Product", asProduct(product("Fog Lamp"))));
        tap(a, R.id.btn_enquiry);
        Intent next = nextStarted(a);
        assertEquals(C_ActivityLogin.class.getName(), next.getComponent().getClassName());
        // The login screen is told through "finishAfterLogin" to close after signing in, instead
        // of going on to the home screen.
        assertEquals("yes", next.getStringExtra("finishAfterLogin"));
    }

    @Test
    public void vendorIgnoresEnquiry() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Tail Lamp"));
        // sendTo stores a vendor_enquiries row with status 0, which puts the enquiry on this
        // vendor's home list.
        sendTo(id, vendor, "200");
        signIn(vendor);
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(VendorActivity.class, new Intent()), "Enquiry no : " + id));
        // Ignoring finishes the details screen and starts VendorActivity, checked below from the
        // recorded intent.
        tap(d, R.id.btn_ignore);
        idleUntil(d::isFinishing);
        assertEquals(VendorActivity.class.getName(), nextStarted(d).getComponent().getClassName());
        // Ignoring sets the vendor's row to status "-1", as against "1" after responding.
        assertEquals("-1", store().find("vendor_enquiries", "enquiry_id", id).get("status").getAsString());
        VendorActivity home = start(VendorActivity.class, new Intent());
        // Waiting for the list adapter means the list has loaded, so the missing row below cannot
        // just mean nothing has loaded yet.
        idleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertTrue(!screen(home.getWindow().getDecorView()).contains("Enquiry no : " + id));
    }

    @Test
    public void completedEnquiryLeavesCustomerChatReadOnly() {
        JsonObject customer = newUser("3");
        // The enquiry is marked completed with a plain GET before the customer opens it.
        String id = enquiry(customer, product("Bonnet"));
        get("enquiry/markAsCompleted/" + id);
        signIn(customer);
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(A_ActivityEnquiries.class, new Intent()), "Enquiry no : " + id));
        // A customer sees neither the customer details block nor the completed button on their own
        // enquiry.
        assertEquals(View.GONE, d.findViewById(R.id.ll_customer_details).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.btn_completed).getVisibility());
        assertEquals("Chat with cyduse", text(d, R.id.tv_chat));
        tap(d, R.id.tv_chat);
        A_ActivityChat chat = start(A_ActivityChat.class, nextStarted(d));
        // On a completed enquiry the chat hides the message input and shows a toast instead, so
        // the customer can only read.
        assertEquals(View.GONE, chat.findViewById(R.id.mes_area).getVisibility());
        assertEquals("This enquiry has been completed, Kindly start a new enquiry for further queries!", toast());
    }

    @Test
    public void vendorChatOpensWithGreetingAndPrice() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Fan Belt"));
        // 480 is the price the first chat message must quote.
        sendTo(id, vendor, "480");
        JsonObject status = new JsonObject();
        status.addProperty("enquiry_id", id);
        status.addProperty("vendor_id", vendorOf(vendor).get("id").getAsString());
        status.addProperty("status", 1);
        // Status 1 is the responded state, set here through the server so the chat link is open
        // without tapping respond.
        post("enquiry/vendorEnquiryStatus", status);
        signIn(vendor);
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(VendorActivity.class, new Intent()), "Enquiry no : " + id));
        tap(d, R.id.tv_chat);
        A_ActivityChat chat = start(A_ActivityChat.class, nextStarted(d));
        // Opening the chat stores a first message for the enquiry by itself, so the test waits for
        // it in store().
        idleUntil(() -> store().find("messages", "enquiry_id", id) != null);
        JsonObject m = store().find("messages", "enquiry_id", id);
        // The greeting goes from user 15 to the vendor's user id, not to the vendors row id that
        // vendorOf gives.
        assertEquals("15>" + vendor.get("id").getAsString(), m.get("from").getAsString() + ">" + m.get("to").getAsString());
        assertTrue(m.get("message").getAsString().contains("The MRP of the product is 480."));
        assertTrue(screen(chat.getWindow().getDecorView()).contains("Greetings from Cyduse"));
    }

    @Test
    public void adminSeesWhichVendorWrote() {
        // Both vendors get the enquiry, but only writer sends a message, so counts and rows can
        // tell them apart.
        JsonObject quiet = newUser("2"), writer = newUser("2");
        String id = enquiry(newUser("3"), product("Gear Box"));
        sendTo(id, quiet, "100");
        sendTo(id, writer, "120");
        JsonObject m = new JsonObject();
        m.addProperty("from", writer.get("id").getAsString());
        m.addProperty("to", "15");
        m.addProperty("enquiry_id", id);
        m.addProperty("message", "Available at 120");
        m.addProperty("messageread_status", "0");
        // The message is saved unread with messageread_status "0".
        post("enquiry/saveMessage", m);
        signIn(admin());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(A_ActivityEnquiries.class, new Intent()), "Enquiry no : " + id));
        // The vendor count reads 1 after a single message from one of the two vendors.
        assertEquals("1", text(d, R.id.tvVendorCount));
        tap(d, R.id.tv_chat_vendor);
        A_ActivityChatVendors vendors = start(A_ActivityChatVendors.class, nextStarted(d));
        String quietName = vendorOf(quiet).get("company_name").getAsString(), writerName = vendorOf(writer).get("company_name").getAsString();
        // quiet's row holds only its company name, with no count after it.
        assertEquals(quietName + " | ", screen(find(vendors.getWindow().getDecorView(), quietName)));
        // writer's row must read its name followed by the count 1, which find matches as "name | 1
        // | ".
        A_ActivityChat chat = start(A_ActivityChat.class, openRow(vendors, writerName + " | 1"));
        idleUntil(() -> screen(chat.getWindow().getDecorView()).contains("Available at 120"));
        // Once the admin opens the chat, the stored message's read field turns "1".
        idleUntil(() -> store().find("messages", "enquiry_id", id).get("read").getAsString().equals("1"));
    }

    @Test
    public void vendorSearchesByDatesAndMobile() {
        // The customer's mobile number is used below to search by mobile.
        JsonObject customer = newUser("3"), vendor = newUser("2");
        String id = enquiry(customer, product("Brake Disc"));
        sendTo(id, vendor, "90");
        signIn(vendor);
        // The filter screen first lists the vendor's enquiries with no filter, which the wait
        // confirms before filtering.
        A_ActivityEnquiriesFilter a = start(A_ActivityEnquiriesFilter.class, new Intent());
        idleUntil(() -> screen(a.getWindow().getDecorView()).contains("Enquiry no : " + id));
        // The date picker in the dialog writes the chosen date into tv_to as yyyy-MM-dd, with
        // month 0 being January.
        tap(a, R.id.tv_to);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(2020, 0, 31);
        assertEquals("2020-01-31", text(a, R.id.tv_to));
        tap(a, R.id.btn_dates);
        // An end date of 2020-01-31 lies before the enquiry just created, so the date search shows
        // the empty view.
        idleUntil(() -> a.findViewById(R.id.tv_empty).isShown());
        // Searching by mobile with the field empty is refused with a toast.
        tap(a, R.id.btn_mobile);
        assertEquals("Enter mobile!", toast());
        // The customer's own mobile brings the enquiry back into the list.
        type(a, R.id.et_mobile, customer.get("mobile").getAsString());
        tap(a, R.id.btn_mobile);
        idleUntil(() -> screen(a.getWindow().getDecorView()).contains("Enquiry no : " + id));
    }

    @Test
    public void assignScreensRefuseMissingVendorOrAmount() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Axle"));
        signIn(admin());
        // loaded() waits for the progress dialog to close, so the vendor list has arrived before
        // assigning is tried.
        A_ActivityAssignEnquiry e = start(A_ActivityAssignEnquiry.class, new Intent().putExtra("enquiry_id", id));
        loaded();
        tap(e, R.id.btn_assign);
        assertEquals("Select vendor", toast());
        // The assign order screen is reused for enquiries when "from" is "enquiry", with order_id
        // carrying the enquiry id and the button labelled to match.
        A_ActivityAssignOrder o = start(A_ActivityAssignOrder.class, new Intent().putExtra("order_id", id).putExtra("from", "enquiry"));
        assertEquals("Assign Enquiry", text(o, R.id.btn_assign));
        loaded();
        tap(o, R.id.btn_assign);
        assertEquals("Select vendor!", toast());
        tap(o, R.id.tv_vendor);
        // pick takes the company's index among the dialog items; if it were missing, indexOf gives
        // -1 and no view holder is found.
        pick(dialog().getItems().indexOf(vendorOf(vendor).get("company_name").getAsString()));
        tap(o, R.id.btn_assign);
        assertEquals("Amount is empty!", toast());
        // An amount of 0 is not refused by the form; it reaches the server, which answers with the
        // error toast below.
        type(o, R.id.et_amount, "0");
        tap(o, R.id.btn_assign);
        idleUntil(() -> "Try agian later!".equals(toast()));
        assertTrue(!o.isFinishing());
        // Neither a purchase order nor a vendor enquiry may be stored after the refused
        // assignment.
        assertNull(store().find("purchase_orders", "order_id", id));
        assertNull(store().find("vendor_enquiries", "enquiry_id", id));
    }
}
