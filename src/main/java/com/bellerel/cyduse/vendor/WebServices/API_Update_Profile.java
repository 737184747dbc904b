/*
 * Uploads a profile image with the user's email and mobile number as a multipart POST and, on
 * success, replaces the session user with the one returned. update() stores the file and the JSON
 * parameter text in fields and starts an AsyncTask. uploadImage() reads them on the worker thread,
 * sends the form with a blocking OkHttp call and returns the parsed reply. onPostExecute then
 * interprets that reply on the main thread and calls the ListenerUpdateProfile given to the
 * constructor.
 */
package com.bellerel.cyduse.vendor.WebServices;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class API_Update_Profile {

    public static String TAG = "";
    public static String MODULE = "Update_Profile";
    private Activity mActivity;
    private ListenerUpdateProfile mCallBack;
    private String Str_Msg = "",Str_Url= Constants_api.updateProfile;

    public API_Update_Profile(Activity activity, ListenerUpdateProfile listener) {
        TAG = "Update_Profile";
        Log.d(MODULE,"Update_Profile");
        mActivity=activity;
        mCallBack=listener;
    }

    public interface ListenerUpdateProfile {
        void updateProfileSuccess();

        void updateProfileFailure(String message);
    }
    /**
     * Written by update() and read later on the worker thread; the task does not copy them, so the
     * upload uses whatever the latest update() call set.
     */
    File file=null;
    private String Params="";
    /**
     * file may be null to send an empty profile_image field; param must be JSON text with user_id,
     * email and mobile keys, and may add remove_profile_image.
     */
    public void update(File file,String param){
        this.file = file;
        Params=param;
        new UploadTask().execute();
    }
    /**
     * This runs on the AsyncTask worker thread, so its catch blocks only record a message and the
     * outcome is reported from onPostExecute. It returns null on any failure.
     */
    private JSONObject uploadImage()
    {
        // Build the multipart form with the profile image and user fields
        try {
            MediaType MEDIA_TYPE = MediaType.parse("image/*");
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (file != null) {
                    builder.addFormDataPart("profile_image", "image.png", RequestBody.create(MEDIA_TYPE, file));
                }else
                {
                    builder.addFormDataPart("profile_image", "");
                }

            JSONObject param = new JSONObject(Params);
            // get() throws if a key is missing, ending the upload with null; the + "" turns
            // numbers into text, e.g. user_id 42 is sent as "42".
            builder.addFormDataPart("user_id", param.get("user_id")+"");
            builder.addFormDataPart("email", param.get("email")+"");
            builder.addFormDataPart("mobile", param.get("mobile")+"");
            if(param.has("remove_profile_image")) {
                builder.addFormDataPart("remove_profile_image", param.get("remove_profile_image") + "");
            }
            RequestBody requestBody = builder.build();
            requestBody.writeTo(new Buffer());

            Request request = new Request.Builder()
                    .url(Str_Url)
                    .post(requestBody)
                    .build();

            OkHttpClient client = new OkHttpClient();
            // execute() blocks until the reply arrives, which is why this runs on the AsyncTask
            // worker thread and not on the main thread.
            Response response = client.newCall(request).execute();

            // The body is parsed whatever the HTTP status, so a reply that is not JSON throws here
            // and the method returns null.
            JSONObject jsonObject = new JSONObject(response.body().string());
            return jsonObject;
        }
        catch(UnknownHostException |
                UnsupportedEncodingException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        } catch (Exception e) {
            Log.e(TAG, "Other Error: " + e.getLocalizedMessage());
            Str_Msg = "Response error from server.!";
        }
        return null;
    }
    /**
     * The result is kept in a field because the task's result type is Void; doInBackground fills
     * it and onPostExecute reads it.
     */
    private class UploadTask extends AsyncTask<Void, Void, Void> {

        JSONObject result=null;
        @Override
        protected Void doInBackground(Void... params) {
            result = uploadImage();
            Log.e("result","-->"+result);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (result == null)
                {
                    mCallBack.updateProfileFailure("Failed to update.!");
                } else {
                    if (result.has("success")) {
                        // Here result is a single object, not an array, and the comparison ignores
                        // case, so "TRUE" also counts as success.
                        if (result.getString("success").equalsIgnoreCase("true")) {
                            JSONObject jsonObject = result.getJSONObject("result");
                            User mUser = new Gson().fromJson(jsonObject.toString(), User.class);
                            SessionLogin.saveUser(mUser);
                            mCallBack.updateProfileSuccess();
                        } else {
                            mCallBack.updateProfileFailure("Failed to update.!");
                        }
                    }
                    else
                        mCallBack.updateProfileFailure("Response error from server.!");
                }
            } catch (Exception e) {
                // A reply lacking a result object, or one Gson cannot map to User, ends here with
                // the generic server message.
                e.printStackTrace();
                mCallBack.updateProfileFailure("Response error from server.!");
            }
            super.onPostExecute(unused);
        }
    }

}
