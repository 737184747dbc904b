// Stand-in for the Razorpay checkout library, written from the app's calls.
// No payment service is behind it: every payment is answered as failed (unpaid).
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static final int PAYMENT_UNAVAILABLE = 2;

    public static void preload(Context context) {
    }

    public void open(Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity)
                .onPaymentError(PAYMENT_UNAVAILABLE, "Payment service unavailable: nothing was paid"));
    }
}
