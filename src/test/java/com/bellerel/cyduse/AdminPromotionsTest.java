/*
 * Exercises admin promotions and push messages. One test adds a promotion with an expiry date and
 * a picture, edits it, then deletes it by swiping its row, checking the stored notification after
 * each step. Another sends a push to vendors and follows it through PushService to the
 * notification the vendor opens. The last feeds PushService a new token and typed messages and
 * checks the saved token and per-type counters. pickPicture and swipe play the part of the gallery
 * and of a finger on the list.
 */
package com.bellerel.cyduse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.FCM.A_ActivityNotification;
import com.bellerel.cyduse.admin.Activities.FCM.A_ActivityNotificationDetails;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityAddNotification;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityEditNotification;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityNotifications;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AdminPromotionsTest extends AdminOpsTest {

    /** Picks a new picture through the image view, the storage permission and the gallery. */
    static void pickPicture(Activity a) throws Exception {
        // A real 8×6 PNG is written to the cache so the screen has actual image bytes to upload.
        File f = File.createTempFile("pic", ".png", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting the storage permission first means no permission prompt interrupts the tap.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a, R.id.iv_notification);
        choose("Gallery");
        // The gallery's answer is handed back by hand as a result carrying the file's URI.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Swipes the row off to the left with the finger. */
    static void swipe(RecyclerView l, int pos) {
        View row = l.findViewHolderForAdapterPosition(pos).itemView;
        // The finger starts at 90% of the list's width, halfway down the row.
        float y = row.getTop() + row.getHeight() / 2f, x = l.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 8% of the width each, 10 ms apart, carry the finger 80% to the left.
        for (int i = 1; i <= 10; i++) l.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * l.getWidth() * 0.08f, y, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - l.getWidth() * 0.8f, y, 0));
        // Two seconds of looper time let the swipe animation and what follows it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void adminAddsEditsAndDeletesPromotion() throws Exception {
        String subject = "Brake week " + System.nanoTime();
        // An expiry 40 days ahead keeps the promotion in the future.
        LocalDate expiry = LocalDate.now().plusDays(40);
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_notification_mgmt);
        A_ActivityNotifications promotions = start(A_ActivityNotifications.class, nextStarted(home));
        RecyclerView l = promotions.findViewById(R.id.recycler_view);
        // Either an adapter or the empty view shows that the first load has finished.
        idleUntil(() -> l.getAdapter() != null || promotions.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        tap(promotions, R.id.fb_add);
        Intent toAdd = nextStarted(promotions);
        A_ActivityAddNotification add = start(A_ActivityAddNotification.class, toAdd);
        tap(add, R.id.tv_type);
        choose("Customer");
        type(add, R.id.et_subject, subject);
        type(add, R.id.et_message, "20% off brake pads");
        tap(add, R.id.btn_add);
        // Subject, message and type are set, but saving is refused until an expiry date is chosen.
        assertEquals("Select expiry date!", toast());
        tap(add, R.id.tv_expiry);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        pickPicture(add);
        tap(add, R.id.btn_add);
        confirm();
        idleUntil(add::isFinishing);
        assertEquals("Added successfully!", toast());
        JsonObject stored = store().find("notifications", "title", subject);
        // The Customer type is stored as role "3".
        assertEquals("3", stored.get("role_id").getAsString());
        assertEquals(expiry.toString(), stored.get("expiry_date").getAsString());
        String firstImage = stored.getAsJsonArray("notification_images").get(0).getAsJsonObject().get("url").getAsString();
        // The picture's URL maps to stored bytes, so the upload carried content.
        assertTrue(store().files.get(firstImage).length > 0);

        shadowOf(promotions).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        // The new promotion is shown first in the list, type then subject.
        idleUntil(() -> screen(l).startsWith("Customer | " + subject));
        tapRow(l, 0, 0);
        Intent toEdit = nextStarted(promotions);
        A_ActivityEditNotification edit = start(A_ActivityEditNotification.class, toEdit);
        assertEquals(subject, text(edit, R.id.et_subject));
        type(edit, R.id.et_subject, subject + " extended");
        pickPicture(edit);
        tap(edit, R.id.btn_add);
        confirm();
        idleUntil(edit::isFinishing);
        assertEquals("Edited successfully!", toast());
        // stored is the live row, so after the edit it already shows the new title.
        assertEquals(subject + " extended", stored.get("title").getAsString());
        assertEquals(expiry.toString(), stored.get("expiry_date").getAsString());
        // The edit replaces the picture rather than adding one: still one image, under a new URL.
        assertEquals(1, stored.getAsJsonArray("notification_images").size());
        assertNotEquals(firstImage, stored.getAsJsonArray("notification_images").get(0).getAsJsonObject().get("url").getAsString());

        shadowOf(promotions).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        idleUntil(() -> screen(l).startsWith("Customer | " + subject + " extended"));
        // Left alone in the store, so deleting it empties the list.
        store().table("notifications").asList().removeIf(n -> n != stored);
        swipe(l, 0);
        confirm();
        // The confirmation toast follows the server's answer, so the test waits for it.
        idleUntil(() -> "Deleted successfully!".equals(toast()));
        idleUntil(() -> promotions.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // With the only promotion gone the list shows nothing.
        assertEquals("", screen(l));
        assertEquals(null, store().find("notifications", "id", stored.get("id").getAsString()));
    }

    @Test
    public void adminSendsPushThatVendorOpens() {
        JsonObject vendor = newUser("2");
        String subject = "Stock check " + System.nanoTime();
        signIn(admin());
        AdminActivity home = start(AdminActivity.class, new Intent());
        tap(home, R.id.ll_notification);
        A_ActivityNotification push = start(A_ActivityNotification.class, nextStarted(home));
        tap(push, R.id.tv_type);
        choose("Vendor");
        type(push, R.id.et_subject, subject);
        tap(push, R.id.btn_send);
        // A subject alone is not enough; an empty message is refused before the confirmation
        // dialog.
        assertEquals("Message is empty!", toast());
        type(push, R.id.et_message, "Update your quantities by Friday");
        tap(push, R.id.btn_send);
        confirm();
        idleUntil(() -> "Notification sent successfully!".equals(toast()));
        // After sending, the subject field is cleared for the next message.
        assertEquals("", text(push, R.id.et_subject));
        JsonObject sent = store().pushes().get(store().pushes().size() - 1).getAsJsonObject();
        // Choosing Vendor sends with receiver role "2", and the vendor's id appears among the
        // quoted user ids.
        assertEquals("2", sent.get("receiver_role").getAsString());
        assertEquals(subject, sent.get("title").getAsString());
        assertTrue(sent.getAsJsonArray("user_ids").toString().contains("\"" + vendor.get("id").getAsString() + "\""));

        // The push host hands the message to the vendor's device; the vendor taps its notification.
        Robolectric.buildService(PushService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", subject).putExtra("message", sent.get("message").getAsString())).create().startCommand(0, 1);
        // The last posted notification is the one the service just built; its content intent holds
        // the intent that opens the details.
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent opened = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        A_ActivityNotificationDetails details = start(A_ActivityNotificationDetails.class, opened);
        assertEquals(subject, text(details, R.id.tv_title_notification));
        assertEquals("Update your quantities by Friday", text(details, R.id.tv_mes));
    }

    @Test
    public void pushServiceKeepsNewTokenAndCountsTypedMessages() {
        // The new-token event makes the service save the token where SessionLogin reads it.
        Robolectric.buildService(PushService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-42")).create().startCommand(0, 1);
        assertEquals("tok-42", SessionLogin.getToken());
        android.content.SharedPreferences counts = RuntimeEnvironment.getApplication().getSharedPreferences("notification", Context.MODE_PRIVATE);
        // Counts are read first so that messages from earlier tests don't affect the comparison.
        int orders = counts.getInt("oCount", 0), enquiries = counts.getInt("eCount", 0);
        for (String type : new String[]{"order", "order", "enquiry", "news"})
            Robolectric.buildService(PushService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                    .putExtra("type", type).putExtra("title", "New " + type).putExtra("message", "See the app")).create().startCommand(0, 1);
        // Two order messages add 2 to oCount, one enquiry message adds 1 to eCount, and the news
        // message raises neither, with pCount left at 0.
        assertEquals(orders + 2, counts.getInt("oCount", 0));
        assertEquals(enquiries + 1, counts.getInt("eCount", 0));
        assertEquals(0, counts.getInt("pCount", 0));
    }
}
