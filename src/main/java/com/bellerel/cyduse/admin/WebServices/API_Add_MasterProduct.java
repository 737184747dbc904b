/*
 * Uploads a new product with its images to the admin add-product endpoint as a multipart form and
 * reports the result through ListenerAddProduct. add stores the image files and a JSON string of
 * form values, then starts UploadTask. Its background step calls uploadImage, which builds the
 * form, sends it synchronously with OkHttp and returns the parsed JSON reply, or null on any
 * failure. onPostExecute turns that reply into one listener call on the UI thread.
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

public class API_Add_MasterProduct {

    public static String MODULE = "Add_Product";
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.addProductByAdmin;
    // Interface Listener for APIs
    public interface ListenerAddProduct {
        void addProductSuccess();
        void addProductFailure(String Str_Success);
    }

    private ListenerAddProduct mCallBack;
    private Activity mActivity;

    public API_Add_MasterProduct(Activity mActivity, ListenerAddProduct mListener) {
        TAG = "Add_Product";
        Log.d(MODULE, TAG);

        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }
    /**
     * Holds the caller's list itself, not a copy, so changes to it before the upload starts change
     * what is sent.
     */
    ArrayList<File> listFiles = new ArrayList<>();
    private String Params = "";
    /**
     * Params must be a JSON object string holding every key uploadImage reads; each call starts a
     * separate background task.
     */
    public void add(ArrayList<File> listFiles, String Params) {
        this.listFiles = listFiles;
        this.Params = Params;

        new UploadTask().execute();
    }

    private class UploadTask extends AsyncTask<Void, Void, Void>{
        /**
         * Stays null when uploadImage fails; onPostExecute reports that as "Failed to update.!".
         */
        JSONObject result = null;
        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result","-->"+result);
            return null;
        }

        /**
         * Runs on the UI thread and makes at most one listener call; if that call throws, the
         * exception is only printed.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (result == null) {
                    mCallBack.addProductFailure("Failed to update.!");
                } else {
                    if(result.has("success")) {
                        // Compared ignoring case, so "TRUE" also counts as success.
                        if (result.getString("success").equalsIgnoreCase("true")) {
                            mCallBack.addProductSuccess();
                        }
                        else {
                            // A server message is passed on only from a nested product field, e.g.
                            // {"success":"false","result":{"product":"..."}}; every other shape
                            // gets the generic text.
                            if(result.has("result")) {
                                if(result.get("result") instanceof JSONObject) {
                                    JSONObject objResult = result.getJSONObject("result");
                                    if(objResult.has("product")) {
                                        mCallBack.addProductFailure(objResult.getString("product"));
                                    }
                                    else mCallBack.addProductFailure("Failed to update.!");
                                }
                                else mCallBack.addProductFailure("Failed to update.!");
                            }
                            else mCallBack.addProductFailure("Failed to update.!");
                        }
                    }
                    else {
                        // A reply without a "success" key is treated as malformed.
                        mCallBack.addProductFailure("Response error from server.!");
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * All exceptions are caught and logged, so a missing key in Params, an unreachable host or a
     * non-JSON reply all yield null.
     */
    private JSONObject uploadImage() {

        try {
            final MediaType MEDIA_TYPE = MediaType.parse("image/*");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for(int i=0;i<listFiles.size();i++) {
                builder.addFormDataPart("images[]", "image.png", RequestBody.create(MEDIA_TYPE, listFiles.get(i)));
            }

            // object.get throws for a missing key, which aborts the upload; only sub_category_id
            // may be absent.
            JSONObject object = new JSONObject(Params);
            builder.addFormDataPart("user_id", "" + object.get("user_id"));
            builder.addFormDataPart("role_id", "" + object.get("role_id"));
            builder.addFormDataPart("name", "" + object.get("name"));
            builder.addFormDataPart("part_number", "" + object.get("part_number"));
            builder.addFormDataPart("description", "" + object.get("description"));
            builder.addFormDataPart("made_by", "" + object.get("made_by"));
            builder.addFormDataPart("model", "" + object.get("model"));
            builder.addFormDataPart("variant", "" + object.get("variant"));
            builder.addFormDataPart("year", "" + object.get("year"));
            builder.addFormDataPart("engine", "" + object.get("engine"));
            builder.addFormDataPart("sale_price", "" + object.get("sale_price"));
            builder.addFormDataPart("unit_price", "" + object.get("unit_price"));
            builder.addFormDataPart("quantity", "" + object.get("quantity"));
            builder.addFormDataPart("brand", "" + object.get("brand"));
            builder.addFormDataPart("category_id", "" + object.get("category_id"));
            builder.addFormDataPart("vin_number", "" + object.get("vin_number"));
            if(object.has("sub_category_id"))
                builder.addFormDataPart("sub_category_id", "" + object.get("sub_category_id"));
            builder.addFormDataPart("active", "" + object.get("active"));
            builder.addFormDataPart("is_block_listed", "" + object.get("is_block_listed"));

            // With no files, an empty "images" field is sent in place of any "images[]" part.
            if(listFiles.size()==0)
                builder.addFormDataPart("images","");

            RequestBody formBody = builder.build();

            // The body is written to a buffer only for logging, so each image file is read here
            // and again when sending.
            Buffer buffer = new Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());

            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();
            // Blocking call with a fresh client, which is allowed because it runs inside
            // doInBackground; the HTTP status is not checked, so any reply body that parses as
            // JSON is returned.
            Response response = new OkHttpClient().newCall(request).execute();
            return new JSONObject(response.body().string());
        } catch (UnknownHostException | UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
        }
        return null;
    }

}
