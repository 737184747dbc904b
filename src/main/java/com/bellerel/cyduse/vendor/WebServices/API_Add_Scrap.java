/*
 * Posts a scrap entry to the server as a JSON body through Volley, on the request queue held by
 * AppController. Add_Scrap builds the request around the two listener fields. Volley then calls
 * responseListener or responseErrorListener, and each turns the outcome into one call on
 * ListenerAdd_Scrap. Str_Msg holds the last failure text picked from string resources.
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

import org.json.JSONObject;

public class API_Add_Scrap {
    public static String MODULE = "Add_Scrap";
    /**
     * Static and shared by all instances; the constructor and Add_Scrap both set it to MODULE.
     */
    public static String TAG = "";
    private ListenerAdd_Scrap mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";

    private String Str_Url = Constants_api.addScrap;

    public API_Add_Scrap(Activity activity, ListenerAdd_Scrap listener) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        mActivity = activity;
        mCallBack = listener;
    }

    public interface ListenerAdd_Scrap {
        void Add_ScrapSuccess(String successCode);

        void Add_ScrapFailure(String msg);
    }

    /**
     * params goes out unchanged as the request body, and a null params fails on its toString
     * before anything is queued.
     */
    public void Add_Scrap(JSONObject params) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        Log.e(TAG + " Params", params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url, params, responseListener, responseErrorListener) {

        };
        // A 30000 ms timeout with one retry and multiplier 1f: Volley adds the current timeout
        // times the multiplier on retry, so the second attempt waits 60000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1f
        ));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Listener
     **/

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // A missing "success" key throws and ends in the parse_error message below. equals
                // is case-sensitive, so only the exact text "true" counts.
                if (response.getString("success").equals("true")) {
                    // The success text is fixed here, not taken from the server.
                    mCallBack.Add_ScrapSuccess("Added Successfully");
                } else {
                    mCallBack.Add_ScrapFailure("Fail to add!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Add_ScrapFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // NetworkError is tested first and split by substrings of its message; a null message
            // falls through to msg_no_internet.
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
                // Any other error type also gets the server_error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.Add_ScrapFailure(Str_Msg);

        }
    };

}
