/*
 * Sends a payment request to the admin pay endpoint and reports the outcome through ListenerPay.
 * assignOrder parses the caller's JSON text and queues a Volley POST with it as the body on the
 * AppController queue. The reply's "success" field decides between onPaid and onPaidFailure, and
 * Volley errors become string-resource messages picked by the error's type. Str_Msg carries each
 * failure text from the branch that picks it to the callback.
 */
package com.bellerel.cyduse.admin.WebServices;

import android.content.Context;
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

public class API_Pay {

    public static String MODULE = "API_Pay";
    public static String TAG = "";
    private String Str_Msg="";
    private String Str_Url = Constants_api.pay;
    /**
     * Any Context serves; it is used only to read string resources for failure messages.
     */
    private Context mActivity;

    private ListenerPay mCallBack;

    public API_Pay(Context activity, ListenerPay listSortCallback) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        mActivity = activity;
        mCallBack = listSortCallback;
    }

    public interface ListenerPay {
        void onPaid(String str_msg);
        void onPaidFailure(String str_msg);
    }

    /**
     * params must be the text of a JSON object; it becomes the POST body unchanged.
     */
    public void assignOrder(String params) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);

        Log.e(TAG,params.toString());
        try {
            // Text that is not a valid JSON object throws a JSONException here, which the catch
            // below only prints, so no listener method is called.
            JSONObject obj=new JSONObject(params);

            JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST,
                    Str_Url, obj,
                    responseListener, responseErrorListener) {
            };
            // Waits 30000 ms, then retries once with 60000 ms, since the multiplier of 1 adds the
            // full timeout again.
            jsonReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(jsonReq);
        } catch (Exception ce) {
            ce.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response" + ":::" + " " + response.toString());
                // A boolean true is read as "true" by getString; a missing key throws and lands in
                // the parse_error branch.
                if (response.getString("success").equals("true")) {
                    // The callback gets the fixed text "Success", not any message from the server
                    // reply.
                    mCallBack.onPaid("Success");
                } else {
                    // Any value other than "true" gives the same fixed retry message, whatever the
                    // server sent.
                    mCallBack.onPaidFailure("Try again later!");
                }
            } catch (Exception cve) {
                cve.printStackTrace();
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.onPaidFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // A NetworkError with a null message skips both host checks and is reported as no
                // internet.
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.server_error);
                } else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.host_error);
                } else
                    Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof ServerError) {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            } else if (error instanceof AuthFailureError) {
                Str_Msg=mActivity.getResources().getString(R.string.auth_error);
            } else if (error instanceof ParseError) {
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
            } else if (error instanceof NoConnectionError) {
                Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof TimeoutError) {
                Str_Msg=mActivity.getResources().getString(R.string.timeout_error);
            } else {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.   onPaidFailure(Str_Msg);
        }
    };
}
