/*
 * Downloads master data with a GET to a fixed endpoint, stores it through SessionLogin, then
 * signals a ListenerAPI_Get_Master. API_Get_Master queues the request through AppController. On a
 * successful reply the result object is saved as a JSON string, and then the success callback
 * fires. That callback carries no data, so the listener has to read the saved copy. Every failure
 * reaches API_Get_MasterFailure with a message: a fixed text, the parse-error resource, or a
 * transport-error resource chosen by responseErrorListener.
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
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import org.json.JSONObject;

public class API_Get_Master {

    /**
     * TAG is static and shared by all instances. The constructor and API_Get_Master each reset it
     * to MODULE.
     */
    public static String TAG ="", MODULE="API_Get_Master";
    private ListenerAPI_Get_Master mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getMasterData;
    public interface ListenerAPI_Get_Master {
        void API_Get_MasterSuccess();
        void API_Get_MasterFailure(String msg);
    }

    public API_Get_Master(Activity activity, ListenerAPI_Get_Master callback) {
        TAG=MODULE;
        Log.d(MODULE,MODULE);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    //Implementation of API Call..
    public void API_Get_Master() {
        TAG=MODULE;
        Log.d(MODULE,MODULE);
        Log.d(MODULE,Str_Url);
        try {
                // The request has no body or parameters and depends only on Str_Url.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
                };


                // The first attempt waits 30000 ms. With Volley's default single retry and backoff
                // multiplier 1, the retry waits 60000 ms.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString turns a boolean true into "true", so either form passes. A missing key
                // throws into the catch.
                boolean success = response.getString("success").equals("true");
                if (success) {
                    JSONObject jResults = response.getJSONObject("result");
                    // saveMaster runs before the success callback. A missing or non-object result
                    // throws before either one runs, and the parse-error text is sent instead.
                    SessionLogin.saveMaster(jResults.toString());
                    mCallBack.API_Get_MasterSuccess();
                } else {
                    // The reply body is not read here, so every unsuccessful reply gets this same
                    // fixed text.
                    Str_Msg = "Wrong Mobile/Password!";
                    mCallBack.API_Get_MasterFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.API_Get_MasterFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // NetworkError is split by message text. "No route to host" gets the server error,
            // "Unable to resolve host" gets the host error, and anything else, including a null
            // message, gets the no-internet text. The null checks stop contains from throwing.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host"))
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);

            } else if (error instanceof ServerError)
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            else if (error instanceof AuthFailureError)
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            else if (error instanceof ParseError)
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            else if (error instanceof NoConnectionError)
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            else if (error instanceof TimeoutError)
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            else
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            // Each error branch ends in this one failure call.
            mCallBack.API_Get_MasterFailure(Str_Msg);
        }
    };

}
