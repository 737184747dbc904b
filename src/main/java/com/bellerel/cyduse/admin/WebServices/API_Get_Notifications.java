/*
 * Loads one page of notifications with a Volley GET and returns the decoded list together with the
 * server's paging numbers to a ListenerGetNotifications. get(page) puts the page number into the
 * URL and queues the request. The success listener reads current_page, last_page and the data
 * array from "result" and turns the array into Notification objects with Gson. Errors reach the
 * error listener, which maps them to resource strings. Both listeners share the activity and the
 * Str_Msg field.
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
import com.bellerel.cyduse.admin.Models.Notification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Notifications {

    private Activity mActivity;
    private ListenerGetNotifications mCallBack;

    public static String MODULE = "Get_Notifications";
    /**
     * Static and shared by every instance; reset to MODULE by the constructor and get().
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.notifications;

    /**
     * Interface used to receive callback of the response
     */
    public interface ListenerGetNotifications {
        /**
         * current_page and last_page are passed on unchanged from result.current_page and
         * result.last_page of the same response as the list.
         */
        void getNotifications(ArrayList<Notification> list, int current_page, int last_page);

        void getNotificationsFailure(String failureMessage);
    }

    public API_Get_Notifications(Activity mActivity, ListenerGetNotifications mCallBack) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * The page goes after "?" with no parameter name, so page 3 requests Str_Url + "?3"; no check
     * is made on zero or negative pages.
     */
    public void get(int page) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        String mNetworkUrl = Str_Url + "?" + page;
        Log.d(MODULE, mNetworkUrl);
        JsonObjectRequest jsObjRequest;
        try {
            // 30000 ms first-attempt timeout, with Volley's default retry count and backoff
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
            // Only printed; a request that fails to build or queue gives the caller no callback.
            ex.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {
                int current_page;
                int last_page;
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // A missing "success" key throws, and any value other than "true" takes the
                // fixed-text failure branch.
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    JSONObject result = response.getJSONObject("result");
                    // current_page, last_page and data are all required; a missing key or a
                    // non-numeric page value throws JSONException and the caller gets parse_error
                    // instead of a partial result.
                    current_page = result.getInt("current_page");
                    last_page = result.getInt("last_page");
                    JSONArray dataArray = result.getJSONArray("data");
                    ArrayList<Notification> list;
                    // The anonymous TypeToken subclass keeps the generic element type, which
                    // erasure would otherwise drop, so Gson builds Notification objects for the
                    // list.
                    Type founderSetType = new TypeToken<ArrayList<Notification>>() {
                    }.getType();
                    // An empty data array yields an empty list, which is still delivered as
                    // success with the paging numbers.
                    list = gson.fromJson(dataArray.toString(), founderSetType);
                    mCallBack.getNotifications(list,current_page,last_page);

                } else {
                    // Fixed English text, not a localized resource.
                    mCallBack.getNotificationsFailure("Error to fetch customer list!");
                }

            } catch (Exception ex) {
                // Covers parsing failures and exceptions thrown by getNotifications itself, which
                // then also triggers getNotificationsFailure.
                ex.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getNotificationsFailure(Str_Msg);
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

            // "No route to host" gives server_error and "Unable to resolve host" gives host_error;
            // other network errors give msg_no_internet, and unmatched types fall back to
            // server_error.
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
            // Delivers the resolved localized string; the raw Volley message goes only to the logs
            // above.
            mCallBack.getNotificationsFailure(Str_Msg);
        }
    };
}
