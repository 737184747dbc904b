/*
 * Robolectric tests that drive the sign-in, sign-up, OTP verification, password reset and logout
 * screens by typing and tapping in real activities, then check the screens, the session and the
 * backing store. Robolectric does not chain activities itself, so each test starts its first
 * screen directly and then starts by hand whichever Intent the previous screen fired. Assertions
 * read the fixture JsonObject again after a flow, so they rely on the store changing that same
 * object. register and resetPassword bundle multi-screen steps that two tests each run.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityOTP;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityRegister;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityResetPassword;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivitySplashScreen;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityProfile;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAddressDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, OTP, passwords and log out (S1 branches aside). */
public class LandingTest extends AppTest {

    @Before
    public void smsAllowed() {
        // Granted before every test because several flows take the code from an incoming SMS
        // (receiveSms) and then expect it in the OTP field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
    }

    @Test
    public void unverifiedUserVerifiesMobileWithTheSmsCodeAfterAResend() {
        // Role "3" is the customer role, as the role_id check on a newly registered customer shows
        // further down.
        JsonObject u = newUser("3");
        u.addProperty("verified", "0");
        signIn(u);
        C_ActivitySplashScreen splash = start(C_ActivitySplashScreen.class, new Intent());
        // Each poll advances the main looper clock by two seconds, so a delayed move away from the
        // splash can fire before the activity is seen finishing.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return splash.isFinishing();
        });
        C_ActivityOTP otp = start(C_ActivityOTP.class, nextStarted(splash));
        String mobile = u.get("mobile").getAsString();
        awaitOtpSent();
        // Two minutes of idle time passes the resend wait; the resend button is only asserted
        // visible after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.btn_resend).getVisibility());
        tap(otp, R.id.btn_resend);
        // Two toasts match the two SMS rows checked next: the first send and the resend.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, store().where("sms", "mobile", mobile).size());
        receiveSms(mobile);
        // The received SMS alone must fill the OTP field with the user's current code; nothing is
        // typed.
        assertEquals(u.get("otp").getAsString(), text(otp, R.id.et_otp));
        tap(otp, R.id.btn_verify);
        continueOnSuccess();
        assertEquals("1", u.get("verified").getAsString());
        assertEquals(CustomerActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        assertTrue(SessionLogin.getLoginSession());
    }

    /** From the login screen: sign up with this type (0 vendor, 1 customer), back at login once registered. */
    static C_ActivityOTP register(C_ActivityLogin login, int type, String mobile) {
        tap(login, R.id.tv_signup);
        Intent signUp = nextStarted(login);
        C_ActivityRegister r = start(C_ActivityRegister.class, signUp);
        type(r, R.id.et_first_name, "Asha");
        type(r, R.id.et_email, mobile + "@mail.example");
        type(r, R.id.et_mobile, mobile);
        tap(r, R.id.tv_type);
        // Picks the row at that adapter position in the account type dialog; position 0 is vendor
        // and 1 is customer.
        ProfileTest.pick(type);
        type(r, R.id.et_company_name, "Asha Motors");
        type(r, R.id.et_pwd, "pass12");
        type(r, R.id.et_confirm_pwd, "pass12");
        tap(r, R.id.cb_terms);
        tap(r, R.id.btn_register);
        idleUntil(r::isFinishing);
        // The register screen's result code is handed to login by hand; login then starts the OTP
        // screen that the next line opens.
        shadowOf(login).receiveResult(signUp, shadowOf(r).getResultCode(), null);
        return start(C_ActivityOTP.class, nextStarted(login));
    }

    static String newMobile() {
        // Ten digits starting with 7, made from the last nine digits of nanoTime; e.g. nanoTime
        // 123456789012345 gives "7" + "789012345" = "7789012345".
        String n = String.valueOf(System.nanoTime());
        return "7" + n.substring(n.length() - 9);
    }

    @Test
    public void customerRegistersFromTheGuestMenuAndVerifiesByTypingTheCode() {
        SessionLogin.logout();
        CustomerActivity home = start(CustomerActivity.class, new Intent());
        tap(home, R.id.tv_logout);
        C_ActivityLogin login = start(C_ActivityLogin.class, nextStarted(home));
        String mobile = newMobile();
        C_ActivityOTP otp = register(login, 1, mobile);
        JsonObject u = store().find("users", "mobile", mobile);
        assertEquals("0", u.get("verified").getAsString());
        awaitOtpSent();
        type(otp, R.id.et_otp, u.get("otp").getAsString());
        tap(otp, R.id.btn_verify);
        continueOnSuccess();
        assertTrue(otp.isFinishing());
        assertEquals("1", u.get("verified").getAsString());
        // Registering with type 1 must create a user with role_id "3" and a customers row holding
        // the first name.
        assertEquals("3", u.get("role_id").getAsString());
        assertEquals("Asha", store().find("customers", "user_id", u.get("id").getAsString()).get("first_name").getAsString());
        assertEquals(mobile, SessionLogin.getUser().getMobile());
        assertTrue(SessionLogin.getLoginSession());
    }

    @Test
    public void vendorRegistersWithCompanyNameAndGoesOnToTheBusinessAddress() {
        SessionLogin.logout();
        C_ActivityLogin login = start(C_ActivityLogin.class, new Intent());
        String mobile = newMobile();
        C_ActivityOTP otp = register(login, 0, mobile);
        awaitOtpSent();
        receiveSms(mobile);
        tap(otp, R.id.btn_verify);
        continueOnSuccess();
        assertEquals(V_ActivityAddressDetails.class.getName(), nextStarted(otp).getComponent().getClassName());
        JsonObject u = store().find("users", "mobile", mobile);
        assertEquals("1", u.get("verified").getAsString());
        assertEquals("Asha Motors", store().find("vendors", "user_id", u.get("id").getAsString()).get("company_name").getAsString());
    }

    @Test
    public void vendorLogsInAndReachesVendorHome() {
        JsonObject v = newUser("2");
        SessionLogin.logout();
        // A device token is stored before login; the last assertion expects the login to copy it
        // into the user's device_id.
        SessionLogin.saveToken("token-" + v.get("id").getAsString());
        C_ActivityLogin login = start(C_ActivityLogin.class, new Intent());
        type(login, R.id.et_uname, v.get("mobile").getAsString());
        type(login, R.id.et_pwd, "secret1");
        tap(login, R.id.btn_login);
        idleUntil(login::isFinishing);
        assertEquals(VendorActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(v.get("id").getAsString(), SessionLogin.getUser().getId());
        // The expected company name is "Parts " followed by the fixture first name with its first
        // four characters dropped, so it depends on how newUser names both fields.
        assertEquals("Parts " + v.get("first_name").getAsString().substring(4), SessionLogin.getVendor().getCompany_name());
        assertEquals("token-" + v.get("id").getAsString(), v.get("device_id").getAsString());
    }

    @Test
    public void loginRefusesAnEmptyMobileAndAWrongPassword() {
        SessionLogin.logout();
        C_ActivityLogin login = start(C_ActivityLogin.class, new Intent());
        // Only the password is filled, so the empty-mobile check must fire first and at once,
        // without idling.
        type(login, R.id.et_pwd, "secret1");
        tap(login, R.id.btn_login);
        assertEquals("Mobile is empty!", toast());
        type(login, R.id.et_uname, newUser("3").get("mobile").getAsString());
        type(login, R.id.et_pwd, "secret2");
        tap(login, R.id.btn_login);
        idleUntil(() -> "Wrong Mobile/Password!".equals(toast()));
        // A refused login must leave no session and keep the login screen open.
        assertTrue(!SessionLogin.getLoginSession() && !login.isFinishing());
    }

    @Test
    public void registerRefusesATakenMobileAndTheOtpScreenAWrongCode() {
        SessionLogin.logout();
        JsonObject taken = newUser("3");
        C_ActivityLogin login = start(C_ActivityLogin.class, new Intent());
        tap(login, R.id.tv_signup);
        C_ActivityRegister r = start(C_ActivityRegister.class, nextStarted(login));
        type(r, R.id.et_first_name, "Ravi");
        type(r, R.id.et_email, "ravi" + taken.get("email").getAsString());
        type(r, R.id.et_mobile, taken.get("mobile").getAsString());
        tap(r, R.id.tv_type);
        ProfileTest.pick(1);
        type(r, R.id.et_pwd, "pass12");
        // The mismatched confirmation is checked before the terms box, and the terms box before
        // the server call; each toast is asserted straight after its tap.
        type(r, R.id.et_confirm_pwd, "pass13");
        tap(r, R.id.btn_register);
        assertEquals("Password doesn't match!", toast());
        type(r, R.id.et_confirm_pwd, "pass12");
        tap(r, R.id.btn_register);
        assertEquals("Accept terms!", toast());
        tap(r, R.id.cb_terms);
        tap(r, R.id.btn_register);
        idleUntil(() -> "Mobile/Email is already taken!".equals(toast()));
        // The refused sign-up must not add a second row with that mobile.
        assertEquals(1, store().where("users", "mobile", taken.get("mobile").getAsString()).size());

        taken.addProperty("verified", "0");
        signIn(taken);
        // The OTP screen is opened directly with "from" set to "login", as after a sign-in by an
        // unverified user.
        C_ActivityOTP otp = start(C_ActivityOTP.class, new Intent().putExtra("from", "login"));
        awaitOtpSent();
        // Types a code that cannot match: "1111" when the real code is "0000", else "0000".
        type(otp, R.id.et_otp, taken.get("otp").getAsString().equals("0000") ? "1111" : "0000");
        tap(otp, R.id.btn_verify);
        idleUntil(() -> "Wrong OTP".equals(toast()));
        // After a wrong code the resend button is shown at once and the user stays unverified.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.btn_resend).getVisibility());
        assertEquals("0", taken.get("verified").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSmsCode() {
        JsonObject u = newUser("3");
        SessionLogin.logout();
        C_ActivityLogin login = start(C_ActivityLogin.class, new Intent());
        type(login, R.id.et_uname, u.get("mobile").getAsString());
        tap(login, R.id.tv_pwd);
        C_ActivityOTP otp = start(C_ActivityOTP.class, nextStarted(login));
        resetPassword(otp, u, "newpass1");
    }

    /** On the OTP screen of a password flow: the SMS code, then the new password twice. */
    static void resetPassword(C_ActivityOTP otp, JsonObject u, String pwd) {
        awaitOtpSent();
        receiveSms(u.get("mobile").getAsString());
        tap(otp, R.id.btn_verify);
        idleUntil(otp::isFinishing);
        C_ActivityResetPassword reset = start(C_ActivityResetPassword.class, nextStarted(otp));
        type(reset, R.id.et_pwd, pwd);
        tap(reset, R.id.btn_reset);
        assertEquals("Password is empty!", toast());
        type(reset, R.id.et_confirm_pwd, pwd);
        tap(reset, R.id.btn_reset);
        idleUntil(reset::isFinishing);
        assertEquals("Password updated successfully!", toast());
        assertEquals(pwd, u.get("password").getAsString());
    }

    @Test
    public void customerChangesPasswordFromProfile() {
        JsonObject u = newUser("3");
        signIn(u);
        C_ActivityProfile profile = start(C_ActivityProfile.class, new Intent());
        tap(profile, R.id.rl_change_password);
        C_ActivityOTP otp = start(C_ActivityOTP.class, nextStarted(profile));
        resetPassword(otp, u, "changed1");
    }

    @Test
    public void everyRoleLogsOutFromItsDrawer() {
        // Each row is the user, its home activity class and that home's logout view; the admin
        // drawer uses a different view id.
        Object[][] homes = {{newUser("3"), CustomerActivity.class, R.id.tv_logout}, {newUser("2"), VendorActivity.class, R.id.tv_logout}, {admin(), AdminActivity.class, R.id.ll_logout}};
        for (Object[] h : homes) {
            signIn((JsonObject) h[0]);
            Activity home = start((Class<? extends Activity>) h[1], new Intent());
            tap(home, (int) h[2]);
            // Logout asks for confirmation first; this presses the dialog's positive button.
            ProfileTest.ok();
            assertTrue(home.isFinishing() && !SessionLogin.getLoginSession());
            assertEquals(C_ActivityLogin.class.getName(), nextStarted(home).getComponent().getClassName());
        }
    }
}
