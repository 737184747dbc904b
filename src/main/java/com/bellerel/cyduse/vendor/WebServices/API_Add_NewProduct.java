/*
 * Sends a vendor's new product to the server as one multipart form POST that carries image files
 * plus fields read from a JSON text. add stores the file list and JSON text in fields and starts
 * an UploadTask, whose doInBackground runs uploadImage off the main thread. uploadImage builds,
 * logs and sends the form and returns the parsed reply, or null after storing an error text in
 * Str_Msg. onPostExecute then reads that reply on the main thread and reports the outcome through
 * ListenerAddProduct.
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

public class API_Add_NewProduct {

    public static String MODULE = "Add_Product";
    /**
     * Static, so every instance shares it; it stays empty until a constructor sets it to MODULE,
     * and uploadImage's error logs use it.
     */
    public static String TAG = "";
    private ListenerAddProduct mCallBack;
    private Activity mActivity;
    /**
     * Written only by uploadImage's catch blocks on the background thread; onPostExecute shows it
     * when result is null, or "Failed to update.!" while it is still empty.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.addProductByVendor;
    /**
     * Replaced by add's argument; uploadImage adds one form part per file.
     */
    ArrayList<File> listFiles = new ArrayList<>();
    private String Params = "";


    public API_Add_NewProduct(Activity activity, ListenerAddProduct listener) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        mActivity = activity;
        mCallBack = listener;
    }


    //==============================================================================================
    // Interface

    public interface ListenerAddProduct {
        void addProductSuccess();

        void addProductFailure(String message);
    }

    //==============================================================================================
    // Methods

    public void add(ArrayList<File> imgs, String params) {
        // Plain reference assignments, so a later add before the task runs uploadImage changes
        // what that task sends.
        listFiles = imgs;
        Params = params;
        // A fresh task per call, because an AsyncTask instance can execute only once.
        new UploadTask().execute();
    }

    /**
     * Blocks on the network call, so it must run on the background thread. It returns the reply
     * parsed as JSON, or null after any exception.
     */
    private JSONObject uploadImage() {

        JSONObject jsonObject = null;
        try {
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (int i = 0; i < listFiles.size(); i++) {
                File sourceFile = listFiles.get(i);

                // Every file goes under the same field name and file name, whatever its real type;
                // two files give two "images[]" parts, each named image.png.
                multipartBody.addFormDataPart("images[]",
                        "image.png",
                        RequestBody.create(MEDIA_TYPE_PNG, sourceFile));
            }

            // Params must be JSON object text holding every key read below. get() throws on a
            // missing key, which ends the whole request before anything is sent. Only part_number
            // and vin_number may be absent.
            JSONObject object = new JSONObject(Params);

            // The "" + prefix turns any JSON value into text, so a numeric user_id of 12 is sent
            // as "12".
            multipartBody.addFormDataPart("user_id", "" + object.get("user_id"));
            multipartBody.addFormDataPart("role_id", "" + object.get("role_id"));
            multipartBody.addFormDataPart("name", "" + object.get("name"));
            multipartBody.addFormDataPart("description", "" + object.get("description"));
            multipartBody.addFormDataPart("made_by", "" + object.get("made_by"));
            multipartBody.addFormDataPart("model", "" + object.get("model"));
            multipartBody.addFormDataPart("variant", "" + object.get("variant"));
            multipartBody.addFormDataPart("year", "" + object.get("year"));
            multipartBody.addFormDataPart("engine", "" + object.get("engine"));
            multipartBody.addFormDataPart("sale_price", "" + object.get("sale_price"));
            multipartBody.addFormDataPart("unit_price", "" + object.get("sale_price"));
            multipartBody.addFormDataPart("quantity", "" + object.get("quantity"));
            multipartBody.addFormDataPart("brand", "" + object.get("brand"));
            multipartBody.addFormDataPart("category_id", "" + object.get("category_id"));
            multipartBody.addFormDataPart("sub_category_id", "" + object.get("sub_category_id"));
            // These two fields are fixed here and never taken from Params.
            multipartBody.addFormDataPart("active", "0");
            multipartBody.addFormDataPart("is_block_listed", "1");

            if (object.has("part_number"))
                multipartBody.addFormDataPart("part_number", "" + object.get("part_number"));
            if (object.has("vin_number"))
                multipartBody.addFormDataPart("vin_number", "" + object.get("vin_number"));

            // With no files there are no "images[]" parts, so a plain "images" field with an empty
            // value is sent instead.
            if (listFiles.size() == 0) {
                multipartBody.addFormDataPart("images", "");
            }

            RequestBody requestBody = multipartBody.build();

            // The body is written to a buffer only so it can be logged; writeTo reads each file
            // here, and OkHttp writes the body again when sending.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(requestBody)
                    .build();

            Response response = null;

            OkHttpClient client = new OkHttpClient();

            // Synchronous call; it returns only when the reply arrives or the call throws.
            response = client.newCall(request).execute();

            // The body is parsed whatever the HTTP status; a reply that is not a JSON object
            // throws JSONException, which the general catch below turns into a null return.
            return new JSONObject(response.body().string());

        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";

        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        return jsonObject;
    }

    //==============================================================================================
    // Upload Task

    private class UploadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
         * main thread.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result", "-->" + result);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                if (result == null) {
                    mCallBack.addProductFailure(Str_Msg.isEmpty() ? "Failed to update.!" : Str_Msg);

                } else {

                    // A missing "success" key gives "Response error from server.!".
                    // equalsIgnoreCase accepts "TRUE", and a boolean true also reads as "true".
                    if (result.has("success")) {
                        if (result.getString("success").equalsIgnoreCase("true")) {
                            mCallBack.addProductSuccess();

                        } else {

                            // The server's text is shown only when "result" is an object holding
                            // "product"; for example
                            // {"success":"false","result":{"product":"Exists"}} reports "Exists".
                            // Any other shape gives "Failed to update.!".
                            if (result.has("result")) {
                                if (result.get("result") instanceof JSONObject) {
                                    JSONObject jsonResult = result.getJSONObject("result");

                                    if (jsonResult.has("product")) {
                                        mCallBack.addProductFailure(jsonResult.getString("product"));

                                    } else {
                                        mCallBack.addProductFailure("Failed to update.!");
                                    }

                                } else {
                                    mCallBack.addProductFailure("Failed to update.!");
                                }

                            } else {
                                mCallBack.addProductFailure("Failed to update.!");
                            }
                        }

                    } else {
                        mCallBack.addProductFailure("Response error from server.!");
                    }
                }

            } catch (Exception e) {
                // An exception while reading the reply is only printed, and then no listener
                // method is called.
                e.printStackTrace();
            }
            super.onPostExecute(v);
        }
    }
}
