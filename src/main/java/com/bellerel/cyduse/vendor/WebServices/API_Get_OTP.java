/*
 * Posts a caller-supplied JSON body to the OTP endpoint with Volley and reports the outcome
 * through ListenerGetOTP. send parses the body, queues the request and returns at once. The reply
 * later reaches responseListener, or responseErrorListener on a transport or HTTP error. A
 * successful reply whose result object has an id is mapped to a User by Gson and stored through
 * SessionLogin before getOTPSuccess fires. Both listeners write the shared Str_Msg field and use
 * mActivity only to load failure strings.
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

public class API_Get_OTP {

    /**
     * MODULE and TAG are static, so every instance of this class shares them; the constructor and
     * send both reset TAG to the same text.
     */
    public static String MODULE = "Get_OTP ";
    public static String TAG = "";
    private Activity mActivity;

    public interface ListenerGetOTP {
        void getOTPSuccess();

        void getOTPFailure(String Str_Msg);
    }

    private ListenerGetOTP mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getOTP;

    public API_Get_OTP(Activity mActivity, ListenerGetOTP mCallBack) {
        TAG = "Get_OTP";
        Log.d(MODULE, TAG);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * body must be a JSON object in text form. A null body throws before the try, because
     * body.toString() runs first. Text that JSONObject cannot parse is caught below and only
     * printed, so neither callback fires.
     */
    public void send(String body){
        TAG = "Get_OTP";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);
        Log.e(TAG, body.toString());

        try {
            JSONObject jsonObject = new JSONObject(body);

            JsonObjectRequest requestObject =
                    new JsonObjectRequest(Request.Method.POST, Str_Url,jsonObject, responseListener, responseErrorListener) {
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
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // A missing "success" key makes getString throw, which leads to the catch and a
                // parse_error failure. Android's getString turns a boolean true into "true", so a
                // boolean or a string value both pass.
                String Str_Status = response.getString("success");
                if (Str_Status.equals("true")) {

                    // A success reply with no result, or with a result lacking id, still reports
                    // success but leaves the stored session as it was.
                    if (response.has("result")){

                        JSONObject resultJSONObject= response.getJSONObject("result");

                        if (resultJSONObject.has("id")){

                            User user=new Gson().fromJson(resultJSONObject.toString(), User.class);

                            SessionLogin.saveUser(user);

                        }
                    }

                    // This fires after any user in result is saved, so a listener that reads
                    // SessionLogin here sees the new session.
                    mCallBack.getOTPSuccess();

                } else {

                    // Any reply whose success is not "true" gets this fixed text; the server's own
                    // message is not read.
                    mCallBack.getOTPFailure("Unable to send OTP!");

                }
            } catch (Exception e) {
                // getOTPSuccess is called inside the try, so an exception it throws also lands
                // here and is reported through getOTPFailure after the success call.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getOTPFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching instanceof test picks the string, and unmatched types fall to
            // server_error. A NetworkError is split on its message: one containing "Unable to
            // resolve host" gives host_error, and a null or other message gives msg_no_internet.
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
