/*
 * Requests sub-category lists and returns, as NameId items, the list stored under one parent id to
 * a ListenerGet_Sub_Category. Get_Sub_Category records the parent id and wraps the shared
 * responseListener in a per-request listener that captures that id. It then queues a Volley GET on
 * the AppController queue. When the body arrives, the wrapper writes its id back into the id field
 * and then delegates, so responseListener looks up result[id] and maps that array with Gson.
 * Missing keys or a non-success flag report "List empty!", and transport errors go through
 * responseErrorListener.
 */
package com.bellerel.cyduse.admin.WebServices;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Sub_Category {

    /**
     * TAG is static, so all instances share it; it is reassigned in the constructor and in
     * Get_Sub_Category.
     */
    public static String TAG = "", MODULE = "Get_Sub_Category";
    private String Str_Msg = "";
    private ListenerGet_Sub_Category mCallBack;
    private Activity mActivity;
    private String Str_Url = Constants_api.getSubCategory;
    /**
     * Set by Get_Sub_Category before the request and read when the response arrives. Each response
     * restores the id of its own request before it is read.
     */
    private String id = "";

    public API_Get_Sub_Category(Activity activity, ListenerGet_Sub_Category callback) {
        TAG = "Get_Sub_Category";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    public interface ListenerGet_Sub_Category {
        void onGetCategories(ArrayList<NameId> arrayList);

        void Get_Sub_CategoryFailure(String message);
    }

    /**
     * Expected body: {"success":"true","result":{"5":[{...}],"8":[...]}}. With id "5", only the
     * first array is mapped and the other groups are ignored.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                if (response.getString("success").equals("true")) {

                    if (response.has("result")) {
                        JSONObject jsonObject = response.getJSONObject("result");
                        // sub categories are grouped under the requested parent id
                        if (jsonObject.has(id)) {
                            // getJSONArray throws if the value under id is not an array, for
                            // example an object, and that case is reported as the parse-error
                            // string.
                            JSONArray jsonArray = jsonObject.getJSONArray(id);
                            Gson gson = new Gson();
                            ArrayList<NameId> arrayList = gson.fromJson(jsonArray.toString(), new TypeToken<List<NameId>>() {
                            }.getType());
                            // An empty array under the id still counts as success and delivers an
                            // empty list.
                            mCallBack.onGetCategories(arrayList);
                        } else {
                            mCallBack.Get_Sub_CategoryFailure("List empty!");
                        }
                    } else {
                        mCallBack.Get_Sub_CategoryFailure("List empty!");
                    }
                } else {
                    // Every non-"true" success value gets the same "List empty!" text; no server
                    // error message is read.
                    mCallBack.Get_Sub_CategoryFailure("List empty!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Get_Sub_CategoryFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.d(MODULE, TAG + " onErrorResponse " + volleyError.getMessage());
            VolleyLog.e("Error: ", volleyError.getMessage());
            volleyError.printStackTrace();

            if (volleyError instanceof NetworkError) {
                // The message is tested for null before contains. A null message skips both host
                // checks and falls through to the no-internet string.
                if (volleyError.getMessage() != null && volleyError.getMessage().contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (volleyError.getMessage() != null && volleyError.getMessage().contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                }
            } else if (volleyError instanceof ServerError) {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            } else if (volleyError instanceof AuthFailureError) {
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            } else if (volleyError instanceof ParseError) {
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            } else if (volleyError instanceof NoConnectionError) {
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (volleyError instanceof TimeoutError) {
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            } else {
                // Any other Volley error type falls back to server_error.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.Get_Sub_CategoryFailure(Str_Msg);
        }
    };

    public void Get_Sub_Category(String id) {
        TAG = "Get_Sub_Category";
        Log.d(MODULE, TAG);
        Log.e(TAG + " Params", id.toString());
        this.id = id;

        // A final local copy lets the anonymous listener capture this call's id; reading the field
        // instead would see whatever a later call stored.
        final String requestId = id;
        Response.Listener<JSONObject> requestListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Volley delivers responses one at a time on its delivery thread, so this write
                // and the read inside responseListener are not interleaved with another response.
                API_Get_Sub_Category.this.id = requestId;
                responseListener.onResponse(response);
            }
        };

        // The id is not sent in the request; it is used only to pick a key from the response body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, requestListener, responseErrorListener) {

        };
        // 30 s first timeout and one retry, which Volley's backoff stretches to 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Several calls can be in flight at once on one instance; each carries its own wrapper and
        // therefore its own id.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

}
