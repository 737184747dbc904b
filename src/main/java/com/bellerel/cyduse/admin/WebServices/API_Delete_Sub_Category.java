/*
 * Posts a JSON object to the sub-category delete endpoint and reports the result through the
 * nested listener interface. The constructor records the activity, used only for resource strings,
 * and the listener. Delete_Sub_Category sends the given object unchanged through AppController's
 * queue. responseListener treats a success value of "true" or "1" as success and anything else as
 * failure with fixed text. responseErrorListener picks a resource message from the Volley error
 * type. The outcome is never returned directly.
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

public class API_Delete_Sub_Category {

    /**
     * Used only to read message strings when something fails.
     */
    private Activity mActivity;
    /**
     * Shared between both listeners and overwritten on each failure.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.deleteSubCategory;
    private API_Delete_Sub_Category.ListenerDelete_Sub_Category mCallBack;

    public interface ListenerDelete_Sub_Category {
        public void Delete_Sub_CategorySuccess(final String status);
        public void Delete_Sub_CategoryFailure(String strMsg);
    }

    static public String MODULE = "Delete_Sub_Category";
    /**
     * One static value for all instances. The constructor and Delete_Sub_Category set it, and
     * response logs use it as a prefix.
     */
    public static String TAG = "";

    public API_Delete_Sub_Category(final Activity activity, final API_Delete_Sub_Category.ListenerDelete_Sub_Category listener){
        TAG = "Delete_Sub_Category";
        Log.d(MODULE, "Delete_Sub_Category");
        this.mActivity = activity;
        this.mCallBack = listener;
    }

    /**
     * The object is posted unchanged. Passing null throws at the log line below, before any
     * request exists.
     */
    public void Delete_Sub_Category(final JSONObject jsonObject){
        TAG = "Delete_Sub_Category";
        Log.d(MODULE, "Delete_Sub_Category");
        Log.e(TAG + " Params", jsonObject.toString());

        // The anonymous subclass overrides nothing, so standard JSON request behaviour applies to
        // both body and reply.
        JsonObjectRequest post_my_cart_details = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject,
                responseListener, responseErrorListener) {
        };

        // Each attempt times out after 30 s; retry count and backoff come from Volley's defaults.
        post_my_cart_details.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued without waiting. The result arrives through the listener fields below.
        AppController.getInstance().addToRequestQueue(post_my_cart_details);
    }

    /**
     * Created during field initialisation; mCallBack is read only later, when the reply comes in.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(final JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString converts a boolean true to "true" and a number 1 to "1", so either
                // encoding matches the check below. An absent key throws and is reported as
                // parse_error.
                String str_status = response.getString("success");
                if (str_status.equals("true") || str_status.equals("1")) {
                    // The argument is always the fixed text "Deleted Successfully".
                    mCallBack.Delete_Sub_CategorySuccess("Deleted Successfully");
                } else {
                    // Any other value, such as "0", ends here with fixed text; no message from the
                    // reply is used.
                    mCallBack.Delete_Sub_CategoryFailure("List empty!");
                }
            } catch (Exception e) {
                // Also reached when the listener's success method throws, so the listener then
                // gets a failure call too.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Delete_Sub_CategoryFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(final VolleyError error) {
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
            // Each branch above sets Str_Msg, so the listener always receives the message chosen
            // for this error.
            mCallBack.Delete_Sub_CategoryFailure(Str_Msg);
        }
    };
}
