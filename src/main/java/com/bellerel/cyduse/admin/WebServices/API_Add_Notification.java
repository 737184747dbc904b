/*
 * Creates a notification (recipient, title, description, expiry date and optional images) by
 * posting a multipart form to the notification-create endpoint, and reports the result through
 * ListenerAddNotification. add saves the files and a JSON string of values, then UploadTask runs
 * uploadImage in the background. onPostExecute handles the parsed reply on the UI thread. Str_Msg
 * is written by uploadImage when it fails and read by onPostExecute as the failure text.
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

public class API_Add_Notification {

    public static String MODULE = "Add_Notification";
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.notificationCreate;
    // Interface Listener for APIs
    public interface ListenerAddNotification {
        void addNotificationSuccess();
        void addNotificationFailure(String Str_Success);
    }

    private ListenerAddNotification mCallBack;
    private Activity mActivity;

    public API_Add_Notification(Activity mActivity, ListenerAddNotification mListener) {
        TAG = "Add_Notification";
        Log.d(MODULE, TAG);

        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }
    /**
     * Refers to the caller's list rather than a copy.
     */
    ArrayList<File> listFiles = new ArrayList<>();
    private String Params = "";
    /**
     * Params must be a JSON object string with the keys to, description, title and expiry_date;
     * each call starts a new task.
     */
    public void add(ArrayList<File> listFiles, String Params) {
        this.listFiles = listFiles;
        this.Params = Params;

        new API_Add_Notification.UploadTask().execute();
    }

    private class UploadTask extends AsyncTask<Void, Void, Void>{
        JSONObject result = null;
        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result","-->"+result);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // A null result only follows a caught exception in uploadImage, which first sets
                // Str_Msg to "Response error from server.!".
                if (result == null) {
                    mCallBack.addNotificationFailure(Str_Msg);
                } else {
                    if(result.has("success")) {
                        // "true" in any letter case means success; any other value gives the
                        // generic failure text.
                        if (result.getString("success").equalsIgnoreCase("true"))
                            mCallBack.addNotificationSuccess();
                        else
                            mCallBack.addNotificationFailure("Failed to update.!");
                    }
                    else {
                        mCallBack.addNotificationFailure("Response error from server.!");
                    }
                }
            }
            catch (Exception e) {
                // An exception thrown by the listener is only printed.
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Returns the parsed reply, or null after logging any exception.
     */
    private JSONObject uploadImage() {

        try {
            final MediaType MEDIA_TYPE = MediaType.parse("image/*");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Each file becomes an "images[]" part named image.png; with no files, an empty
            // "images" field is added instead.
            for(int i=0;i<listFiles.size();i++) {
                builder.addFormDataPart("images[]", "image.png", RequestBody.create(MEDIA_TYPE, listFiles.get(i)));
            }

            // Each of the four keys must be present, or get throws and the upload returns null.
            JSONObject object = new JSONObject(Params);
            builder.addFormDataPart("to", "" + object.get("to"));
            builder.addFormDataPart("description", "" + object.get("description"));
            builder.addFormDataPart("title", "" + object.get("title"));
            builder.addFormDataPart("expiry_date", "" + object.get("expiry_date"));

            if(listFiles.size()==0)
                builder.addFormDataPart("images","");

            RequestBody formBody = builder.build();

            // Serialized into a buffer only for the log, so every image file is read one extra
            // time.
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());

            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();
            // Synchronous call on the background thread; the HTTP status is ignored, and any JSON
            // body counts as a reply.
            Response response = new OkHttpClient().newCall(request).execute();
            return new JSONObject(response.body().string());
        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        return null;
    }

}
