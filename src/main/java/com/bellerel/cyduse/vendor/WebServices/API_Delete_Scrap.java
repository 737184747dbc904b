/*
 * Deletes a scrap entry by posting the caller's JSONObject to the deleteScrap endpoint through the
 * app-wide Volley queue, and reports back through ListenerDelete_Scrap. Delete_Scrap only queues
 * the request. The reply is later handled by responseListener or responseErrorListener, which are
 * created with the instance and share Str_Msg and the callback. Unlike API_Delete_Product, success
 * and server-side failure pass fixed texts rather than anything taken from the reply.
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

public class API_Delete_Scrap {
    public static String TAG = "", MODULE = "Delete_Scrap";
    private Activity mActivity;
    private API_Delete_Scrap.ListenerDelete_Scrap mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.deleteScrap;

    public interface ListenerDelete_Scrap {
        void Delete_ScrapSuccess(String responseString);

        void Delete_ScrapFailure(String errorString);
    }

    public API_Delete_Scrap(Activity pActivity, API_Delete_Scrap.ListenerDelete_Scrap pCallBack) {
        TAG = "Delete_Scrap";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pCallBack;
    }

    /**
     * jsonBody is posted as given; a null body throws at the log call below before anything is
     * queued.
     */
    public void Delete_Scrap(JSONObject jsonBody) {
        TAG = "Delete_Scrap";
        Log.d(MODULE, TAG);
        Log.e(TAG + " Params", jsonBody.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonBody, responseListener, responseErrorListener) {
        };
        // 30000 is the initial timeout in milliseconds; retries and backoff use the Volley
        // defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Returns at once; the listeners below fire later, once the queue delivers a reply or an
        // error.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Reads mCallBack and mActivity only when a reply arrives, so the constructor has set them by
     * then.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String result_status = response.getString("success");
                // Both "true" and "1" are accepted; getString converts a boolean true or a number
                // 1 to those strings, so {"success":1} also counts as success.
                if (result_status.equals("true") || result_status.equals("1")) {
                    mCallBack.Delete_ScrapSuccess("Deleted Successfully");
                } else {
                    // Any other value, such as "false" or "0", gives the fixed "Delete failure!"
                    // text; a reply without success throws and is reported as parse_error below.
                    mCallBack.Delete_ScrapFailure("Delete failure!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Delete_ScrapFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // NetworkError messages are checked in order: "No route to host" maps to server_error,
            // "Unable to resolve host" to host_error, and anything else, including a null message,
            // to msg_no_internet.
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
            // Error types that match no other branch are reported as a server error.
            mCallBack.Delete_ScrapFailure(Str_Msg);
        }
    };
}
