/*
 * Uploads chat images together with message fields as a multipart form to the save-message
 * endpoint using OkHttp, then reports the result to a ListenerChatImage. add stores the files and
 * the JSON parameter text in fields and starts an UploadTask. The task's doInBackground calls
 * uploadImage, which builds and sends the form synchronously and returns the parsed JSON reply, or
 * null on any failure. onPostExecute then turns that value into a success or failure callback on
 * the UI thread.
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

public class API_Chat_Image {

    public static String MODULE = "Chat_Image";

    public static String TAG = "";

    private String Str_Msg = "";

    private String Str_Url = Constants_api.saveMessage;

    /**
     * Read by uploadImage on the background thread when the task runs, not when add is called, so
     * a second add before a task runs replaces what that task sends.
     */
    ArrayList<File> listFiles = new ArrayList<>();

    private String Params = "";

    private Activity mActivity;

    private ListenerChatImage mCallBack;

    public API_Chat_Image(Activity mActivity, ListenerChatImage mListener) {
        TAG = "Chat_Image";
        Log.d(MODULE, "Chat_Image");
        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * Params must be JSON object text that holds to, from, message and enquiry_id. If any of these
     * is missing, uploadImage returns null and the listener gets "Failed to update.!".
     */
    public void add(ArrayList<File> listFiles, String Params) {
        this.listFiles = listFiles;
        this.Params = Params;
        new API_Chat_Image.UploadTask().execute();
    }

    private class UploadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written on the background thread and read in onPostExecute; null stands for any upload,
         * network or parse failure.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... unused) {

            result = uploadImage();
            Log.e("result", "-->" + result);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (result == null) {
                    mCallBack.chatImageFailure("Failed to update.!");
                } else {
                    if (result.has("success")) {
                        String success = result.getString("success");
                        // This check ignores case, so "TRUE" also counts as success.
                        if (success.equalsIgnoreCase("true")) {
                            mCallBack.chatImageSuccess();
                        } else {
                            mCallBack.chatImageFailure("Failed to update.!");
                        }
                    } else {
                        // The reply parsed as JSON but has no "success" key.
                        mCallBack.chatImageFailure("Response error from server.!");
                    }
                }
            } catch (Exception e) {
                // Exceptions here, including any thrown by the listener, are only printed, and no
                // further callback is made.
                e.printStackTrace();
            }
            super.onPostExecute(unused);
        }
    }

    private JSONObject uploadImage() {


        try {

            // Every file part gets this wildcard image type and the fixed file name image.png,
            // whatever the file holds.
            okhttp3.MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");

            MultipartBody.Builder requestBody = null;

            okhttp3.RequestBody formBody = null;

            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (int i = 0; i < listFiles.size(); i++) {

                requestBody.addFormDataPart("uploads", "image.png",
                        RequestBody.create(MEDIA_TYPE_PNG, listFiles.get(i)));

            }

            JSONObject object = new JSONObject(Params);

            // Concatenating with "" turns any JSON value into text. object.get throws if a key is
            // absent, which sends control to the generic catch.
            requestBody.addFormDataPart("to", "" + object.get("to"));
            requestBody.addFormDataPart("from", "" + object.get("from"));
            requestBody.addFormDataPart("message", "" + object.get("message"));
            requestBody.addFormDataPart("enquiry_id", "" + object.get("enquiry_id"));


            // With no files, an empty text "uploads" field is sent, so the form carries that field
            // name either way.
            if (listFiles.size() == 0) {
                requestBody.addFormDataPart("uploads", "");

            }

            formBody = requestBody.build();


            // Writing the body into a buffer only for logging reads every file once before the
            // real send.
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);
            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());


            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();

            OkHttpClient client = new OkHttpClient();

            // Blocks the calling thread until the reply arrives; here that is the task's
            // background thread.
            Response response = client.newCall(request).execute();

            // A body that is not a JSON object throws and is caught below, giving null.
            JSONObject result = new JSONObject(response.body().string());


            return result;

        } catch (UnknownHostException | UnsupportedEncodingException e) {
            // Both catch blocks only log, and the method then returns null.
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
        }


        return null;

    }


    public interface ListenerChatImage {
        // this is for callback
        public void chatImageSuccess();

        public void chatImageFailure(String msg);
    }
}
