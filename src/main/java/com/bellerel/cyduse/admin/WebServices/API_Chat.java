/*
 * Saves a chat message by posting JSON text to the save-message endpoint through the shared Volley
 * queue, then reports to a ListenerChat. updateChat parses the text and queues the request. Volley
 * then calls responseListener on a reply or responseErrorListener on failure, and both map the
 * result to a message for the listener. The instance field Str_Msg carries that message, and
 * mActivity only supplies resource strings.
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

public class API_Chat {

    public static String MODULE = "API_Chat";

    /**
     * Static and therefore shared by all instances; it is set to the same value on construction
     * and on every send.
     */
    public static String TAG = "";

    private String Str_Msg = "";

    private String Str_Url = Constants_api.saveMessage;

    private Context mActivity;

    private ListenerChat mCallBack;

    public API_Chat(Context mActivity, ListenerChat mListener) {
        TAG = "API_Chat";
        Log.d(MODULE, "API_Chat");
        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * Params must be non-null JSON object text. It is parsed and sent as the request body.
     */
    public void updateChat(String Params) {
        TAG = "API_Chat";
        Log.d(MODULE, "API_Chat");
        Log.e(TAG, Params.toString());

        try {
            // Malformed JSON throws here and is only printed, so the listener gets no callback for
            // that attempt.
            JSONObject jsonReq = new JSONObject(Params);

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Str_Url,
                    jsonReq, responseListener, responseErrorListener) {
            };
            // First attempt times out after 30 seconds; the retry count and backoff come from
            // Volley's defaults.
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
                String result = response.getString("success");
                // Only "true" succeeds, or a boolean true, which getString coerces to "true".
                // Values such as "1", "TRUE" or false get the fixed retry text.
                if (result.equals("true")) {
                    mCallBack.OnChatSuccess("Success");
                } else {
                    mCallBack.ChatFailure("Try agian later!");
                }

            } catch (Exception e) {
                e.printStackTrace();

                // Reached when "success" is missing or a callback throws, so the listener can
                // receive a failure right after OnChatSuccess.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.ChatFailure(Str_Msg);

            }

        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Tested before the other types, so every NetworkError subtype is classified here by
            // its message text. A null message becomes "null" and yields the no-internet string.
            if (error instanceof NetworkError) {
                if (String.valueOf(error.getMessage()).contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (String.valueOf(error.getMessage()).contains("Unable to resolve host")) {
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
                // Fallback for any other error type.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            // Each error path ends in a single ChatFailure call with the chosen text.
            mCallBack.ChatFailure(Str_Msg);
        }
    };

    /**
     * OnChatSuccess always gets "Success"; ChatFailure gets user-facing text from a literal or
     * from resources.
     */
    public interface ListenerChat {
        // this is for callback
        public void OnChatSuccess(String msg);

        public void ChatFailure(String msg);
    }
}
