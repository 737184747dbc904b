/*
 * Sends a notification (receiver role, message, title) to the notification endpoint as a multipart
 * form POST using OkHttp, off the main thread. add stores its arguments in fields and starts an
 * UploadTask. The task's doInBackground calls uploadImage, which reads those fields, makes a
 * blocking call and parses the reply as JSON, or returns null if anything throws. onPostExecute
 * then reads that result on the main thread and calls one of the two listener methods.
 */
package com.bellerel.cyduse.admin.WebServices;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.bellerel.cyduse.admin.Constants.Constants_api;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class API_Send_Notification {

    public static String MODULE = "Send_Notification";

    private ListenerSendNotification mCallBack;
    private Activity mActivity;
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.sendNotification;

    ArrayList<File> listFiles = new ArrayList<File>();
    private String Params = "";


    public API_Send_Notification(Activity pActivity, ListenerSendNotification pListener) {
        TAG = "Send_Notification";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pListener;
    }

    /**
     * pParams must be a JSON object string with receiver_role, message and title keys; if any is
     * missing, uploadImage returns null and the listener gets "Failed to update.!".
     */
    public void add(ArrayList<File> pFiles, String pParams) {
        listFiles = pFiles;
        Params = pParams;
        new UploadTask().execute();
    }

    private class UploadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written by doInBackground on the worker thread and read by onPostExecute, which
         * AsyncTask runs only after doInBackground has returned.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... params) {

            result = uploadImage();
            Log.e("result", "-->" + result);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A null result comes from uploadImage's catch blocks.
                if (this.result == null) {
                    mCallBack.sentNotificationFailure("Failed to update.!");
                } else if (this.result.has("success")) {
                    // Uses equalsIgnoreCase, so "TRUE" succeeds, but unlike the delivery-number
                    // call, "1" is treated as failure.
                    if (this.result.getString("success").equalsIgnoreCase("true")) {
                        mCallBack.sentNotification();
                    } else {
                        mCallBack.sentNotificationFailure("Failed to update.!");
                    }
                } else {
                    mCallBack.sentNotificationFailure("Response error from server.!");
                }
            } catch (Exception e) {
                // Exceptions thrown by the listener methods are caught and printed here.
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    private JSONObject uploadImage() {
        try {
            MediaType.parse("image/*");
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            JSONObject jObject = new JSONObject(Params);

            // Appending "" turns any JSON value into form text, so a number 2 is sent as "2"; get
            // throws if the key is absent.
            builder.addFormDataPart("receiver_role", jObject.get("receiver_role") + "");
            builder.addFormDataPart("message", jObject.get("message") + "");
            builder.addFormDataPart("title", jObject.get("title") + "");

            RequestBody requestBody = builder.build();

            // to check the input parameters
            Buffer buffer = new Buffer();
            // The body is written to an in-memory Buffer only for logging; it is made of strings,
            // so OkHttp can still write it again when sending.
            requestBody.writeTo(buffer);
            Log.e("object", "--> " + jObject.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(requestBody)
                    .build();


            // execute blocks until the server replies, which is why this method runs only from
            // doInBackground; the HTTP status code is not checked.
            Response response = new OkHttpClient().newCall(request).execute();

            // A reply that is not JSON throws here and ends in the generic catch, so the method
            // returns null.
            JSONObject result = new JSONObject(response.body().string());
            return result;
        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
        }
        return null;
    }

    public interface ListenerSendNotification {
        public void sentNotification();

        public void sentNotificationFailure(String pStrerror);
    }


}
