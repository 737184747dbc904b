/*
 * Tests the main enquiry flows end to end: customers sending product and custom part enquiries,
 * each role's enquiry lists, vendor search and response, admin details, completion, chat with text
 * and pictures, sending to vendors, purchase assignment, menu badges and notifications. Setup goes
 * through EnquiryBase's helpers, which call the server's endpoints as the app would, and outcomes
 * are checked on screen and in store(). Screens started by a tap are not run, so each test takes
 * the recorded intent from nextStarted or openRow, starts the next screen from it, and hands
 * results back with receiveResult where a screen waits for one. Role codes follow EnquiryBase: "3"
 * customers, "2" vendors.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.bellerel.cyduse.admin.Activities.A_ActivityAssignEnquiry;
import com.bellerel.cyduse.admin.Activities.A_ActivityChat;
import com.bellerel.cyduse.admin.Activities.A_ActivityChatVendors;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiriesFilter;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiryDetails;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityNotifications;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAssignOrder;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.customer.Activities.Enquiry.C_ActivityProductEnquiry;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Product.C_ActivityProductDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EnquiryTest extends EnquiryBase {

    @Test
    public void customerSendsEnquiryAboutProduct() {
        // product() posts through product/add and returns the stored row, so p carries the
        // server's id.
        JsonObject customer = newUser("3"), p = product("Brake Pad Set");
        signIn(customer);
        C_ActivityProductDetails a = start(C_ActivityProductDetails.class, new Intent().putExtra("Product", asProduct(p)));
        tap(a, R.id.btn_enquiry);
        // Sending needs the confirm dialog's positive button; the details screen then finishes and
        // shows the success toast.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(a::isFinishing);
        assertEquals("Enquiry sent successfully.! Cyduse team will contact you soon! ", toast());
        JsonObject e = store().find("enquiries", "product_id", p.get("id").getAsString());
        // The enquiry stores the customers row id, found through the customer's user id, not the
        // user id itself.
        assertEquals(store().find("customers", "user_id", customer.get("id").getAsString()).get("id"), e.get("customer_id"));
    }

    @Test
    public void customerSendsCustomPartEnquiryWithPhoto() throws Exception {
        JsonObject customer = newUser("3");
        signIn(customer);
        // The params preset maker and model as id and name pairs, so only variant and modification
        // are picked below.
        String params = "{\"made_by\":\"2\",\"made_by_name\":\"Maruti Suzuki\",\"model\":\"23\",\"model_name\":\"Swift\"}";
        C_ActivityProductEnquiry a = start(C_ActivityProductEnquiry.class, new Intent().putExtra("params", params));
        tap(a, R.id.tv_select_variant);
        // Variant entry 1 and modification entry 0 are the choices that must be stored as ids 44
        // and 54 below.
        pick(1);
        tap(a, R.id.tv_select_modification);
        pick(0);
        type(a, R.id.et_details, "Left headlamp");
        tap(a, R.id.btn_next);
        // next moves the pager to the photo page, index 1, once the details page is valid.
        assertEquals(1, a.vpHome.getCurrentItem());
        addPhoto(a);
        tap(a, R.id.btn_save);
        idleUntil(a::isFinishing);
        assertEquals("Enquiry sent successfully.! Cyduse team will contact you soon! ", toast());
        JsonObject e = store().find("enquiries", "other_details", "Left headlamp");
        assertEquals("1", e.get("is_custom_enquiry").getAsString());
        // model, variant and engine are joined with "|", so "23|44|54" checks all three ids at
        // once.
        assertEquals("23|44|54", e.get("model").getAsString() + "|" + e.get("variant").getAsString() + "|" + e.get("engine").getAsString());
        // Exactly one picture was added, so exactly one product image must be stored with the
        // enquiry.
        assertEquals(1, e.getAsJsonArray("product_images").size());
    }

    @Test
    public void enquiryListsShowEachRolesEnquiries() {
        JsonObject customer = newUser("3"), vendor = newUser("2");
        // The enquiry is made by the customer and then sent to the vendor, so each of the three
        // roles should list it.
        String id = enquiry(customer, product("Wiper Blade"));
        sendTo(id, vendor, "400");
        signIn(customer);
        CustomerActivity home = start(CustomerActivity.class, new Intent());
        tap(home, R.id.ll_enquiry);
        A_ActivityEnquiries list = start(A_ActivityEnquiries.class, nextStarted(home));
        idleUntil(() -> screen(list.getWindow().getDecorView()).contains("Enquiry no : " + id));
        // product() fills made_by 1, model 21 and category 61, which the customer's list must show
        // as Hyundai, i20 and Brakes.
        assertTrue(screen(list.getWindow().getDecorView()).contains("Make : Hyundai | Model : i20 | Category : Brakes"));
        signIn(vendor);
        VendorActivity vendorHome = start(VendorActivity.class, new Intent());
        idleUntil(() -> screen(vendorHome.getWindow().getDecorView()).contains("Enquiry no : " + id));
        signIn(admin());
        A_ActivityEnquiries all = start(A_ActivityEnquiries.class, new Intent());
        idleUntil(() -> screen(all.getWindow().getDecorView()).contains("Enquiry no : " + id));
    }

    @Test
    public void vendorSearchesEnquiriesByNumber() {
        JsonObject customer = newUser("3"), vendor = newUser("2");
        // Only mine is sent to the vendor; other exists but must stay hidden from this vendor.
        String mine = enquiry(customer, product("Fuel Pump")), other = enquiry(customer, product("Air Filter"));
        sendTo(mine, vendor, "300");
        signIn(vendor);
        VendorActivity home = start(VendorActivity.class, new Intent());
        tap(home, R.id.iv_more);
        A_ActivityEnquiriesFilter a = start(A_ActivityEnquiriesFilter.class, nextStarted(home));
        idleUntil(() -> screen(a.getWindow().getDecorView()).contains("Enquiry no : " + mine));
        assertTrue(!screen(a.getWindow().getDecorView()).contains("Enquiry no : " + other));
        // Searching by the number of an enquiry not sent to this vendor shows the empty view, not
        // the enquiry.
        type(a, R.id.et_enquiry_no, other);
        tap(a, R.id.btn_enquiry_no);
        idleUntil(() -> a.findViewById(R.id.tv_empty).isShown());
        type(a, R.id.et_enquiry_no, mine);
        tap(a, R.id.btn_enquiry_no);
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(a, "Enquiry no : " + mine));
        // The details screen opened from the searched row shows the same number.
        assertEquals("Enquiry number: " + mine, text(d, R.id.tv_enquiry_no));
    }

    @Test
    public void adminViewsEnquiryDetails() {
        JsonObject customer = newUser("3");
        // A custom enquiry has no product, so its free text must appear on the details screen.
        String id = customEnquiry(customer, "Rear bumper, silver");
        signIn(admin());
        A_ActivityEnquiries list = start(A_ActivityEnquiries.class, new Intent());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(list, "Enquiry no : " + id));
        String shown = screen(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Enquiry number: " + id));
        assertTrue(shown, shown.contains("Rear bumper, silver"));
        // The customer block shows the first name, then a Mobile label, then the number.
        assertTrue(shown, shown.contains(customer.get("first_name").getAsString() + " | Mobile | " + customer.get("mobile").getAsString()));
        // Only the admin's details screen offers chatting with vendors.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_chat_vendor).getVisibility());
    }

    @Test
    public void vendorRespondsToEnquiry() {
        JsonObject customer = newUser("3"), vendor = newUser("2");
        String id = enquiry(customer, product("Clutch Plate"));
        sendTo(id, vendor, "650");
        signIn(vendor);
        VendorActivity home = start(VendorActivity.class, new Intent());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(home, "Enquiry no : " + id));
        // The price given in sendTo is shown with the "Rs. " prefix.
        assertEquals("Rs. 650", text(d, R.id.tvPrice));
        // The chat link stays hidden until the vendor responds.
        assertEquals(View.GONE, d.findViewById(R.id.tv_chat).getVisibility());
        tap(d, R.id.btn_respond);
        idleUntil(() -> d.findViewById(R.id.tv_chat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.btn_respond).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_completed).getVisibility());
        // Responding moves the vendor's row from status 0, set by sendTo, to "1".
        assertEquals("1", store().find("vendor_enquiries", "enquiry_id", id).get("status").getAsString());
    }

    @Test
    public void adminMarksEnquiryCompleted() {
        String id = enquiry(newUser("3"), product("Spark Plug"));
        signIn(admin());
        A_ActivityEnquiries list = start(A_ActivityEnquiries.class, new Intent());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(list, "Enquiry no : " + id));
        tap(d, R.id.btn_completed);
        idleUntil(d::isFinishing);
        assertEquals("Completed!", toast());
        // RESULT_OK tells the enquiry list that opened the details to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("1", store().find("enquiries", "id", id).get("is_completed").getAsString());
    }

    @Test
    public void customerAndAdminChatOnEnquiry() throws Exception {
        JsonObject customer = newUser("3");
        // cid is the customer's user id, which messages use in their from and to fields.
        String id = enquiry(customer, product("Door Mirror")), cid = customer.get("id").getAsString();
        signIn(customer);
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(A_ActivityEnquiries.class, new Intent()), "Enquiry no : " + id));
        tap(d, R.id.tv_chat);
        A_ActivityChat chat = start(A_ActivityChat.class, nextStarted(d));
        // The empty view shows once the chat has loaded with no messages yet.
        idleUntil(() -> chat.findViewById(R.id.tv_empty).isShown());
        type(chat, R.id.et_mes, "Is it in stock?");
        tap(chat, R.id.iv_send);
        idleUntil(() -> store().find("messages", "enquiry_id", id) != null);
        // Picking an attachment needs storage permission, and pick(0) chooses the first source in
        // the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(chat, R.id.iv_attachments);
        pick(0);
        // The result hands the temp PNG from photo() back as if it had been chosen.
        shadowOf(chat).receiveResult(nextStarted(chat), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        tap(chat, R.id.btn_send);
        // The wait covers both the store and the chat's list, so the picture message must be saved
        // and also shown.
        idleUntil(() -> store().where("messages", "enquiry_id", id).size() == 2 && ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        JsonObject image = store().where("messages", "enquiry_id", id).get(1);
        // The picture message, the second one saved, goes from the customer's user id to 15.
        assertEquals(cid + ">15", image.get("from").getAsString() + ">" + image.get("to").getAsString());
        // The uploads field names the stored file, which must exist among the server's stored
        // files.
        assertTrue(store().files.containsKey(image.get("uploads").getAsString()));

        signIn(admin());
        A_ActivityEnquiries list = start(A_ActivityEnquiries.class, new Intent());
        // openRow only records the intent the row starts, so the row's count below is read while
        // both messages are still unread.
        Intent details = openRow(list, "Enquiry no : " + id);
        assertEquals("2", ((TextView) find(list.getWindow().getDecorView(), "Enquiry no : " + id).findViewById(R.id.tvCount)).getText().toString());
        A_ActivityEnquiryDetails ad = start(A_ActivityEnquiryDetails.class, details);
        assertEquals("2", text(ad, R.id.tvCustomerCount));
        tap(ad, R.id.tv_chat);
        A_ActivityChat adminChat = start(A_ActivityChat.class, nextStarted(ad));
        idleUntil(() -> screen(adminChat.getWindow().getDecorView()).contains("Is it in stock?"));
        // Opening the admin's chat must mark every message of the enquiry as read.
        idleUntil(() -> store().where("messages", "enquiry_id", id).stream().allMatch(m -> m.get("read").getAsString().equals("1")));
    }

    @Test
    public void adminSendsEnquiryToVendor() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Radiator")), company = vendorOf(vendor).get("company_name").getAsString();
        signIn(admin());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(A_ActivityEnquiries.class, new Intent()), "Enquiry no : " + id));
        tap(d, R.id.tv_chat_vendor);
        A_ActivityChatVendors vendors = start(A_ActivityChatVendors.class, nextStarted(d));
        // fb_add opens the assign enquiry screen, whose result the vendor list waits for.
        tap(vendors, R.id.fb_add);
        Intent assignIntent = nextStarted(vendors);
        A_ActivityAssignEnquiry assign = start(A_ActivityAssignEnquiry.class, assignIntent);
        // loaded() waits for the vendor list to arrive before the picker is opened.
        loaded();
        tap(assign, R.id.tv_vendor);
        pick(dialog().getItems().indexOf(company));
        // The positive button closes the vendor list dialog after the pick.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        type(assign, R.id.etPrice, "550");
        tap(assign, R.id.btn_assign);
        idleUntil(assign::isFinishing);
        assertEquals("Assigned Successfully!", toast());
        // The assign screen's own result code is handed back, so the vendor list reloads only when
        // assigning succeeded.
        shadowOf(vendors).receiveResult(assignIntent, shadowOf(assign).getResultCode(), null);
        idleUntil(() -> find(vendors.getWindow().getDecorView(), company) != null);
        JsonObject ve = store().find("vendor_enquiries", "enquiry_id", id);
        // vendor_id holds the vendors row id from vendorOf, not the user id.
        assertEquals(vendorOf(vendor).get("id"), ve.get("vendor_id"));
        assertEquals("550", ve.get("price").getAsString());
    }

    @Test
    public void adminAssignsPurchaseOnEnquiry() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Head Lamp")), company = vendorOf(vendor).get("company_name").getAsString();
        signIn(admin());
        A_ActivityEnquiryDetails d = start(A_ActivityEnquiryDetails.class, openRow(start(A_ActivityEnquiries.class, new Intent()), "Enquiry no : " + id));
        tap(d, R.id.tv_assign_vendor);
        Intent assignIntent = nextStarted(d);
        A_ActivityAssignOrder assign = start(A_ActivityAssignOrder.class, assignIntent);
        loaded();
        tap(assign, R.id.tv_vendor);
        pick(dialog().getItems().indexOf(company));
        type(assign, R.id.et_amount, "750");
        tap(assign, R.id.btn_assign);
        idleUntil(assign::isFinishing);
        assertEquals("Assigned Successfully!", toast());
        // The result intent is passed on too, since the details screen must show the vendor and
        // amount it carries.
        shadowOf(d).receiveResult(assignIntent, shadowOf(assign).getResultCode(), shadowOf(assign).getResultIntent());
        // The label puts the company name and amount on two lines, the amount with the "Rs."
        // prefix.
        assertEquals("Name : " + company + "\nAmount : Rs.750", text(d, R.id.tv_assigned_vendor));
        JsonObject po = store().find("purchase_orders", "order_id", id);
        // role and amount are joined with "|"; the purchase order stores role 2 and amount 750.
        assertEquals("2|750", po.get("role").getAsString() + "|" + po.get("amount").getAsString());
        assertEquals(vendorOf(vendor).get("id"), po.get("vendor_id"));
    }

    @Test
    public void menuBadgesCountNewEnquiries() {
        JsonObject vendor = newUser("2");
        String id = enquiry(newUser("3"), product("Horn"));
        signIn(admin());
        AdminActivity admin = start(AdminActivity.class, new Intent());
        idleUntil(() -> admin.findViewById(R.id.tvEnquiryCount).getVisibility() == View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", "15");
        // The badge must match what enquiry/enquiryCount returns for user_id 15 at that moment.
        assertEquals(post("enquiry/enquiryCount", body).get("enquiry_count").getAsString(), text(admin, R.id.tvEnquiryCount));
        tap(admin, R.id.ll_enquiries);
        // Opening the enquiries hides the badge and starts the enquiry list.
        assertEquals(View.GONE, admin.findViewById(R.id.tvEnquiryCount).getVisibility());
        assertEquals(A_ActivityEnquiries.class.getName(), nextStarted(admin).getComponent().getClassName());

        signIn(vendor);
        VendorActivity home = start(VendorActivity.class, new Intent());
        // The enquiry is sent only after the vendor's record gains seen_enquiries, so it counts as
        // new for this vendor.
        idleUntil(() -> vendor.has("seen_enquiries"));
        sendTo(id, vendor, "100");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idleUntil(() -> home.findViewById(R.id.tvEnquiryCount).getVisibility() == View.VISIBLE);
        assertEquals("1", text(home, R.id.tvEnquiryCount));
    }

    @Test
    public void eachRoleReadsItsNotifications() {
        // Each title carries a nanoTime suffix, so each role's screen can be checked for its own
        // promotion and against the other's.
        String customerNews = promotion("3"), vendorNews = promotion("2");
        signIn(newUser("3"));
        CustomerActivity home = start(CustomerActivity.class, new Intent());
        tap(home, R.id.ll_notification);
        A_ActivityNotifications c = start(A_ActivityNotifications.class, nextStarted(home));
        idleUntil(() -> screen(c.getWindow().getDecorView()).contains(customerNews));
        assertTrue(!screen(c.getWindow().getDecorView()).contains(vendorNews));
        signIn(newUser("2"));
        A_ActivityNotifications v = start(A_ActivityNotifications.class, new Intent());
        idleUntil(() -> screen(v.getWindow().getDecorView()).contains(vendorNews));
        // The vendor's screen text begins with its "News Updates" heading.
        assertTrue(screen(v.getWindow().getDecorView()).startsWith("News Updates"));
        assertTrue(!screen(v.getWindow().getDecorView()).contains(customerNews));
        signIn(admin());
        A_ActivityNotifications a = start(A_ActivityNotifications.class, new Intent());
        // The admin sees promotions for both roles, and only the admin check below needs the add
        // button.
        idleUntil(() -> screen(a.getWindow().getDecorView()).contains(customerNews) && screen(a.getWindow().getDecorView()).contains(vendorNews));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fb_add).getVisibility());
    }
}
