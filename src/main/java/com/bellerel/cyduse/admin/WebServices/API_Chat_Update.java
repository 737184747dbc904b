/*
 * Posts JSON text to the update-count endpoint through the shared Volley queue and reports the
 * outcome to this class's own nested ListenerChat. That interface is separate from API_Chat's
 * interface of the same name. updateChat parses the text and queues a POST. Volley then calls
 * responseListener with the reply or responseErrorListener with a failure, and both pass a message
 * to the listener. Str_Msg holds that message, and mActivity is used only for resource strings.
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

public class API_Chat_Update {

    public static String MODULE = "API_Chat_Update";

    /**
     * Static, so every instance shares it; the constructor and updateChat both overwrite it.
     */
    public static String TAG = "";

    private String Str_Msg = "";

    /**
     * Copied from Constants_api when the object is created, so every request from this instance
     * goes to that address.
     */
    private String Str_Url = Constants_api.updateCount;

    private Context mActivity;

    private ListenerChat mCallBack;

    public API_Chat_Update(Context mActivity, ListenerChat mListener) {
        TAG = "API_Chat_Update";

        Log.d(MODULE, "API_Chat_Update");
        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * The argument is the complete request body as JSON object text. A null argument throws at the
     * log call, outside the try.
     */
    public void updateChat(String id) {
        TAG = "API_Chat_Update";
        Log.d(MODULE, "API_Chat_Update");

        String Params = id;
        Log.e(TAG, Params.toString());

        try {
            // Parsing failures are caught below and only printed, so the listener hears nothing
            // for that call.
            JSONObject jsonReq = new JSONObject(Params);

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Str_Url,
                    jsonReq, responseListener, responseErrorListener) {
            };
            // 30000 ms initial timeout, with Volley's default number of retries and backoff
            // multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            AppController.getInstance().addToRequestQueue(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString throws when "success" is absent, which sends control to the
                // parse-error path. A boolean true is coerced to "true" and succeeds.
                String result = response.getString("success");
                if (result.equals("true")) {
                    mCallBack.OnChatUpdateSuccess("Success");
                } else {
                    // Any other value, for example false or "1", gives the fixed retry text.
                    mCallBack.OnChatUpdateFailure("Try agian later!");
                }

            } catch (Exception e) {
                e.printStackTrace();

                // Also reached if OnChatUpdateSuccess throws, in which case the listener gets both
                // calls.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.OnChatUpdateFailure(Str_Msg);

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
                // The explicit null checks mean a NetworkError with no message skips both host
                // checks and gets the no-internet text.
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
                // Catch-all for error types not listed above.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            // Every branch funnels into this one failure call.
            mCallBack.OnChatUpdateFailure(Str_Msg);
        }
    };

    /**
     * Implemented by the caller. OnChatUpdateSuccess always receives "Success";
     * OnChatUpdateFailure receives a literal or a resource string suitable for display.
     */
    public interface ListenerChat {
        // this is for callback
        public void OnChatUpdateSuccess(String msg);

        public void OnChatUpdateFailure(String msg);
    }
}
