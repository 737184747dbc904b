/*
 * Fetches one enquiry by appending a slug to a base URL and sending a Volley GET, then reports to
 * a ListenerGetEnquiry. The server's "success" field decides the branch: "true" maps "result" into
 * the customer-side Enquiry model with Gson, and anything else yields a fixed failure text.
 * Transport errors go through the error listener, which maps the Volley error type to a resource
 * string. Both listeners share the activity and the Str_Msg field, and they run only after get()
 * has queued the request.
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
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_EnquiryDetails {

    private Activity mActivity;
    private ListenerGetEnquiry mCallBack;

    public static String MODULE = "API_Get_EnquiryDetails";
    /**
     * Static and shared by all instances; reset to MODULE by the constructor and get() and used as
     * the prefix in listener logs.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getEnquiryDetails;

    public API_Get_EnquiryDetails(Activity mActivity, ListenerGetEnquiry mCallBack) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * The URL is Str_Url followed immediately by slug, with no separator or encoding added; a null
     * slug is appended as the text "null" by Java string concatenation.
     */
    public void get(String slug) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        Log.d(MODULE, Str_Url);
        String mNetworkUrl = Str_Url + slug ;
        JsonObjectRequest jsObjRequest;
        try {
            // Timeout is 30000 ms per first attempt, with Volley's default retry count and backoff
            // multiplier.
            jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                    mNetworkUrl, null, responseListener, responseErrorListener) {
            };
            //timeOut setting...
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000 * 3,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //add request to queue
            AppController.getInstance().addToRequestQueue(jsObjRequest);
        } catch (Exception ex) {
            // Build or queue failures are only printed, so the callback gets no call for them.
            ex.printStackTrace();
        }
    }

    /**
     * Listener for enquiry details api call response
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());

                // JSONObject.getString turns a boolean true into the text "true", so either form
                // passes; a missing "success" key throws and ends in the parse_error branch.
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    // "result" must be a JSON object here; any other value throws JSONException
                    // and the caller gets the parse_error text instead.
                    Enquiry enquiry = gson.fromJson(response.getJSONObject("result").toString(),
                            Enquiry.class);
                    mCallBack.getEnquiry(enquiry);
                } else {
                    // Fixed English text, not a localized resource, used for any "success" value
                    // other than "true".
                    mCallBack.getEnquiryFailure("Error to fetch!");
                }





            } catch (Exception ex) {
                // Catches JSON and Gson failures and also exceptions thrown by getEnquiry, which
                // then leads to getEnquiryFailure as well.
                ex.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getEnquiryFailure(Str_Msg);
            }
        }
    };

    /**
     * error responselistener for web api call
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());

            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The message for a network error depends on its text: "No route to host" gives
            // server_error, "Unable to resolve host" gives host_error, and otherwise
            // msg_no_internet; unmatched error types get server_error.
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
            mCallBack.getEnquiryFailure(Str_Msg);
        }
    };

    /**
     * Implemented by the caller; get() leads to at most one of these two calls per request,
     * depending on which listener Volley invokes.
     */
    public interface ListenerGetEnquiry {
        void getEnquiry(Enquiry enquiry);

        void getEnquiryFailure(String failureMessage);
    }
}
