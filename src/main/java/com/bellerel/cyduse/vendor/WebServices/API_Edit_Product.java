/*
 * Edits a vendor's product through the editProductByVendor endpoint and turns the reply into one
 * ListenerEditProduct callback. add does not store the file list and JSON parameter string; it
 * hands them to a new UploadTask. In doInBackground the task copies them into the instance fields,
 * clears Str_Msg, calls uploadImage and captures its message, all while holding the outer
 * instance's lock. That lock keeps two tasks of one instance from overwriting each other's fields
 * between the copy and the upload. uploadImage builds the form, posts it with a blocking call and
 * returns the parsed reply or null.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a product edit as a multipart form with OkHttp on an AsyncTask. Results reach
 * ListenerEditProduct on the UI thread.
 */
public class API_Edit_Product {
    public static String TAG = "", MODULE = "Edit_Product";
    private Activity mActivity;
    private String Params = "";
    private API_Edit_Product.ListenerEditProduct mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.editProductByVendor;

    public interface ListenerEditProduct {
        void editProductSuccess();

        void editProductFailure(String error_msg);
    }

    public API_Edit_Product(Activity pActivity, API_Edit_Product.ListenerEditProduct pCallBack) {
        TAG = "Edit_Product";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pCallBack;
    }

    /**
     * Holds the files of the task currently inside the synchronized block; only that block assigns
     * it.
     */
    ArrayList<File> listFiles = new ArrayList<>();

    /**
     * Each call starts a separate task with its own references, so calls may overlap without
     * sharing inputs until the lock is taken.
     */
    public void add(ArrayList<File> listFiles, String Params) {
        new UploadTask(listFiles, Params).execute();
    }

    /**
     * Must run with the outer instance locked, since it reads listFiles and Params and writes
     * Str_Msg, which the calling task sets and reads around it.
     */
    private JSONObject uploadImage() {

        try {
            MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/*");
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Image parts are added before Params is parsed, but a bad Params string still fails
            // the whole build and returns null.
            for (int i = 0; i < listFiles.size(); i++) {
                builder.addFormDataPart("images[]", "image.png", RequestBody.create(MEDIA_TYPE_JPEG, listFiles.get(i)));
            }
            JSONObject object = new JSONObject(Params);
            builder.addFormDataPart("user_id", "" + object.get("user_id"));
            builder.addFormDataPart("role_id", "" + object.get("role_id"));
            builder.addFormDataPart("name", "" + object.get("name"));
            builder.addFormDataPart("part_number", "" + object.get("part_number"));
            builder.addFormDataPart("description", "" + object.get("description"));
            builder.addFormDataPart("made_by", "" + object.get("made_by"));
            builder.addFormDataPart("model", "" + object.get("model"));
            builder.addFormDataPart("variant", "" + object.get("variant"));
            builder.addFormDataPart("engine", "" + object.get("engine"));
            builder.addFormDataPart("year", "" + object.get("year"));
            builder.addFormDataPart("sale_price", "" + object.get("sale_price"));
            // unit_price is sent with the sale_price value; any unit_price key in Params is not
            // read.
            builder.addFormDataPart("unit_price", "" + object.get("sale_price"));
            builder.addFormDataPart("quantity", "" + object.get("quantity"));
            builder.addFormDataPart("brand", "" + object.get("brand"));
            builder.addFormDataPart("category_id", "" + object.get("category_id"));
            builder.addFormDataPart("sub_category_id", "" + object.get("sub_category_id"));
            builder.addFormDataPart("active", "" + object.get("active"));
            builder.addFormDataPart("product_id", "" + object.get("product_id"));
            // deleted_images is required and must be an array; each element becomes one
            // deleted_images[] part, and an empty array adds none. Example: [12, 15] gives two
            // parts, "12" and "15".
            JSONArray deletedImages = object.getJSONArray("deleted_images");
            for (int i = 0; i < deletedImages.length(); i++) {
                builder.addFormDataPart("deleted_images[]", "" + deletedImages.get(i));
            }
            // With no new files, a single empty images text part stands in for the file parts.
            if (listFiles.size() == 0) {
                builder.addFormDataPart("images", "");
            }
            RequestBody formBody = builder.build();

            // Copied into a buffer only for the log; the body is written again, re-reading each
            // file, when the request is sent.
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Response response = client.newCall(request).execute();

            // The body is parsed regardless of HTTP status; a non-JSON reply throws and lands in
            // the catch below.
            return new JSONObject(response.body().string());

        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            // Both catch blocks set the same message, which the task copies into msg before
            // releasing the lock.
            Str_Msg = "Response error from server.!";
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        return null;
    }

    private class UploadTask extends AsyncTask<Void, Void, Void> {

        JSONObject result = null;
        private final ArrayList<File> taskFiles;
        private final String taskParams;
        /**
         * Per-task copy of Str_Msg, so onPostExecute is not affected when another task later
         * clears or sets the shared field.
         */
        private String msg = "";

        UploadTask(ArrayList<File> taskFiles, String taskParams) {
            this.taskFiles = taskFiles;
            this.taskParams = taskParams;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Locks on the outer instance so that every read and write of the shared fields for
            // this upload happens without another task in between.
            synchronized (API_Edit_Product.this) {
                listFiles = taskFiles;
                Params = taskParams;
                Str_Msg = "";
                result = uploadImage();
                msg = Str_Msg;
            }
            Log.e("result", "-->" + result);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {
                if (result == null) {
                    // A null result carries the message left by uploadImage's catch blocks,
                    // "Response error from server.!"; "Failed to update.!" is the fallback when
                    // that message is empty.
                    mCallBack.editProductFailure(msg.isEmpty() ? "Failed to update.!" : msg);
                } else if (result.has("success")) {
                    // Example: {"success":"True"} matches ignoring case and gives the success
                    // callback; {"success":false} gives "Failed to update.!".
                    if (result.getString("success").equalsIgnoreCase("true")) {
                        mCallBack.editProductSuccess();
                    } else {
                        mCallBack.editProductFailure("Failed to update.!");
                    }
                } else {
                    mCallBack.editProductFailure("Response error from server.!");
                }

            } catch (Exception e) {
                // A callback that throws is only printed, so no second callback is made.
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }
}
