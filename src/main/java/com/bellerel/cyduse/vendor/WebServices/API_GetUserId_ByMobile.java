/*
 * Looks up a user id by posting a JSON string from the caller, then hands the id, or an error
 * message, to a ListenerGetUserId_ByMobile. getId parses the string, builds a POST to the fixed
 * getUserId endpoint and queues it through AppController. Volley then calls responseListener with
 * the parsed reply or responseErrorListener with the transport error. On success the id is read
 * from result.id. When the server reports a failure, its own error.errorMessage is passed on, and
 * transport or parsing problems are mapped to string resources.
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

public class API_GetUserId_ByMobile {

    /**
     * TAG is static and shared by all instances. The constructor and getId each set it back to
     * MODULE.
     */
    public static String TAG ="", MODULE="GetUserId_ByMobile";
    private ListenerGetUserId_ByMobile mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getUserId;
    public interface ListenerGetUserId_ByMobile {
        void getUserId(String userId);
        void getUserIdFailure(String msg);
    }

    public API_GetUserId_ByMobile(Activity activity, ListenerGetUserId_ByMobile callback) {
        TAG=MODULE;
        Log.d(MODULE,MODULE);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    //Implementation of API Call..
    public void getId(String JSONStr) {
        TAG=MODULE;
        Log.d(MODULE,MODULE);
        Log.d(MODULE,Str_Url);
        Log.e(TAG,JSONStr.toString());
        // If JSONStr is not valid JSON, the JSONObject constructor throws. The catch only prints
        // the trace, so no request is sent and the listener is never called.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(JSONStr);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject, responseListener, responseErrorListener) {
            };

            // The first attempt waits 30000 ms. Volley's default single retry with multiplier 1
            // gives the second attempt 60000 ms.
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
                // A boolean true and the string "true" both pass here. A missing success key
                // throws into the catch, which sends the parse-error text.
                boolean success = response.getString("success").equals("true");
                if (success) {
                        // Expects a body shaped like {"success":"true","result":{"id":...}}.
                        // getString returns the id as text even if it is a JSON number. A missing
                        // result or id throws into the catch.
                        JSONObject jResult = response.getJSONObject("result");
                        mCallBack.getUserId(jResult.getString("id"));
                } else {
                    // This branch forwards the server's own message. If error or errorMessage is
                    // absent, the catch sends the parse-error text instead.
                    JSONObject jError = response.getJSONObject("error");
                    Str_Msg = jError.getString("errorMessage");
                    mCallBack.getUserIdFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getUserIdFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // NetworkError is split by message text. "No route to host" maps to the server error,
            // "Unable to resolve host" to the host error, and anything else, including a null
            // message, to the no-internet text.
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
            // Every branch above ends in this one failure call, so the listener hears once per
            // failed request.
            mCallBack.getUserIdFailure(Str_Msg);
        }
    };

}
