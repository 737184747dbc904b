/*
 * Uploads a product edit as a multipart form, made of any number of image files plus fields copied
 * from a JSON string, and reports the outcome to a listener. add stores the files and the JSON
 * text in fields and starts an AsyncTask. The task's doInBackground runs uploadImage off the main
 * thread, and onPostExecute then reads the stored result on the main thread and picks which
 * callback to fire. uploadImage returns null on any exception after writing a message to Str_Msg,
 * which onPostExecute passes on. The OkHttp call blocks, which is why it runs inside the
 * background task.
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

public class API_Admin_Edit_Product {
    /**
     * editProductSuccess carries no data; editProductFailure receives either a message taken from
     * the server reply or fixed text.
     */
    public interface ListenerEditProduct {
        void editProductSuccess();
        void editProductFailure(String result);
    }
    private ListenerEditProduct mCallBack;
    public static String MODULE = "Edit_Product";
    public static String TAG="";
    private String Str_Url = Constants_api.editProductByAdmin;
    private String Str_Msg="";
    private Activity mActivity;
    /**
     * Images to attach; add replaces it with the caller's list itself, not a copy.
     */
    ArrayList<File> listFiles = new ArrayList<>();
    /**
     * JSON text whose keys become form fields in uploadImage.
     */
    private String Params = "";
    public API_Admin_Edit_Product(Activity mActivity, ListenerEditProduct mCallBack) {
        TAG = "Edit_Product";
        Log.d(MODULE, "Edit_Product");
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }
    /**
     * Both fields are set before execute is called, because uploadImage reads them on the task's
     * worker thread.
     */
    public void add(ArrayList<File> listFiles, String params) {
        this.listFiles = listFiles;
        Params = params;
        new UploadTask().execute();
    }
    private class UploadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result", "-->" + result);
            return null;
        }

        @Override
        protected void onPostExecute(Void feed) {
            try {
                // A null result comes from uploadImage's catch blocks, and those have stored the
                // failure message in Str_Msg.
                if (result == null) {
                    mCallBack.editProductFailure(Str_Msg.isEmpty() ? "Failed to update.!" : Str_Msg);
                }else {
                    if (result.has("success")) {
                        // Compared case-insensitively, so "True" and "TRUE" also count as success.
                        if (result.getString("success").equalsIgnoreCase("true")) {
                            mCallBack.editProductSuccess();
                        } else if (result.has("result") && result.get("result") instanceof JSONObject) {
                            if (result.getJSONObject("result").has("product"))
                                mCallBack.editProductFailure(result.getJSONObject("result").getString("product"));
                            else
                                mCallBack.editProductFailure("Failed to update.!");
                        } else {
                            mCallBack.editProductFailure("Failed to update.!");
                        }
                    } else {
                        mCallBack.editProductFailure("Response error from server.!");
                    }
                }
            } catch (Exception e) {
                // A JSON error while reading the reply is only printed, and no callback fires in
                // that case.
                e.printStackTrace();
            }
            super.onPostExecute(feed);
        }
    }
    /**
     * Returns the server reply as JSON, or null after storing a failure message.
     */
    private JSONObject uploadImage() {
        JSONObject object = null;
        try {

            MediaType mediaType = MediaType.parse("image/*");
            MultipartBody.Builder builder =
                    new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
            for(int i = 0; i < listFiles.size(); i++){
                builder.addFormDataPart("images[]","image.png", RequestBody.create(mediaType, listFiles.get(i)));
            }
            // Params must parse as JSON. The nine fields below are read with get, which throws if
            // a key is absent, so a missing key ends in the catch and uploadImage returns null.
            object = new JSONObject(Params);
            // Joining with an empty string turns any JSON value, including numbers, booleans and
            // JSONObject.NULL, into its text form.
            builder.addFormDataPart("user_id", ""+object.get("user_id"));
            builder.addFormDataPart("role_id", ""+object.get("role_id"));

            builder.addFormDataPart("sale_price", ""+object.get("sale_price"));

            builder.addFormDataPart("unit_price", ""+object.get("unit_price"));

            builder.addFormDataPart("quantity", ""+object.get("quantity"));

            builder.addFormDataPart("active", ""+object.get("active"));

            builder.addFormDataPart("description", ""+object.get("description"));

            builder.addFormDataPart("product_id", ""+object.get("product_id"));

            builder.addFormDataPart("vin_number", ""+object.get("vin_number"));
            // Optional fields are sent only when their key exists in the JSON.
            if (object.has("is_block_listed"))
                builder.addFormDataPart("is_block_listed", ""+object.get("is_block_listed"));

            if (object.has("name"))
                builder.addFormDataPart("name", ""+object.get("name"));
            if (object.has("part_number"))
                builder.addFormDataPart("part_number", ""+object.get("part_number"));
            if (object.has("made_by"))
                builder.addFormDataPart("made_by", ""+object.get("made_by"));
            if (object.has("model"))
                builder.addFormDataPart("model", ""+object.get("model"));
            if (object.has("variant"))
                builder.addFormDataPart("variant", ""+object.get("variant"));
            if (object.has("engine"))
                builder.addFormDataPart("engine", ""+object.get("engine"));
            if (object.has("year"))
                builder.addFormDataPart("year", ""+object.get("year"));
            if (object.has("brand"))
                builder.addFormDataPart("brand", ""+object.get("brand"));
            if (object.has("category_id"))
                builder.addFormDataPart("category_id", ""+object.get("category_id"));
            if (object.has("sub_category_id"))
                builder.addFormDataPart("sub_category_id", ""+object.get("sub_category_id"));
            // With no files, an empty text field named "images", without brackets, is added in
            // place of the image parts.
            if (listFiles.size()==0){
                builder.addFormDataPart("images", "");
            }
            MultipartBody requestBody = builder.build();
            //Create request
            Buffer buffer = new Buffer();
            // The body is written once into this buffer just so it can be logged, and written
            // again when OkHttp sends it, so each image file is read twice.
            requestBody.writeTo(buffer);
            Log.e("object", "--> "+object.toString());
            Log.e("formBody", "--> "+buffer.readUtf8().toString());
            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(requestBody)
                    .build();

            // Each upload builds a new client.
            OkHttpClient client = new OkHttpClient();

            // Execute the request and get the response.
            Response response = client.newCall(request).execute();
            // Blocks until the reply arrives. The body is parsed as JSON whatever the HTTP status,
            // and a non-JSON body throws into the catch below.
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
