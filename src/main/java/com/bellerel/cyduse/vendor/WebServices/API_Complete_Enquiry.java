/*
 * Marks an enquiry as complete with a Volley GET whose URL is the completeEnquiry base with the
 * caller's text appended. get builds the URL and queues the request on AppController's queue.
 * Volley then calls responseListener or responseErrorListener, which report through
 * ListenerCompleteEnquiry. Str_Url and Str_Msg are instance state that each call overwrites.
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

public class API_Complete_Enquiry {
    public static String MODULE = "Complete_Enquiry";
    /**
     * Static and shared by all instances; the constructor and get both reset it to MODULE.
     */
    public static String TAG = "";
    private ListenerCompleteEnquiry mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    /**
     * Starts as the bare base URL; get replaces it with base plus suffix on each call.
     */
    private String Str_Url = Constants_api.completeEnquiry;

    public API_Complete_Enquiry(Activity activity, ListenerCompleteEnquiry listener) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        mActivity = activity;
        mCallBack = listener;
    }

    //==============================================================================================
    // Interface

    public interface ListenerCompleteEnquiry {
        void completeEnquiry();

        void completeEnquiryFailure(String msg);
    }

    //==============================================================================================
    // Public Methods

    public void get(String params) {
        TAG = MODULE;
        Log.d(MODULE, TAG);
        // This logs Str_Url before it is rebuilt below, so the first call shows the base URL and
        // later calls show the previous full URL.
        Log.d(MODULE, Str_Url);
        Log.e(TAG, params.toString());
        // Built from the constant each time, so suffixes never pile up; a params of "abc" gives
        // the base URL followed directly by abc.
        Str_Url = Constants_api.completeEnquiry + params;

        try {
            // GET with a null body; the enquiry is identified only by the URL suffix.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
            };
            // One retry after a 30000 ms timeout; with multiplier 1f the retry waits 60000 ms.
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
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // A missing "success" key throws and reports parse_error from the catch. Any value
                // other than the exact text "true" gives "Failure.!".
                if (response.getString("success").equals("true")) {
                    mCallBack.completeEnquiry();

                } else {
                    mCallBack.completeEnquiryFailure("Failure.!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.completeEnquiryFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // Tested in this order, so a NetworkError is classified by its message substrings
            // before any later type check, and a null message gives msg_no_internet.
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
                // Error types not listed above also get the server_error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.completeEnquiryFailure(Str_Msg);

        }
    };
}
