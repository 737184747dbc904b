/*
 * Sends a JSON object as a POST to the sub-category endpoint through the app-wide Volley queue and
 * reports the outcome to a two-method listener. The caller constructs it with an Activity and a
 * listener, then calls Add_Category with the request body. Volley later calls one of the two
 * response listeners below on the main thread. The success listener checks the reply's "success"
 * field, and the error listener turns the Volley error type into a localized message. Both end by
 * calling the listener, and along the way they write to Str_Msg and the static TAG.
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

import org.json.JSONObject;

public class API_Add_Sub_Category {
    /**
     * Callback the caller implements: success receives the fixed text "Added Successfully" and
     * failure receives a message meant for display.
     */
    public interface ListenerAdd_Category {
        void Add_CategorySuccess(String result);
        void Add_CategoryFailure(String result);
    }
    private ListenerAdd_Category mCallBack;
    public static String MODULE = "Add_Category";
    /**
     * Static, so every instance shares it; the constructor and Add_Category both reset it before
     * it is used as a log prefix.
     */
    public static String TAG="";
    /**
     * Endpoint URL read from the constants class when the instance is created.
     */
    private String Str_Url = Constants_api.addSubCategory;
    /**
     * Holds the latest failure message; each listener writes it just before passing it to the
     * callback.
     */
    private String Str_Msg="";
    /**
     * Used only to reach string resources when building failure messages.
     */
    private Activity mActivity;

    public API_Add_Sub_Category(Activity mActivity, ListenerAdd_Category mCallBack) {
        TAG = "Add_Category";
        Log.d(MODULE, "Add_Category");
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }
    /**
     * Queues the request and returns at once; the result arrives later through responseListener or
     * responseErrorListener. idval must not be null, since its toString is logged before anything
     * else.
     */
    public void Add_Category(JSONObject idval){
        TAG = "Add_Category";
        Log.d(MODULE, "Add_Category");
        Log.e(TAG+" Params", idval.toString());
        AppController appController = AppController.getInstance();
        // The empty anonymous subclass overrides nothing, so this is a plain JsonObjectRequest;
        // the policy below lets each attempt wait 30000 ms, with Volley's default retry count and
        // backoff.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,Str_Url, idval,responseListener, responseErrorListener){
        };
        // Adding request to request queue
         jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                 30000,
                 DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                 DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        appController.addToRequestQueue(jsonObjReq);
    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG+" response::: "+response.toString());
                // getString turns a JSON boolean into text, so both true and "true" match; a
                // missing "success" key throws and ends in the catch with the parse-error message.
                if (response.getString("success").equals("true")){
                    mCallBack.Add_CategorySuccess("Added Successfully");
                }else{
                    // Any other success value gets this fixed text, whatever else the reply holds.
                    mCallBack.Add_CategoryFailure("List empty!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the reply lacks "success" or when the success callback itself
                // throws; the text comes from string resources.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Add_CategoryFailure(Str_Msg);
            }

        }
    };
    /**
     * Maps Volley error types to localized messages. An error of no listed type is reported as a
     * server error.
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG+" onErrorResponse "+error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // A network error is split by its message text, and a null message falls through
                // to the no-internet text.
                if (error.getMessage() != null && error.getMessage().contains("No route to host")){
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")){
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                }else{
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
            mCallBack.Add_CategoryFailure(Str_Msg);
        }
    };

}
