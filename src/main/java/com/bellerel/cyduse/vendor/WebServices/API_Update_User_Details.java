/*
 * Posts updated user details to the server and reports the outcome to a listener without storing
 * anything locally. update() parses the caller's JSON text and queues a Volley POST. A success
 * reply calls the listener at once, and a failure reply passes the server's own error text on.
 * Network, HTTP and parse problems are turned into string resources before the failure callback.
 */
package com.bellerel.cyduse.vendor.WebServices;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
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

public class API_Update_User_Details {

    /**
     * Static and reset by the constructor and by update(), so all instances log under the same
     * prefix.
     */
    public static String TAG = "";
    public static String MODULE = "Update_User_Details";
    private Activity mActivity;
    private ListenerUpdateUserDetails mCallBack;
    /**
     * Str_Msg is overwritten by whichever listener runs, just before it calls the failure method.
     */
    private String Str_Msg = "",Str_Url= Constants_api.updateUserDetails;

    public API_Update_User_Details(Activity activity, ListenerUpdateUserDetails listener) {
        TAG = "Update_User_Details";
        Log.d(MODULE,"Update_User_Details");
        mActivity=activity;
        mCallBack=listener;
    }

    public interface ListenerUpdateUserDetails {
        void updateUserDetailsSuccess();

        void updateUserDetailsFailure(String message);
    }

    /**
     * Invalid JSON in mparam is printed and dropped before anything is queued, and the listener
     * never hears back.
     */
    public void update(String mparam) {
        TAG = "Update_User_Details";
        Log.d(MODULE,"Update_User_Details");
        Log.d(MODULE, Str_Url);
        Log.e(TAG, mparam.toString());
        try {
            JSONObject param = new JSONObject(mparam);
            JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.POST, Str_Url, param, responseListener, responseErrorListener) {
            };
            // Volley waits 30 s, then retries once with the timeout grown to 60 s.
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            AppController.getInstance().addToRequestQueue(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject objResponse) {
            try {
                Log.d(MODULE, TAG+" response::: " + objResponse.toString());

                // No response data is saved on success; only the callback runs.
                if (objResponse.getString("success").equals("true")) {
                     mCallBack.updateUserDetailsSuccess();
                } else {
                    // Expects an error object holding errorMessage on failure; if either level is
                    // missing, the exception path reports parse_error instead.
                    Str_Msg = objResponse.getJSONObject("error").getString("errorMessage");
                    mCallBack.updateUserDetailsFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.updateUserDetailsFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG+" onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The first matching check wins. A NetworkError is split by its message: "No route to
            // host" maps to server_error, "Unable to resolve host" to host_error, and anything
            // else or a null message to msg_no_internet.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                }else {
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
                // Any other VolleyError type is reported with the server_error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.updateUserDetailsFailure(Str_Msg);
        }
    };

}
