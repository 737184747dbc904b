/*
 * Robolectric tests of the launch screen's routing. Each test sets up the session or the stored
 * data, starts C_ActivitySplashScreen with an empty intent, advances the main looper until the
 * splash finishes, then checks which activity nextStarted reports. One test instead adds a higher
 * version row and expects an upgrade dialog that keeps the splash in place. Another stops the test
 * server so that API_Get_Version reports the app's no-internet string. Tests that change the
 * shared store or server put them back in finally blocks.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Models.Version;
import com.bellerel.cyduse.admin.WebServices.API_Get_Version;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityOTP;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivitySplashScreen;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAccountDetails;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAddressDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void guestStartOpensCustomerHomeAfterVersionCheck() {
        // Logging out first makes the splash take the guest path, whatever session an earlier test
        // left behind.
        SessionLogin.logout();
        C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
        // Each poll moves the looper clock on by two seconds, so delayed work the splash posts
        // gets to run; the wait ends once the splash is finishing.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return splash.isFinishing();
        });
        Intent next = nextStarted(splash);
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        // The test builds the next screen itself from the intent the splash sent, and treats it as
        // loaded once "Search" appears.
        CustomerActivity home = start(CustomerActivity.class, next);
        idleUntil(() -> screen(home.getWindow().getDecorView()).contains("Search"));
        System.out.println("First screen (" + home.getClass().getSimpleName() + "): " + screen(home.getWindow().getDecorView()));
    }

    @Test
    public void signedInVendorStartsAtVendorHome() {
        // A user made with "2", as the vendor tests make vendors; signing it in is the only
        // difference from the guest case.
        signIn(newUser("2"));
        C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return splash.isFinishing();
        });
        assertEquals(VendorActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newerServerVersionAsksToUpgrade() {
        JsonObject v = new JsonObject();
        v.addProperty("version", "1.7");
        // A stored version of 1.7 counts as newer, so the splash must stop at the upgrade dialog.
        store().table("versions").add(v);
        try {
            C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Upgrade new version to proceed!", d.getContentView().getText().toString());
            // Three more seconds pass with the dialog open and nothing started, so the dialog
            // blocks the route rather than only delaying it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(null, nextStarted(splash));
        } finally {
            // Removes the added row by its index, size minus one, so later tests see the versions
            // table as before.
            store().table("versions").remove(store().table("versions").size() - 1);
        }
    }

    @Test
    public void unreachableServerEndsInTheAppsNoInternetText() {
        // With the server stopped the request cannot connect; the finally block restarts it even
        // when an assertion fails.
        server.stop();
        try {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            // A one-element array lets the anonymous listener record the outcome; "answered" on
            // success also ends the wait and then fails the comparison.
            String[] failure = {null};
            new API_Get_Version(a, new API_Get_Version.ListenerGetVersion() {
                public void getVersions(ArrayList<Version> versions) { failure[0] = "answered"; }
                public void getVersionFailure(String msg) { failure[0] = msg; }
            }).get();
            idleUntil(() -> failure[0] != null);
            assertEquals(a.getString(R.string.msg_no_internet), failure[0]);
        } finally {
            startServer();
        }
        // Version rows are still there after the restart, so stopping the server keeps its data.
        assertTrue(store().rows("versions").size() > 0);
    }

    @Test
    public void splashRoutesAdminUnverifiedUsersAndVendorsStillOnboarding() {
        // Three vendors, each then changed to lack one step: a verified flag of 0, a null address,
        // or no account row.
        JsonObject unverified = newUser("2"), noAddress = newUser("2"), noAccount = newUser("2");
        unverified.addProperty("verified", "0");
        store().find("vendors", "user_id", noAddress.get("id").getAsString()).add("address", JsonNull.INSTANCE);
        String vendorId = store().find("vendors", "user_id", noAccount.get("id").getAsString()).get("id").getAsString();
        store().table("vendor_accounts").remove(store().find("vendor_accounts", "vendor_id", vendorId));
        // Each pair gives a signed-in user and the activity the splash must open for it.
        Object[][] routes = {{admin(), AdminActivity.class}, {unverified, C_ActivityOTP.class}, {noAddress, V_ActivityAddressDetails.class}, {noAccount, V_ActivityAccountDetails.class}};
        for (Object[] r : routes) {
            signIn((JsonObject) r[0]);
            C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
            idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                return splash.isFinishing();
            });
            Intent next = nextStarted(splash);
            assertEquals(((Class<?>) r[1]).getName(), next.getComponent().getClassName());
            // Only the OTP route is checked for the extra from = login.
            if (r[0] == unverified) assertEquals("login", next.getStringExtra("from"));
        }
    }
}
