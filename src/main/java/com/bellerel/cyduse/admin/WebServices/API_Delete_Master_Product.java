/*
 * Posts a caller-supplied JSON string to the product-delete endpoint and reports the outcome
 * through a two-method listener. The constructor stores the activity, which is used only to load
 * message strings, and the listener. delete parses the string, builds a POST request and hands it
 * to the queue held by AppController. Volley later invokes one of the two listener fields.
 * responseListener checks the reply's success flag, while responseErrorListener turns the error
 * type into a resource message, and both failure routes end in deleteFailure.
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

public class API_Delete_Master_Product {

    /**
     * Read only through getResources() when a failure message is needed, so it must still be
     * usable when a failed or unparsable reply arrives.
     */
    private Activity mActivity;
    /**
     * Holds the most recent failure text. Both listeners overwrite it on every callback.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.deleteProduct;
    private ListenerDelete_Product mCallBack;

    public interface ListenerDelete_Product {
        public void deleteSucess();
        public void deleteFailure(String strMsg);
    }

    static public String MODULE = "Delete_Product";
    /**
     * Static, so it is shared by every instance. It is reset to the same value in the constructor
     * and in delete, then prefixed to response log lines.
     */
    public static String TAG = "";

    public API_Delete_Master_Product(final Activity activity, final ListenerDelete_Product listener){
        TAG = "Delete_Product";
        Log.d(MODULE, "Delete_Product");
        this.mActivity = activity;
        this.mCallBack = listener;
    }

    /**
     * params must be the text of a JSON object. A null string throws at params.toString() below,
     * before the try block, so it escapes this method.
     */
    public void delete(final String params){
        TAG = "Delete_Product";
        Log.d(MODULE, "Delete_Product");
        Log.d(MODULE, Str_Url);
        Log.e(TAG, params.toString());
        try {
            // Text that is not a JSON object throws here and goes to the catch, which only prints
            // it: no request is queued and neither callback fires.
            JSONObject json_params = new JSONObject(params);

            // The empty anonymous body overrides nothing, so the stock behaviour applies:
            // json_params is sent as the body and the reply is parsed as a JSON object.
            JsonObjectRequest post_delete_Product = new JsonObjectRequest(Request.Method.POST, Str_Url, json_params,
                    responseListener, responseErrorListener) {
            };

            // Each attempt waits 30 s, with Volley's default retry count and backoff multiplier.
            post_delete_Product.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Queued asynchronously. The outcome arrives later through the listener fields, not as
            // a return value.
            AppController.getInstance().addToRequestQueue(post_delete_Product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A field initialiser, so it exists before the constructor body runs; mCallBack is read when
     * the reply arrives.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString converts a JSON boolean true to "true", so true and "true" both count
                // as success, while 1 or "1" do not. A missing success key throws and is reported
                // as parse_error.
                if (response.getString("success").equals("true")) {
                    mCallBack.deleteSucess();
                } else {
                    // If the reply has no result key, getString throws before deleteFailure runs,
                    // and the catch reports parse_error instead.
                    Str_Msg = response.getString("result");
                    mCallBack.deleteFailure(Str_Msg);
                }
            } catch (Exception e) {
                // An exception thrown by the listener's own deleteSucess also lands here and
                // becomes a deleteFailure call.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.deleteFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The first matching type picks the message. Network errors are split on their message
            // text to tell an unreachable server from a failed host lookup.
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
            // Every branch above assigns Str_Msg, so the message always comes from this error
            // rather than from an earlier call.
            mCallBack.deleteFailure(Str_Msg);
        }
    };
}
