/*
 * Asks the server to change the account's mobile number with a JSON POST through Volley, and
 * reports the outcome as ListenerGetOTP calls. send parses the caller's JSON text, builds the
 * request around the two listener fields and queues it on AppController's queue. Volley then calls
 * responseListener or responseErrorListener, and each makes one callback. Str_Msg holds the
 * failure text last picked from string resources.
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

public class API_Change_Mobile {
    public static String MODULE = "Change_Mobile";
    /**
     * Static, so every instance shares it; both the constructor and send set it to MODULE.
     */
    public static String TAG = "";
    private ListenerGetOTP mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.changeMobileNumber;

    public API_Change_Mobile(Activity activity, ListenerGetOTP listener) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        mActivity = activity;
        mCallBack = listener;
    }

    //==============================================================================================
    // Interface

    public interface ListenerGetOTP {
        void getOTPSuccess();

        void getOTPFailure(String msg);
    }

    //==============================================================================================
    // Public Methods

    public void send(String params) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);
        Log.e(TAG, params.toString());

        try {
            // Malformed text throws JSONException here; the catch only prints it, so nothing is
            // sent and neither listener method is called.
            JSONObject jsonBody = new JSONObject(params);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonBody, responseListener, responseErrorListener) {
            };
            // Each attempt waits 30000 ms with one retry; with multiplier 1f the retry's timeout
            // doubles to 60000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    1f
            ));

            AppController.getInstance().addToRequestQueue(jsonObjReq);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==============================================================================================

    /**
     * Listener
     **/

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        // Volley delivers this on the main thread, so the listener methods can touch the UI.
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString throws when "success" is missing, which leads to the parse_error
                // message in the catch. Any other value, such as "false" or "TRUE", gives the
                // fixed "Unable to send OTP!".
                if (response.getString("success").equals("true")) {
                    mCallBack.getOTPSuccess();

                } else {
                    mCallBack.getOTPFailure("Unable to send OTP!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getOTPFailure(Str_Msg);
            }
        }
    };

    /**
     * Maps each Volley error type to a resource string before the one failure callback.
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // A NetworkError is split by substrings of its message: "No route to host" gives
            // server_error, "Unable to resolve host" gives host_error, and anything else,
            // including a null message, gives msg_no_internet.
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
            mCallBack.getOTPFailure(Str_Msg);
        }
    };

}
