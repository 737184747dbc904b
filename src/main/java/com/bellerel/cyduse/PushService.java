package com.bellerel.cyduse;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bellerel.cyduse.admin.Activities.FCM.A_ActivityNotificationDetails;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Push messages: a new device token is kept, and marked unsent, for the home screens to send; a message of type
 * "enquiry", "order" or "product" adds one to its count in the "notification" preferences (eCount,
 * oCount, pCount, reset by the screens that show them), and every message is shown as a
 * notification whose tap opens A_ActivityNotificationDetails.
 */
public class PushService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SessionLogin.saveToken(token);
        SessionLogin.saveTokenStatus(false);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String type = String.valueOf(data.get("type"));
        String count = type.equals("enquiry") ? "eCount" : type.equals("order") ? "oCount" : type.equals("product") ? "pCount" : null;
        SharedPreferences pref = getSharedPreferences("notification", MODE_PRIVATE);
        if (count != null) pref.edit().putInt(count, pref.getInt(count, 0) + 1).apply();

        int id = (int) System.currentTimeMillis();
        Intent open = new Intent(this, A_ActivityNotificationDetails.class)
                .putExtra("title", data.get("title"))
                .putExtra("text", data.get("message"));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(this, "push")
                .setSmallIcon(R.drawable.cyduse_logo)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
