/*
 * Edits a product as an admin by posting a multipart form of images and product fields to the
 * edit-product endpoint. add stores the file list and a JSON string in fields and starts an
 * AsyncTask. uploadImage runs on the background thread, builds the form from those fields, sends
 * it with a blocking OkHttp call, and returns the parsed JSON reply or null. onPostExecute then
 * reads that reply on the main thread and calls one of the two ListenerEditProduct methods.
 * Str_Msg carries the background failure text across to onPostExecute.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Edit_MasterProduct
{
    public static String TAG = "";
    public static String MODULE = "Edit_Product";
    private Activity mActivity;
    private ListenerEditProduct mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.editProductByAdmin;
    /**
     * Read by the background task rather than copied at add time, so the list must not change
     * until the upload has built its body.
     */
    ArrayList<File> listFiles = new ArrayList<File>();
    private String Params = "";


    public API_Edit_MasterProduct(Activity activity, ListenerEditProduct listener)
    {

        TAG = "Edit_Product";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        mCallBack = listener;
    }
    /**
     * json must be a JSON object string that holds every key uploadImage reads with get(). A
     * missing key makes the upload fail with "Response error from server.!".
     */
    public void add(ArrayList<File> listFiles1, String json)
    {
        listFiles = listFiles1;
        Params = json;
        new UploadTask().execute();
    }


    /**
     * Runs on the background thread. On any exception it keeps the failure message in Str_Msg
     * and returns null.
     */
    private JSONObject uploadImage()
    {
        MediaType MEDIA_TYPE = MediaType.parse("image/*");
        OkHttpClient client = new OkHttpClient();
        JSONObject result = null;

        try
        {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            for (int i = 0; i < listFiles.size(); i++)
            {
                builder.addFormDataPart("images" + "[]", "image.png", RequestBody.create(MEDIA_TYPE, listFiles.get(i)));
            }

            // Any JSONException from parsing or from the get() calls below aborts the whole upload
            // before anything is sent.
            JSONObject object = new JSONObject(Params);

            // get() throws on a missing key. Appending "" turns each value into text, so a JSON
            // null is sent as the string "null".
            builder.addFormDataPart("user_id", object.get("user_id") + "");
            builder.addFormDataPart("role_id", object.get("role_id") + "");
            builder.addFormDataPart("name", object.get("name") + "");
            // part_number, sub_category_id and deleted_images are the only optional keys; each is
            // sent only when present.
            if(object.has("part_number"))
            builder.addFormDataPart("part_number", object.get("part_number") + "");
            builder.addFormDataPart("description", object.get("description") + "");
            builder.addFormDataPart("made_by", object.get("made_by") + "");
            builder.addFormDataPart("model", object.get("model") + "");
            builder.addFormDataPart("variant", object.get("variant") + "");
            builder.addFormDataPart("engine", object.get("engine") + "");
            builder.addFormDataPart("year", object.get("year") + "");
            builder.addFormDataPart("sale_price", object.get("sale_price") + "");
            builder.addFormDataPart("unit_price", object.get("unit_price") + "");
            builder.addFormDataPart("quantity", object.get("quantity") + "");
            builder.addFormDataPart("brand", object.get("brand") + "");
            builder.addFormDataPart("category_id", object.get("category_id") + "");
            if(object.has("sub_category_id"))
            builder.addFormDataPart("sub_category_id", object.get("sub_category_id") + "");

            builder.addFormDataPart("product_id", object.get("product_id") + "");
            builder.addFormDataPart("active", object.get("active") + "");
            builder.addFormDataPart("is_block_listed", object.get("is_block_listed") + "");
            builder.addFormDataPart("vin_number", object.get("vin_number") + "");
            if(object.has("deleted_images"))
            {
                JSONArray jsonArray = object.getJSONArray("deleted_images");
                for(int m=0;m<jsonArray.length();m++)
                {
                    // Each array entry becomes its own part; for example, ["a.jpg","b.jpg"] gives
                    // two "deleted_images[]" parts.
                    builder.addFormDataPart("deleted_images[]", jsonArray.get(m) + "");
                }
            }
            // When there are no files, an empty "images" field is still sent.
            if (listFiles.size()==0)
            {
                builder.addFormDataPart("images", "");
            }

            RequestBody formBody = builder.build();
            // Writing the body into a Buffer only feeds the log line below, and it copies every
            // file's bytes into memory before the real send.
            Buffer buffer = new okio.Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();

            // This is a blocking call, which is why it runs inside doInBackground. OkHttp does not
            // throw on HTTP error statuses, so an error reply with a JSON body still reaches
            // onPostExecute.
            Response response = client.newCall(request).execute();
            // A body that is not a JSON object throws here, and the method returns null.
            result = new JSONObject(response.body().string());

        } catch (UnknownHostException | UnsupportedEncodingException e)
        {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        catch (Exception e)
        {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        return result;
    }


    private class UploadTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Hands the background result to onPostExecute. The parameter named result there shadows
         * this field, hence this.result.
         */
        JSONObject result = null;

        @Override
        protected Void doInBackground(Void... params)
        {
            result = uploadImage();
            Log.e("result", "-->" + result);

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            try
            {
                if (this.result == null)
                {
                    // Null means uploadImage's catch ran; its message is passed on, with a fixed
                    // text used if the message is empty.
                    mCallBack.editProductFailure(Str_Msg.isEmpty() ? "Failed to update.!" : Str_Msg);
                }
                else
                {
                    if (this.result.has("success"))
                    {
                        if (this.result.getString("success").equalsIgnoreCase("true"))
                        {
                            mCallBack.editProductSuccess();
                        }
                        else
                        {
                            // On a reply whose success is not "true", a "product" message nested
                            // in a "result" object is passed to the caller, as in
                            // {"success":false,"result":{"product":"..."}}; otherwise a fixed text
                            // is used.
                            if (this.result.has("result")
                                    && this.result.get("result") instanceof JSONObject
                                    && this.result.getJSONObject("result").has("product"))
                            {
                                mCallBack.editProductFailure(this.result.getJSONObject("result").getString("product"));

                            }
                            else
                            {
                                mCallBack.editProductFailure("Failed to update.!");
                            }
                        }
                    }
                    else
                    {
                        mCallBack.editProductFailure("Response error from server.!");
                    }
                }
            }
            catch (Exception e)
            {
                // An exception here is only printed, so neither callback runs.
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Callback contract; both methods are called from onPostExecute on the main thread.
     */
    public interface ListenerEditProduct
    {
        void editProductFailure(String msg);
        void editProductSuccess();
    }
}
