package com.bellerel.cyduse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the admin catalogue tests: the admin's home, products on the server, lists and dialogs. */
abstract class AdminBase extends AppTest {

    /** The admin home (drawer and dashboard), signed in as the admin. */
    static AdminActivity home() {
        signIn(admin());
        return start(AdminActivity.class, new Intent());
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes no second click before that). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view and builds the screen it started. */
    static <T extends Activity> T open(Activity a, View v, Class<T> cls) {
        tap(v);
        Intent next = nextStarted(a);
        if (!next.getComponent().getClassName().equals(cls.getName())) throw new AssertionError("started " + next);
        return start(cls, next);
    }

    static <T extends Activity> T open(Activity a, int id, Class<T> cls) {
        return open(a, a.findViewById(id), cls);
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static JsonObject json(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    /** A catalogue product the admin added on the server (Hyundai i20 2016 Asta 1.2 Petrol, brakes / pads unless given). */
    static JsonObject product(String name, String... keyValues) {
        JsonObject p = new JsonObject();
        String[] kv = {"user_id", "15", "role_id", "1", "name", name, "part_number", "PN" + System.nanoTime(), "brand", "Bosch",
                "description", name + " for i20", "made_by", "1", "model", "21", "year", "31", "variant", "41", "engine", "51",
                "category_id", "61", "sub_category_id", "71", "sale_price", "450", "unit_price", "500", "quantity", "",
                "vin_number", "VIN1", "active", "1", "is_block_listed", "0"};
        for (int i = 0; i < kv.length; i += 2) p.addProperty(kv[i], kv[i + 1]);
        for (int i = 0; i < keyValues.length; i += 2) p.addProperty(keyValues[i], keyValues[i + 1]);
        JsonObject r = post("product/add", p);
        if (!r.get("success").getAsBoolean()) throw new AssertionError(r);
        return store().find("products", "part_number", p.get("part_number").getAsString());
    }

    /** The shown text view holding exactly this text (null when none is shown). */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The list row showing this text. */
    static View row(Activity a, String text) {
        return row(find(a, text));
    }

    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Searches the list for the text, again while the list reloads, and gives the row that shows it. */
    static View search(Activity a, String text) {
        SearchView box = a.findViewById(R.id.searchView1);
        long[] next = {0};
        idleUntil(() -> {
            if (find(a, text) != null) return true;
            if (System.currentTimeMillis() > next[0]) {
                box.setQuery("", false);
                box.setQuery(text, false);
                next[0] = System.currentTimeMillis() + 300;
            }
            return false;
        });
        return row(a, text);
    }

    /** Presses the list row long with the finger, and gives the one screen it started (null: none). */
    static Intent longPress(Activity a, View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = nextStarted(a);
        if (nextStarted(a) != null) throw new AssertionError("two screens started");
        return next;
    }

    /** Swipes the list row to the left with the finger. */
    static void swipe(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 10 - i * w / 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, -10, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The view of this id on the page (fragment) of this class. */
    static View page(FragmentActivity a, Class<?> fragment, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError("no " + fragment);
    }

    /** Picks each item in turn from the list dialog the view opens. */
    static void pick(Activity a, Object... idThenItem) {
        for (int i = 0; i < idThenItem.length; i += 2) {
            tap(a, (Integer) idThenItem[i]);
            choose((String) idThenItem[i + 1]);
        }
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's OK. */
    static void ok() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Taps the item of the latest list dialog. */
    static void choose(String item) {
        tap(row(find(dialog().getRecyclerView(), item)));
    }
}
