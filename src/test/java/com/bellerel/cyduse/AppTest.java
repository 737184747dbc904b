package com.bellerel.cyduse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Login;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.Store;
import server.StubServer;

/** Base of the app's tests: one stand-in server per test JVM, the app's base URL pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    protected static int port;

    /** ButterKnife lets one click through until the main looper runs; a test that ended right after a click leaves it shut. */
    @Before
    public void clicksOpen() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    static {
        // Given a running server's URL (README: start the app against it), use that one instead.
        if (System.getProperty("cyduse.baseUrl") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            startServer();
            System.setProperty("cyduse.baseUrl", "http://127.0.0.1:" + port + "/");
        }
    }

    protected static void startServer() {
        try {
            server = StubServer.start(port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static Store store() {
        return StubServer.store();
    }

    private static int users;

    /** POSTs JSON to the stand-in server as the app would, and returns its reply. */
    protected static JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cyduse.baseUrl") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A new verified user of the role ("2" vendor, with business address and bank account; "3" customer), registered on the server. */
    protected static JsonObject newUser(String role) {
        String n = String.valueOf(800000000 + (System.nanoTime() / 1000 % 100000) * 1000 + ++users);
        JsonObject r = new JsonObject();
        r.addProperty("role_id", role);
        r.addProperty("first_name", "User" + users);
        r.addProperty("mobile", "9" + n.substring(n.length() - 9));
        r.addProperty("email", "user" + n + "@mail.example");
        r.addProperty("password", "secret1");
        r.addProperty("company_name", "Parts " + users);
        JsonObject user = post("users/register", r).getAsJsonObject("result").getAsJsonObject("user");
        JsonObject stored = store().find("users", "id", user.get("id").getAsString());
        stored.addProperty("verified", "1");
        if (role.equals("2")) {
            JsonObject v = new JsonObject();
            v.addProperty("user_id", user.get("id").getAsString());
            v.addProperty("address", "1 Garage Road");
            v.addProperty("account_no", "12345678");
            v.addProperty("bank_name", "State Bank");
            post("vendor/saveAddress", v);
            post("vendor/saveAccountDetails", v);
        }
        return stored;
    }

    /** Signs the user in (password "secret1", or the admin's) through the app's own login call, which stores the session. */
    protected static void signIn(JsonObject user) {
        SessionLogin.logout();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] done = {false};
        JsonObject p = new JsonObject();
        p.addProperty("username", user.get("username").getAsString());
        p.addProperty("password", user.get("password").getAsString());
        new API_Login(a, new API_Login.ListenerLogin() {
            public void loginSuccess() { done[0] = true; }
            public void loginFailure(String errorMsg) { throw new AssertionError(errorMsg); }
        }).login(p.toString());
        idleUntil(() -> done[0]);
    }

    /** The seeded admin (user id 15). */
    protected static JsonObject admin() {
        return store().find("users", "id", "15");
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The texts a user sees on a view tree, in order. */
    protected static String screen(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            return t == null ? "" : t + " | ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(screen(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    /** The last SMS the server sent to this mobile, received by the device as the platform broadcasts it. */
    protected static void receiveSms(String mobile) {
        java.util.List<JsonObject> sent = store().where("sms", "mobile", mobile);
        String text = sent.get(sent.size() - 1).get("text").getAsString();
        byte[] submit = android.telephony.SmsMessage.getSubmitPdu(null, "5554", text, false).encodedMessage, pdu = new byte[submit.length + 1];
        System.arraycopy(submit, 0, pdu, 1, submit.length);
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the frame after it: ButterKnife takes no further click until the main looper has run. */
    static void tap(Activity a, int id) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Continue on the success dialog (item_success) once it shows. */
    protected static void continueOnSuccess() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
    }

    /** Waits until the OTP screen says the code was sent. */
    protected static void awaitOtpSent() {
        idleUntil(() -> "OTP sent to your mobile!".equals(toast()));
    }
}
