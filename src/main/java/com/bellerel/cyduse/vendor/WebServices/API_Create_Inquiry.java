/*
 * Sends a product inquiry to the enquiryProduct endpoint as a multipart form and reports the
 * outcome through ListenerCreate_Enquiry. add stores the files and the JSON parameter string in
 * instance fields, then starts an UploadTask. Its doInBackground calls uploadImage, which reads
 * those fields, builds the form, posts it with a blocking OkHttp call and parses the reply as
 * JSON; any exception makes it return null. onPostExecute then turns that result into one
 * callback.
 */
package com.bellerel.cyduse.vendor.WebServices;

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

public class API_Create_Inquiry {
    /**
     * TAG is static, so every instance's constructor writes the same value into one shared field.
     */
    public static String TAG = "", MODULE = "Create_Inquiry";

    private Activity mActivity;
    private API_Create_Inquiry.ListenerCreate_Enquiry mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.enquiryProduct;
    private String Params = "";

    public interface ListenerCreate_Enquiry {
        void createEnquirySuccess();

        void createEnquiryFailure(String error_msg);
    }

    public API_Create_Inquiry(Activity pActivity, API_Create_Inquiry.ListenerCreate_Enquiry pCallBack) {
        TAG = "Create_Inquiry";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pCallBack;
    }

    /**
     * Starts empty and is replaced by the list passed to add; uploadImage reads it from the
     * background thread.
     */
    ArrayList<File> listFiles = new ArrayList<>();

    /**
     * Params must be a JSON object string holding customer_id and is_custom_enquiry, plus either
     * the custom-vehicle keys or product_id. A missing key makes uploadImage return null, which
     * surfaces as the "Failed to update.!" failure. When the task reads the fields, they hold the
     * values of the latest call.
     */
    public void add(ArrayList<File> listFiles, String Params) {
        this.listFiles = listFiles;
        this.Params = Params;
        new UploadTask().execute();
    }

    /**
     * Parses the server reply as a JSONObject whatever the HTTP status; a non-JSON body, a network
     * error or a JSON error in Params is logged and gives null.
     */
    private JSONObject uploadImage() {

        try {
            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/*");
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            JSONObject object = new JSONObject(Params);
            builder.addFormDataPart("customer_id", "" + object.get("customer_id"));
            builder.addFormDataPart("is_custom_enquiry", "" + object.get("is_custom_enquiry"));
            // get returns the stored object, so only the string "1" matches; a numeric 1 in Params
            // is an Integer and takes the product_id branch.
            if(object.get("is_custom_enquiry").equals("1")){
                builder.addFormDataPart("made_by", "" + object.get("made_by"));
                builder.addFormDataPart("year", "" + object.get("year"));
                builder.addFormDataPart("model", "" + object.get("model"));
                builder.addFormDataPart("variant", "" + object.get("variant"));
                builder.addFormDataPart("engine", "" + object.get("engine"));
                builder.addFormDataPart("other_details", "" + object.get("other_details"));
                for (int i = 0; i < listFiles.size(); i++) {
                    builder.addFormDataPart("images[]", "image.png", RequestBody.create(MEDIA_TYPE_JPEG, listFiles.get(i)));
                }
                // With no files, a single empty text part named images is sent instead.
                if(listFiles.size()==0){
                    builder.addFormDataPart("images", "");
                }
            } else {
                builder.addFormDataPart("product_id", "" + object.get("product_id"));
            }
            RequestBody formBody = builder.build();

            // The finished body is copied into a buffer only so it can be logged; OkHttp writes it
            // again when the request is sent, reading each file a second time.
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();

            OkHttpClient client = new OkHttpClient();
            // execute blocks until the reply arrives, which is why this runs inside doInBackground
            // and not on the UI thread.
            Response response = client.newCall(request).execute();

            return new JSONObject(response.body().string());

        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
        }
        return null;
    }

    private class UploadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on
         * the UI thread.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result", "-->" + result);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                // Example: {"success":true} gives getString "true" and the success callback;
                // {"success":"false"} gives "Try again later!"; a reply without the key gives
                // "Response error from server.!".
                if (result == null) {
                    mCallBack.createEnquiryFailure("Failed to update.!");
                } else if (result.has("success")) {
                    if (result.getString("success").equalsIgnoreCase("true")) {
                        mCallBack.createEnquirySuccess();
                    } else {
                        mCallBack.createEnquiryFailure("Try again later!");
                    }
                } else {
                    mCallBack.createEnquiryFailure("Response error from server.!");
                }

            } catch (Exception e) {
                // An exception thrown by a callback is only printed, so no other callback follows.
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }
}
