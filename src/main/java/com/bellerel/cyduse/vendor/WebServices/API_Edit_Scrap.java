/*
 * Sends an edit-scrap request as a JSON POST and reports the result to a ListenerEdit_Scrap. The
 * caller builds the object with an activity and a listener, then calls Edit_Scrap with the request
 * body. The request is queued through AppController, and Volley later calls either
 * responseListener with the reply or responseErrorListener with the transport error. Each listener
 * turns what it receives into one message string, kept in Str_Msg, and passes it to the listener's
 * success or failure method. Texts for transport errors come from the activity's string resources.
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

public class API_Edit_Scrap {

    /**
     * TAG is static, so all instances share it. The constructor and Edit_Scrap each reset it to
     * MODULE before logging.
     */
    public static String TAG ="", MODULE="Edit_Scrap";
    private ListenerEdit_Scrap mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    /**
     * The endpoint is fixed when the object is built, so every call posts to this same URL.
     */
    private String Str_Url = Constants_api.editScrap;
    public interface ListenerEdit_Scrap {
        void Edit_ScrapSuccess(String msg);
        void Edit_ScrapFailure(String msg);
    }

    public API_Edit_Scrap(Activity activity, ListenerEdit_Scrap callback) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    //Implementation of API Call..
    public void Edit_Scrap(final JSONObject jsonObject) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        Log.e(TAG + " Params", jsonObject.toString());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject, responseListener, responseErrorListener) {
        };

        // The first attempt waits 30000 ms. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry waits 30000 + 30000 × 1 = 60000 ms before the error listener
        // is called.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString turns a JSON boolean true into "true", so the flag works whether the
                // server sends it as a boolean or as a string. A missing key throws, and the catch
                // then reports the parse-error text.
                boolean success = response.getString("success").equals("true");
                if (success) {
                    // Both outcomes use fixed texts, and nothing else in the reply body is read.
                    mCallBack.Edit_ScrapSuccess("Edited Successfully!");
                } else {
                    mCallBack.Edit_ScrapFailure("Edited failure!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Edit_ScrapFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // A NetworkError is sorted by its message text. "No route to host" gets the server
            // error, "Unable to resolve host" gets the host error, and anything else, including a
            // null message, gets the no-internet text. The null checks stop contains from
            // throwing.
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
            // Every error branch ends here, so each failed request produces exactly one failure
            // call.
            mCallBack.Edit_ScrapFailure(Str_Msg);
        }
    };

}
