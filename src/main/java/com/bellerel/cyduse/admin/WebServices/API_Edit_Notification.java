/*
 * Edits a notification by posting a multipart form of images and notification fields to the
 * notification-edit endpoint. add stores the files and a JSON string and starts an AsyncTask.
 * uploadImage builds and sends the form on the background thread and returns the parsed reply or
 * null. onPostExecute turns that result into one of the two ListenerAddNotification calls on the
 * main thread, and Str_Msg carries any background failure text to it.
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

public class API_Edit_Notification
{
    public static String TAG = "";
    public static String MODULE = "Add_Notification";
    private Activity mActivity;
    private ListenerAddNotification mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.notificationEdit;
    ArrayList<File> listFiles = new ArrayList<File>();
    private String Params = "";


    public API_Edit_Notification(Activity activity, ListenerAddNotification listener)
    {

        TAG = "Add_Notification";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        mCallBack = listener;
    }
    /**
     * json must be a JSON object string with id, to, description, title, expiry_date and
     * deleted_images. A missing key makes the upload fail with "Response error from server.!".
     */
    public void add(ArrayList<File> listFiles1, String json)
    {
        listFiles = listFiles1;
        Params = json;
        new UploadTask().execute();
    }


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

            JSONObject object = new JSONObject(Params);

            // Values are turned into text by appending "", so a JSON null is sent as "null".
            builder.addFormDataPart("id", object.get("id") + "");
            builder.addFormDataPart("to", object.get("to") + "");
            builder.addFormDataPart("description", object.get("description") + "");
            builder.addFormDataPart("title", object.get("title") + "");
            builder.addFormDataPart("expiry_date", object.get("expiry_date") + "");
            // When there are no files, an empty "images" field is still sent.
            if (listFiles.size()==0)
            {
                builder.addFormDataPart("images", "");
            }
            // deleted_images is read as one string, not an array, and getString throws if the key
            // is missing. An empty string sends no deletion part, while "x.jpg" sends a single
            // "deleted_images[]" part with that value.
            String url=object.getString("deleted_images");
            if(url.length()>0)
            {
                builder.addFormDataPart("deleted_images" + "[]", url+"");
            }


            RequestBody formBody = builder.build();
            // The Buffer copy only feeds the log line, and it holds every file's bytes in memory.
            Buffer buffer = new okio.Buffer();
            formBody.writeTo(buffer);

            Log.e("object", "--> " + object.toString());
            Log.e("formBody", "--> " + buffer.readUtf8().toString());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(formBody)
                    .build();

            // This blocking call must stay off the main thread. HTTP error statuses do not throw,
            // so a JSON error body still reaches onPostExecute.
            Response response = client.newCall(request).execute();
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
         * Hands the background result to onPostExecute, whose own parameter shadows this field.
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
                    // Null means uploadImage's catch ran. Its message is used, or the fixed text
                    // if the message is empty.
                    mCallBack.addNotificationFailure(Str_Msg.length() > 0 ? Str_Msg : "Failed to update.!");
                }
                else
                {
                    if (this.result.has("success"))
                    {
                        if (this.result.getString("success").equalsIgnoreCase("true"))
                        {
                            mCallBack.addNotificationSuccess();
                        }
                        else
                        {
                            // No server-supplied reason is read; any success value other than
                            // "true" gives this fixed text.
                            mCallBack.addNotificationFailure("Failed to update.!");
                        }
                    }
                    else
                    {
                        mCallBack.addNotificationFailure("Response error from server.!");
                    }
                }
            }
            catch (Exception e)
            {
                // An exception here is only printed, so no callback runs.
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Both methods are called from onPostExecute on the main thread.
     */
    public interface ListenerAddNotification
    {
        void addNotificationFailure(String msg);
        void addNotificationSuccess();
    }
}
