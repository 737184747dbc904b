/*
 * Verifies an OTP with one POST request and reports through ListenerOTP. verify() parses the
 * caller's JSON string into the body and queues it on the AppController queue. On a success reply
 * otpSuccess fires first; only afterwards is any user object in result parsed, marked verified and
 * saved via SessionLogin. Other outcomes go to otpFailure with a fixed text, or with a string
 * resource chosen from the Volley error type.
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
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_OTP_Verify {

    /**
     * TAG is static and shared by all instances of this class; it only prefixes log lines.
     */
    public static String MODULE = "OTP_Verify ", TAG = "";

    /**
     * Str_Msg is set by both listeners right before otpFailure; Str_Url stays at
     * Constants_api.otpVerify.
     */
    private String Str_Msg = "", Str_Url = Constants_api.otpVerify;
    private Activity mActivity;
    private ListenerOTP mCallBack;

    public API_OTP_Verify(Activity activity, ListenerOTP listenerOTP) {

        TAG = "OTP_Verify";

        Log.d(MODULE, "OTP_Verify");

        mActivity = activity;
        mCallBack = listenerOTP;

    }

    public void verify(String param) {

        TAG = "OTP_Verify";

        Log.d(MODULE, "OTP_Verify");
        Log.d(MODULE, Str_Url);

        try {

            // Invalid JSON in param is caught below: nothing is queued and neither callback runs.
            JSONObject jsonObject = new JSONObject(param);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject, responseListener, responseErrorListener) {
            };
            // Each attempt may take 30 000 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            AppController.getInstance().addToRequestQueue(jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());

                // A missing success key throws into the parse-error catch; getString also accepts
                // a boolean true.
                if (response.getString("success").equals("true")) {

                    // otpSuccess runs before saveUser below, so the listener cannot yet read the
                    // user saved by this reply. If parsing then throws, otpFailure follows in the
                    // catch.
                    mCallBack.otpSuccess();

                    // result is optional. An absent key, or a result that is a string, array or
                    // other non-object, still counts as success, and no user is saved.
                    if (response.has("result") && response.get("result") instanceof org.json.JSONObject) {
                        JSONObject userObject = response.getJSONObject("result");

                        Gson gson = new Gson();
                        User user = gson.fromJson(userObject.toString(), User.class);
                        // The verified flag is forced to "1" whatever the server sent.
                        user.setVerified("1");

                        SessionLogin.saveUser(user);

                    }


                } else {
                    // Any non-success reply gets this fixed text, whatever the server's reason.
                    Str_Msg = "Wrong OTP";
                    mCallBack.otpFailure(Str_Msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.otpFailure(Str_Msg);
            }
        }
    };


    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching type wins. A NetworkError message picks server, host or
            // no-internet text, and a null message means no-internet. Unlisted types fall back to
            // server_error.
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

            mCallBack.otpFailure(Str_Msg);


        }
    };

    public interface ListenerOTP {
        void otpSuccess();

        void otpFailure(String errorMsg);
    }

}
