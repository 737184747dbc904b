/*
 * Forwards the text of incoming SMS messages to a single listener set through a static method.
 * When a broadcast arrives and a listener is bound, every PDU in the intent's extras is decoded
 * and its body passed on; with no listener the broadcast is dropped.
 */
package com.bellerel.cyduse.admin.BroadcastRec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Static, so all receiver instances share it; a new bind replaces the old one, and binding
     * null stops delivery.
     */
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (mListener != null) {
            Bundle data = intent.getExtras();

            Object[] pdus = (Object[]) data.get("pdus");

            for (int i = 0; i < pdus.length; i++) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

                String sender = smsMessage.getDisplayOriginatingAddress();

                String messageBody = smsMessage.getMessageBody();

                //Pass on the text to our listener.
                mListener.messageReceived(messageBody);
            }
        }
    }

    public interface SmsListener {
        void messageReceived(String messageText);
    }

    /**
     * @param listener sets the listener
     */
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
