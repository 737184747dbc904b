/*
 * Loads part numbers as Product objects with a Volley GET on a fixed URL and returns them through
 * ListenerGetPartNumbers. get queues the request and returns. responseListener later reads the
 * result array with Gson and calls getPartNumbers, while server, parsing and network failures
 * become a string passed to getPartNumberFailure. The listener fields are built before the
 * constructor body runs, so get can pass them to the request right away.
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
import com.bellerel.cyduse.admin.Models.Product;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_PartNumbers {

    public static String MODULE = "Get_PartNumbers";
    public static String TAG = "";
    private Activity mActivity;

    public interface ListenerGetPartNumbers {
        void getPartNumbers(ArrayList<Product> partNumbers);

        void getPartNumberFailure(String Str_Msg);
    }

    private ListenerGetPartNumbers mCallBack;
    private String Str_Msg = "";
    /**
     * No method reassigns Str_Url, so every get requests the same address.
     */
    private String Str_Url = Constants_api.getPartNumbers;

    public API_Get_PartNumbers(Activity mActivity, ListenerGetPartNumbers mCallBack) {
        TAG = "Get_PartNumbers";
        Log.d(MODULE, TAG);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * Each call queues a separate request that shares this instance's listeners and Str_Msg, so
     * overlapping calls each produce their own callback.
     */
    public void get(){
        TAG = "Get_PartNumbers";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);

        try {
            JsonObjectRequest requestObject =
                    new JsonObjectRequest(Request.Method.GET, Str_Url,null, responseListener, responseErrorListener) {
                    };

            // Each attempt starts with a 30000 ms timeout; the retry count and backoff growth are
            // Volley's defaults.
            requestObject.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            AppController.getInstance().addToRequestQueue(requestObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            // partNumbers is set only when the success branch parses, so the check after the try
            // skips getPartNumbers on every failure path.
            ArrayList<Product> partNumbers = null;
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String Str_Status = response.getString("success");
                if (Str_Status.equals("true")) {

                    // Here result is itself the array, not an object that wraps one; a result of
                    // any other shape throws and ends as a parse_error failure.
                    JSONArray jsonArray = response.getJSONArray("result");

                    Gson gson = new Gson();

                    Type listType = new TypeToken<ArrayList<Product>>() {}.getType();

                    // An empty array gives an empty list.
                    partNumbers = gson.fromJson(jsonArray.toString(), listType);

                } else {

                    // The server's error.errorMessage is forwarded. If either key is absent, the
                    // lookup throws and the catch reports parse_error instead.
                    JSONObject json = response.getJSONObject("error");

                    Str_Msg = json.getString("errorMessage");

                    mCallBack.getPartNumberFailure(Str_Msg);
                }
            } catch (Exception e) {
                // The success callback runs after this block, so its exceptions do not end
                // here.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getPartNumberFailure(Str_Msg);
            }
            if (partNumbers != null) {
                mCallBack.getPartNumbers(partNumbers);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Errors map to string resources by type, first match wins. For example, a
            // TimeoutError gives timeout_error, and a NetworkError whose message contains "Unable
            // to resolve host" gives host_error. Types matched by no test fall to server_error.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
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

            mCallBack.getPartNumberFailure(Str_Msg);

        }
    };
}
