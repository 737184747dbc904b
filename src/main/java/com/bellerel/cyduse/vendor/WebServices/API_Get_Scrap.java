/*
 * Fetches a list of ProductVendor records with one GET request and hands the outcome to a
 * ListenerGet_Scrap. get() builds the URL, queues a JsonObjectRequest on the AppController queue
 * and returns at once. Volley later calls responseListener or responseErrorListener. These report
 * through onGetScrap with the parsed list, or through Get_ScrapFailure with a message text.
 */
package com.bellerel.cyduse.vendor.WebServices;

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
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Scrap {


    /**
     * TAG is static, so every instance of this class shares it; the constructor and get() reset
     * it, and it only prefixes log lines.
     */
    public static String MODULE = "Get_Scrap", TAG = "";

    /**
     * Str_Msg is written by both listeners just before Get_ScrapFailure; Str_Url holds the base
     * endpoint until get() replaces it.
     */
    private String Str_Msg = "", Str_Url = Constants_api.getScrap;
    private Activity mActivity;
    private ListenerGet_Scrap mCallBack;

    public API_Get_Scrap(Activity activity, ListenerGet_Scrap listenerGet_scrap) {

        TAG = "Get_Scrap";

        Log.d(MODULE, "Get_Scrap");

        mActivity = activity;
        mCallBack = listenerGet_scrap;

    }

    public void get(String param) {

        TAG = "Get_Scrap";

        Log.d(MODULE, "Get_Scrap");

        // The URL is rebuilt from Constants_api.getScrap on every call, so a second get() on the
        // same instance does not append to the previous URL.
        Str_Url = Constants_api.getScrap + param;

        // param.toString() throws NullPointerException for a null param, so get(null) fails here
        // before anything is queued.
        Log.e(TAG + " Params", param.toString());

        // param is concatenated into the URL without URL encoding, and the GET sends no body.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
        };
        // Each attempt may take 30 000 ms; Volley's default retry count and backoff multiplier
        // decide how often it is retried before a TimeoutError reaches the error listener.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonRequest);

    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());

                // getString turns a JSON boolean true into "true", so a boolean flag and a string
                // flag both pass; a missing success key throws into the catch below.
                if (response.getString("success").equals("true")) {

                    if (response.has("result")) {

                        JSONArray jsonArray = response.getJSONArray("result");

                        Gson gson = new Gson();

                        // Gson builds an ArrayList for a List target, which lets the result be
                        // held as ArrayList; an empty result array gives an empty list that still
                        // goes to onGetScrap.
                        ArrayList<ProductVendor> modelList = gson.fromJson(jsonArray.toString(), new TypeToken<List<ProductVendor>>() {
                        }.getType());


                        mCallBack.onGetScrap(modelList);

                    } else {

                        // A missing result key gets the same fixed text as a non-success reply, so
                        // the listener cannot tell the two apart.
                        mCallBack.Get_ScrapFailure("List empty!");

                    }

                } else {

                    mCallBack.Get_ScrapFailure("List empty!");

                }

            } catch (Exception e) {
                // Also reached when onGetScrap itself throws, in which case Get_ScrapFailure is
                // called after the success callback.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Get_ScrapFailure(Str_Msg);
            }
        }
    };


    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching type wins. Inside NetworkError the message text chooses between
            // the server, host and no-internet strings, and a null message gives no-internet.
            // Unlisted types fall back to server_error.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    // Server Error
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    // Host Error
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
                    // No Internet Connection
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                }
            } else if (error instanceof ServerError) {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            } else if (error instanceof AuthFailureError) {
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            } else if (error instanceof ParseError) {
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            } else if (error instanceof NoConnectionError) {
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof TimeoutError) {
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            } else {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.Get_ScrapFailure(Str_Msg);


        }
    };

    public interface ListenerGet_Scrap {

        void onGetScrap(ArrayList<ProductVendor> modelList);

        void Get_ScrapFailure(String errorMsg);


    }

}
