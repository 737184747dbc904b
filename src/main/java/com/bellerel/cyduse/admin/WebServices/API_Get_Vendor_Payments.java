/*
 * Requests a payment list with a bodiless Volley GET whose address is the vendorPayments base with
 * the caller's parameter appended. responseListener turns a successful result object into a
 * PaymentRoot via Gson and passes it to getPaymentList. Failures go to getPaymentListFailure with
 * one message. That message is either a fixed text for an unsuccessful reply, a resource string
 * chosen from the Volley error type, or parse_error. Str_Url and Str_Msg are per-instance state
 * rewritten on every call.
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
import com.bellerel.cyduse.admin.Models.PaymentRoot;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_Vendor_Payments {

    public static String MODULE = "Get_Payments";

    /**
     * Static, shared by every instance. get resets it before logging.
     */
    public static String TAG = "";

    /**
     * Starts as the bare base address. get replaces it with base plus parameter on each call.
     */
    private String Str_Url = Constants_api.vendorPayments;
    private ListenerGetPayments mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";


    public API_Get_Vendor_Payments(Activity mActivity, ListenerGetPayments mCallBack) {
        TAG = "Get_Payments";
        Log.d(MODULE, TAG);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    public interface ListenerGetPayments {
        void getPaymentList(PaymentRoot paymentRoot);

        void getPaymentListFailure(String msg);
    }

    /**
     * param is appended to the URL with no encoding or separator, e.g. "15" gives vendorPayments +
     * "15". String concatenation turns a null param into the text "null" rather than throwing.
     */
    public void get(String param) {

        TAG = "Get_Payments";

        Log.d(MODULE, TAG);

        // The URL is rebuilt from the constant rather than from Str_Url, so repeated calls never
        // stack parameters onto one another.
        Str_Url = Constants_api.vendorPayments + param;

        Log.d(MODULE, Str_Url);

        try {
            // No JSON body is passed, so Volley sends a plain GET with only the URL.
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Str_Url, null,
                    responseListener, responseErrorListener) {

            };
            // 30000 ms first timeout, one retry. With multiplier 1 the retry timeout becomes 30000
            // + 30000 = 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(request);

        } catch (Exception e) {
            // Exceptions here are only printed, and neither callback is invoked.
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());

                // getString yields "true" for both a boolean and a string true. A missing success
                // key throws into the catch below.
                if (response.getString("success").equals("true")) {

                    Gson gson = new Gson();
                    JSONObject resultObj = response.getJSONObject("result");

                    // result must be a JSON object. Anything else throws and is reported as
                    // parse_error.
                    PaymentRoot paymentRoot = gson.fromJson(resultObj.toString(), PaymentRoot.class);
                    mCallBack.getPaymentList(paymentRoot);

                } else {

                    // Unlike a Volley error, an unsuccessful reply always yields this fixed
                    // English text. No error field is read from the response.
                    mCallBack.getPaymentListFailure("Error to fetch customer list!");

                }
            } catch (Exception e) {
                // Also catches exceptions thrown by getPaymentList itself, which then triggers a
                // failure callback as well.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getPaymentListFailure(Str_Msg);

            }

        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching branch sets Str_Msg. For NetworkError the message text picks
            // server_error, host_error or msg_no_internet, and a null message yields
            // msg_no_internet.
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

            // Every Volley error path ends here, so each one produces exactly one failure
            // callback.
            mCallBack.getPaymentListFailure(Str_Msg);
        }
    };

}
