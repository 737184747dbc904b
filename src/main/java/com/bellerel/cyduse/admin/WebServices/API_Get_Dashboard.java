/*
 * Fetches the admin dashboard with a Volley GET to a fixed endpoint and hands the outcome to the
 * ListenerGetDashboard given to the constructor. get() builds the request and queues it on the
 * app-wide queue, and the response arrives later on one of two listener fields. The success
 * listener turns the "result" object into a Dashboard with Gson. The error listener maps the
 * Volley error type to a localized message. Both listeners reuse the activity's resources and
 * write the same Str_Msg field before calling the failure callback.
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
import com.bellerel.cyduse.admin.Models.Dashboard;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_Dashboard {

    private Activity mActivity;
    private ListenerGetDashboard mCallBack;

    public static String MODULE = "Get_Dashboard ";
    /**
     * Static, so every instance of this class shares it; the constructor and get() reset it to
     * MODULE, and it prefixes the response and error log lines.
     */
    public static String TAG = "";
    /**
     * Holds the last failure text built by either listener; it is overwritten on each failure and
     * only passed straight on to the callback.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.dashboard;

    /**
     * Interface used to receive callback of the response
     */
    public interface ListenerGetDashboard {
        /**
         * Called only when the response has a "result" key whose value is a JSON object that Gson
         * could map.
         */
        void getDashBoard(Dashboard mDashboard);
        /**
         * Receives either a fixed English text (result missing or not an object) or a string
         * resolved from the activity's resources.
         */
        void getDashBoardFailure(String failureMessage);
    }

    /**
     * The activity is kept only to look up failure strings from resources inside the listeners;
     * the callback receives every outcome of get().
     */
    public API_Get_Dashboard(Activity mActivity, ListenerGetDashboard mCallBack) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * Sends a bodyless GET to the dashboard URL unchanged; the result comes back asynchronously
     * through responseListener or responseErrorListener, not from this method.
     */
    public void get() {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        String mNetworkUrl = Str_Url;
        Log.d(MODULE, mNetworkUrl);
        JsonObjectRequest jsObjRequest;
        try {
            // The first attempt times out after 10000 * 3 = 30000 ms, and Volley's default retry
            // count and backoff multiplier apply on top, so a retried attempt waits longer than
            // the first.
            jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                    mNetworkUrl, null, responseListener,
                    responseErrorListener) {


            };
            //timeOut setting...
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000 * 3,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //add request to queue
            AppController.getInstance().addToRequestQueue(jsObjRequest);


        } catch (Exception ex) {

            // A failure while building or queueing the request is only printed, so in that case
            // neither callback method is ever called.
            ex.printStackTrace();


        }


    }

    /**
     * Listener for dashboard api call response
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Success is judged by shape alone, with no "success" flag: a "result" that is
                // missing, null, an array or a string takes the failure branch.
                if (response.has("result")
                        && response.get("result") instanceof JSONObject) {
                    Gson gson = new Gson();
                    // Gson maps the fields of the result object onto Dashboard by name; JSON
                    // fields with no matching member are ignored.
                    Dashboard mDashboard = gson.fromJson(response.getJSONObject("result").toString(),Dashboard.class);
                    mCallBack.getDashBoard(mDashboard);
                } else {
                    mCallBack.getDashBoardFailure("Error to fetch version list!");
                }

            } catch (Exception ex) {
                // Reached by JSON or Gson exceptions, and also by any exception thrown from
                // getDashBoard itself, which then triggers getDashBoardFailure after the success
                // call.
                ex.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getDashBoardFailure(Str_Msg);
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

            // For network errors the exception text decides the message: "No route to host" gives
            // server_error, "Unable to resolve host" gives host_error, and any other text or a
            // null message gives msg_no_internet.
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
                // Any VolleyError subtype not matched above falls back to the server_error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.getDashBoardFailure(Str_Msg);
        }
    };
}
