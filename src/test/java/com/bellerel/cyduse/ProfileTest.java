/*
 * Robolectric tests for profile editing, photo upload and removal, customer addresses and bank
 * details, vendor onboarding and account updates, admin email change, device token upload, and the
 * help and terms screens. Like the landing tests, each test seeds a user with newUser or admin,
 * signs in, starts screens directly from the Intents the app fires and returns activity results by
 * hand. Checks read rows in the in-memory store and the fixture objects, which the flows are
 * expected to change in place. The small static helpers (pick, ok, a multi-field type) are also
 * used by the landing tests for dialogs.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.A_ActivityProfile;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddAddress;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddressList;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityEditAddress;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityOTP;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityEditAccountDetails;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityProfile;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAccountDetails;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAddressDetails;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityConfirmDetails;
import com.bellerel.cyduse.vendor.Activities.Profile.V_ActivityProfile;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityHelp;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityTerms;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Profiles, addresses, bank details, vendor onboarding, device token, help and terms. */
public class ProfileTest extends AppTest {

    @Before
    public void allowed() {
        // WRITE_EXTERNAL_STORAGE joins the SMS permissions here because the photo test saves a
        // camera image as well as verifying by SMS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    static void type(Activity a, int[] ids, String... values) {
        // Pairs ids and values by index, so values needs at least as many entries as ids or the
        // loop throws ArrayIndexOutOfBoundsException; an empty string clears a field, which the
        // tests use to trigger "is empty" toasts.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
    }

