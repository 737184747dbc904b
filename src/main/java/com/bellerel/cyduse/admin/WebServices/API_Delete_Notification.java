/*
 * Sends a POST to the notification-delete endpoint with a JSON string and tells a listener whether
 * the deletion worked. Construction stores a Context, used only for string resources, and the
 * listener. delete parses the text and queues the request on AppController's queue. The two
 * listener fields handle the asynchronous result. The success listener accepts only the value "1"
 * and otherwise passes fixed text; the error listener maps Volley error types to resource
 * messages. Both paths finish through the nested ListenerDeleteNotification interface.
 */
package com.bellerel.cyduse.admin.WebServices;

import android.content.Context;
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

public class API_Delete_Notification {
    /**
     * Any Context works, not only an Activity. It is used only to read string resources on
     * failure.
     */
    private Context mActivity;
    /**
     * Overwritten on each failure and shared by both listener fields.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.notificationDelete;
    private API_Delete_Notification.ListenerDeleteNotification mCallBack;
    static public String MODULE = "Delete_Notification";
    /**
     * Static and shared across instances. It is reassigned in the constructor and in delete, and
     * appears in response log lines.
     */
    public static String TAG = "";

    public API_Delete_Notification(final Context activity, final API_Delete_Notification.ListenerDeleteNotification listener){
        TAG = "Delete_Notification";
        Log.d(MODULE, "Delete_Notification");
        this.mActivity = activity;
        this.mCallBack = listener;
    }

    /**
     * A null params throws at params.toString() before the try, so it escapes to the caller.
     */
    public void delete(final String params){
        TAG = "Delete_Notification";
        Log.d(MODULE, "Delete_Notification");
        Log.e(TAG, params.toString());
        try {
            // Malformed text is caught below and only printed: nothing is queued and the listener
            // is never told.
            JSONObject json_params = new JSONObject(params);

            // The empty subclass body changes nothing; the request posts json_params and expects a
            // JSON object back.
            JsonObjectRequest post_delete_Product = new JsonObjectRequest(Request.Method.POST, Str_Url, json_params,
                    responseListener, responseErrorListener) {
            };

            // 30 s per attempt, with Volley's default retry count and backoff multiplier.
            post_delete_Product.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Returns at once. The result comes back later on responseListener or
            // responseErrorListener.
            AppController.getInstance().addToRequestQueue(post_delete_Product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built as a field initialiser, so it is ready before the constructor body assigns mCallBack,
     * which it reads only when a reply arrives.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Only the text "1" passes: getString turns a numeric 1 into "1", but a boolean
                // true becomes "true" and goes to the failure branch. A missing key throws and is
                // reported as parse_error.
                if (response.getString("success").equals("1")) {
                    // The status argument is always the literal "Success"; nothing from the reply
                    // is forwarded.
                    mCallBack.OnDeleteNotificationSuccess("Success");
                } else {
                    // Any other value of success gets this fixed text, not a message taken from
                    // the reply.
                    mCallBack.OnDeleteNotificationFailure("Try agian later!");
                }
            } catch (Exception e) {
                // Also reached if the listener's own success method throws, in which case the
                // listener then receives a failure call as well.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.OnDeleteNotificationFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The first matching type picks the message. Network errors are split on message text
            // to tell an unreachable server from a failed host lookup.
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
            // Every branch above sets Str_Msg, so the listener never sees a message left over from
            // an earlier call.
            mCallBack.OnDeleteNotificationFailure(Str_Msg);
        }
    };

    /**
     * Implemented by callers. The failure method receives either the fixed text or a resource
     * string, depending on which path failed.
     */
    public interface ListenerDeleteNotification {
        public void OnDeleteNotificationSuccess(final String status);
        public void OnDeleteNotificationFailure(String strMsg);
    }
}
