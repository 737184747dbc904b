/*
 * Deletes a category by posting a caller-built JSONObject to the delete-category endpoint through
 * the shared Volley queue, then reports to a ListenerDelete_Category. Delete_Category queues the
 * request with no parsing step. Volley then invokes responseListener with the JSON reply or
 * responseErrorListener with a VolleyError, and each converts the outcome into a message for the
 * listener. Str_Msg holds the current message, and the Activity supplies resource strings.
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

public class API_Delete_Category {

    public static String MODULE = "Delete_Category";

    /**
     * Shared across instances because it is static; it is reset on construction and on every call.
     */
    public static String TAG = "";

    private String Str_Msg = "";

    /**
     * Taken from Constants_api at construction time.
     */
    private String Str_Url = Constants_api.deleteCategory;

    private Activity mActivity;

    private ListenerDelete_Category mCallBack;

    public API_Delete_Category(Activity mActivity, ListenerDelete_Category mListener) {
        TAG = "Delete_Category";

        Log.d(MODULE, "Delete_Category");
        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * Params is sent as is. Because it is already a JSONObject, nothing here can fail to parse,
     * but a null argument throws at the log call before any request is queued.
     */
    public void Delete_Category(JSONObject Params) {
        TAG = "Delete_Category";
        Log.d(MODULE, "Delete_Category");
        Log.e(TAG + " Params", Params.toString());

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Str_Url,
                Params, responseListener, responseErrorListener) {
        };

        // 30 second initial timeout; retries follow Volley's default count and backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        AppController.getInstance().addToRequestQueue(req);

    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String success = response.getString("success");
                // Both "true" and "1" count as success. getString also coerces a boolean true or
                // the number 1 to those strings.
                if (success.equals("true") || success.equals("1")) {
                    mCallBack.Delete_CategorySuccess("Deleted Successfully");
                } else {
                    // Any other value, such as "false" or "0", reports "List empty!" as the
                    // failure text.
                    mCallBack.Delete_CategoryFailure("List empty!");
                }

            } catch (Exception e) {
                e.printStackTrace();

                // A missing "success" key or an exception from the success callback ends here with
                // the parse-error string.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Delete_CategoryFailure(Str_Msg);

            }

        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            if (error instanceof NetworkError) {
                // Null-safe checks: a message-less NetworkError falls through to the no-internet
                // text. "No route to host" maps to the server error and "Unable to resolve host"
                // to the host error.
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
                // Generic server text for any unmatched VolleyError subtype.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            // Each error leads to one failure call carrying the chosen string.
            mCallBack.Delete_CategoryFailure(Str_Msg);
        }
    };

    /**
     * Delete_CategorySuccess always receives "Deleted Successfully"; Delete_CategoryFailure
     * receives "List empty!" or a resource message.
     */
    public interface ListenerDelete_Category {
        // this is for callback
        public void Delete_CategorySuccess(String msg);

        public void Delete_CategoryFailure(String msg);
    }
}