    static void pick(int item) {
        // Idling first lets the dialog appear and lay out its list; the row at that adapter
        // position must be laid out, or findViewHolderForAdapterPosition gives null.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    /**
     * Confirms the most recently shown MaterialDialog by clicking its positive action.
     */
    static void ok() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void customerChangesEmailAndMobileThroughOtpThenSetsAndDeletesAPhoto() {
        JsonObject u = newUser("3");
        signIn(u);
        C_ActivityProfile profile = start(C_ActivityProfile.class, new Intent());
        // The new mobile keeps the fixture's digits but replaces the first with 6 (e.g.
        // "7123456789" becomes "6123456789"); the new email gets a "new." prefix.
        String mobile = "6" + u.get("mobile").getAsString().substring(1), email = "new." + u.get("email").getAsString();
        // Only the first nine digits, so the ten-digit check must refuse the save.
        type(profile, R.id.et_mobile, mobile.substring(0, 9));
        type(profile, R.id.et_email, email);
        tap(profile, R.id.btn_save);
        assertEquals("Enter 10 digit mobile!", toast());
        type(profile, R.id.et_mobile, mobile);
        tap(profile, R.id.btn_save);
        Intent toOtp = nextStarted(profile);
        C_ActivityOTP otp = start(C_ActivityOTP.class, toOtp);
        awaitOtpSent();
        receiveSms(mobile);
        tap(otp, R.id.btn_verify);
        idleUntil(otp::isFinishing);
        // The OTP screen's result goes back to the profile by hand, which is what lets the profile
        // save and show its success toast.
        shadowOf(profile).receiveResult(toOtp, shadowOf(otp).getResultCode(), null);
        idleUntil(() -> "Profile updated successfully!".equals(toast()));
        assertEquals(mobile, u.get("mobile").getAsString());
        assertEquals(email, u.get("email").getAsString());

        tap(profile, R.id.iv_profile);
        pick(1);
        Intent camera = nextStarted(profile);
        // A camera result carries its thumbnail bitmap in the "data" extra; an 8×8 image is enough
        // to be uploaded.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        tap(profile, R.id.btn_save);
        idleUntil(() -> !u.get("profile_image").isJsonNull());
        // The stored file name must point to non-empty bytes in the store's file map.
        assertTrue(store().files.get(u.get("profile_image").getAsString()).length > 0);
        idleUntil(() -> profile.findViewById(R.id.iv_delete_profile).getVisibility() == View.VISIBLE);
        tap(profile, R.id.iv_delete_profile);
        ok();
        idleUntil(() -> profile.findViewById(R.id.iv_delete_profile).getVisibility() == View.GONE);
        assertTrue(u.get("profile_image").isJsonNull());
    }

    /**
     * Field order matches the value order passed to the multi-field type in the address tests.
     */
    static final int[] ADDRESS = {R.id.et_address, R.id.et_landmark, R.id.et_city, R.id.et_state, R.id.et_pincode};

    @Test
    public void customerAddsAnAddressThenEditsIt() {
        JsonObject u = newUser("3");
        signIn(u);
        String customer = id(store().find("customers", "user_id", id(u)));
        C_ActivityAddressList list = start(C_ActivityAddressList.class, new Intent().putExtra("selectFlag", false));
        tap(list, R.id.tv_add);
        Intent toAdd = nextStarted(list);
        C_ActivityAddAddress add = start(C_ActivityAddAddress.class, toAdd);
        type(add, ADDRESS, "12 Lake Road", "", "Pune", "Maharashtra", "411001");
        tap(add, R.id.btn_next);
        assertEquals("Landmark is empty!", toast());
        type(add, R.id.et_landmark, "Near the temple");
        tap(add, R.id.btn_next);
        idleUntil(add::isFinishing);
        assertEquals("Address saved successfully!", toast());
        assertEquals("12 Lake Road", store().find("customer_addresses", "customer_id", customer).get("address").getAsString());
        // Saving an address must not create a bank account row.
        assertTrue(store().where("customer_accounts", "customer_id", customer).isEmpty());
        // Returning the add screen's result makes the list reload; the idle lets it draw before
        // its text is searched.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(list.getWindow().getDecorView()).contains("12 Lake Road"));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        C_ActivityEditAddress edit = start(C_ActivityEditAddress.class, nextStarted(list));
        type(edit, R.id.et_city, "Mumbai");
        tap(edit, R.id.btn_next);
        idleUntil(edit::isFinishing);
        assertEquals("Address updated successfully!", toast());
        // Editing must update the one existing row, not add a second.
        assertEquals(1, store().where("customer_addresses", "customer_id", customer).size());
        assertEquals("Mumbai", store().find("customer_addresses", "customer_id", customer).get("city").getAsString());
    }

    static final int[] BANK = {R.id.et_name, R.id.et_account_no, R.id.et_bank_name, R.id.et_branch, R.id.et_ifsc_code};

    @Test
    public void customerSavesBankDetailsThenUpdatesThem() {
        JsonObject u = newUser("3");
        signIn(u);
        String customer = id(store().find("customers", "user_id", id(u)));
        C_ActivityProfile profile = start(C_ActivityProfile.class, new Intent());
        tap(profile, R.id.rl_account);
        C_ActivityEditAccountDetails bank = start(C_ActivityEditAccountDetails.class, nextStarted(profile));
        type(bank, BANK, "Asha Rao", "99887766", "State Bank", "Pune", "SBIN0001");
        tap(bank, R.id.btn_save);
        idleUntil(bank::isFinishing);
        assertEquals("99887766", store().find("customer_accounts", "customer_id", customer).get("account_no").getAsString());
        // Opened again with a bare Intent, the screen must prefill from the saved account, and a
        // second save must still leave one row.
        bank = start(C_ActivityEditAccountDetails.class, new Intent());
        assertEquals("State Bank", text(bank, R.id.et_bank_name));
        type(bank, R.id.et_branch, "Camp");
        tap(bank, R.id.btn_save);
        idleUntil(bank::isFinishing);
        assertEquals("Account details saved successfully!", toast());
        assertEquals(1, store().where("customer_accounts", "customer_id", customer).size());
        assertEquals("Camp", store().find("customer_accounts", "customer_id", customer).get("branch").getAsString());
    }

    @Test
    public void newVendorGivesAddressAndBankAccountConfirmsThemAndReachesHome() {
        JsonObject u = newUser("2"), vendor = store().find("vendors", "user_id", id(u));
        // Removing the vendor's address and bank account makes the fixture vendor look freshly
        // registered for the onboarding screens.
        vendor.add("address", JsonNull.INSTANCE);
        store().table("vendor_accounts").remove(store().find("vendor_accounts", "vendor_id", id(vendor)));
        signIn(u);
        V_ActivityAddressDetails address = start(V_ActivityAddressDetails.class, new Intent());
        assertEquals(vendor.get("company_name").getAsString(), text(address, R.id.et_company_name));
        type(address, new int[]{R.id.et_gst_no, R.id.et_address, R.id.et_landmark, R.id.et_city, R.id.et_state, R.id.et_pincode}, "GST77", "5 Mill Road", "", "Nashik", "Maharashtra", "422001");
        tap(address, R.id.btn_next);
        assertEquals("Landmark is empty!", toast());
        type(address, R.id.et_landmark, "Old bridge");
        tap(address, R.id.btn_next);
        idleUntil(address::isFinishing);
        assertEquals("5 Mill Road", vendor.get("address").getAsString());
        V_ActivityAccountDetails account = start(V_ActivityAccountDetails.class, nextStarted(address));
        type(account, new int[]{R.id.et_acc_no, R.id.et_acc_name, R.id.et_bank_name, R.id.et_branch, R.id.et_ifsc}, "55443322", "Mill Parts", "Canara Bank", "Nashik Road", "CNRB0002");
        tap(account, R.id.btn_save);
        // The account screen stays open after saving, since it later receives the confirm screen's
        // result, so the wait is for the next started activity, not for finishing.
        idleUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals("55443322", store().find("vendor_accounts", "vendor_id", id(vendor)).get("account_no").getAsString());
        Intent toConfirm = nextStarted(account);
        V_ActivityConfirmDetails confirm = start(V_ActivityConfirmDetails.class, toConfirm);
        // All nine confirm-screen fields are joined with "|" and compared in one assertion against
        // what was typed on the two earlier screens.
        assertEquals(vendor.get("company_name").getAsString() + "|GST77|5 Mill Road|Old bridge|55443322|Mill Parts|Canara Bank|Nashik Road|CNRB0002",
                String.join("|", text(confirm, R.id.tv_company_name), text(confirm, R.id.tv_gst), text(confirm, R.id.tv_address), text(confirm, R.id.tv_landmark),
                        text(confirm, R.id.tv_acc_no), text(confirm, R.id.tv_acc_name), text(confirm, R.id.tv_bank_name), text(confirm, R.id.tv_branch), text(confirm, R.id.tv_ifsc)));
        tap(confirm, R.id.btn_confirm);
        continueOnSuccess();
        // Only once the confirm screen's result is returned does the account screen start the
        // vendor home.
        shadowOf(account).receiveResult(toConfirm, shadowOf(confirm).getResultCode(), null);
        assertEquals(VendorActivity.class.getName(), nextStarted(account).getComponent().getClassName());
        assertTrue(SessionLogin.getLoginSession());
    }

    @Test
    public void vendorSeesBusinessDetailsAndUpdatesTheBankAccount() {
        JsonObject u = newUser("2"), vendor = store().find("vendors", "user_id", id(u));
        signIn(u);
        V_ActivityProfile profile = start(V_ActivityProfile.class, new Intent());
        // The fixture vendor's address must appear somewhere in the profile's view tree.
        assertTrue(screen(profile.getWindow().getDecorView()).contains("1 Garage Road"));
        tap(profile, R.id.tv_account);
        V_ActivityAccountDetails account = start(V_ActivityAccountDetails.class, nextStarted(profile));
        // The existing account number is prefilled, so only the other four fields are retyped.
        assertEquals("12345678", text(account, R.id.et_acc_no));
        type(account, new int[]{R.id.et_acc_name, R.id.et_bank_name, R.id.et_branch, R.id.et_ifsc}, "Parts Co", "Union Bank", "Fort", "UBIN0003");
        tap(account, R.id.btn_save);
        idleUntil(account::isFinishing);
        assertEquals("Account details updated!", toast());
        assertEquals("Union Bank", store().find("vendor_accounts", "vendor_id", id(vendor)).get("bank_name").getAsString());
        profile = start(V_ActivityProfile.class, new Intent());
        // The profile's account line must show the new bank name and branch, in that order, at its
        // start.
        assertTrue(text(profile, R.id.tv_account).startsWith("Union Bank, Fort"));
    }

    @Test
    public void adminChangesEmail() {
        JsonObject admin = admin();
        signIn(admin);
        A_ActivityProfile profile = start(A_ActivityProfile.class, new Intent());
        // nanoTime keeps the new email unique across runs against the same store.
        String email = "admin" + System.nanoTime() + "@shop.example";
        type(profile, R.id.et_email, email);
        tap(profile, R.id.btn_save);
        idleUntil(() -> "Profile updated successfully!".equals(toast()));
        assertEquals(email, admin.get("email").getAsString());
        assertEquals(email, SessionLogin.getUser().getEmail());
    }

    @Test
    public void everyHomeSendsTheDeviceTokenAtStart() {
        Object[][] homes = {{newUser("3"), CustomerActivity.class}, {newUser("2"), VendorActivity.class}, {admin(), AdminActivity.class}};
        for (Object[] h : homes) {
            JsonObject u = (JsonObject) h[0];
            signIn(u);
            // Builds the push service with the new-token action and a per-user, per-run token,
            // then runs onCreate and one start command (flags 0, start id 1) so the token is
            // stored before the home starts.
            Robolectric.buildService(PushService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .putExtra("token", "token-" + id(u) + "-" + System.nanoTime())).create().startCommand(0, 1);
            start((Class<? extends Activity>) h[1], new Intent());
            // Each home is expected to upload the stored token on start and set the token status
            // flag, after which the user's device_id must equal it.
            idleUntil(SessionLogin::getTokenStatus);
            assertEquals(SessionLogin.getToken(), u.get("device_id").getAsString());
        }
    }

    @Test
    public void helpOpensAMailToSupportAndTermsShowTheirText() {
        CustomerActivity home = start(CustomerActivity.class, new Intent());
        tap(home, R.id.tv_help_support);
        V_ActivityHelp help = start(V_ActivityHelp.class, nextStarted(home));
        tap(help, R.id.tv_mail);
        // The mail Intent comes wrapped in a chooser under EXTRA_INTENT; its mailto URI's
        // scheme-specific part is the support address.
        Intent mail = nextStarted(help).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(help.getString(R.string.email), mail.getData().getSchemeSpecificPart());
        assertEquals("Help & Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The home activity is still open, so the same instance is tapped again for the terms
        // screen.
        tap(home, R.id.tv_terms_conditions);
        V_ActivityTerms terms = start(V_ActivityTerms.class, nextStarted(home));
        assertTrue(screen(terms.getWindow().getDecorView()).contains(terms.getString(R.string.terms)));
    }
}
