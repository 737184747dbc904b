/*
 * Posts a new category as JSON to the add-category endpoint and reports the outcome through
 * ListenerAdd_Category. The caller builds an instance with an Activity and a listener, then calls
 * Add_Category. Volley later invokes either responseListener or responseErrorListener, and each of
 * them ends in one listener call. The Activity is used only to look up localized error text, and
 * Str_Msg carries the chosen text into the failure callback.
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

public class API_Add_Category {

    public static String MODULE = "Add_Category";
    /**
     * Static, so all instances share it; it is reassigned in the constructor and on each call and
     * only feeds log tags.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.addCategory;

    // Interface Listener for APIs
    public interface ListenerAdd_Category {
        void Add_CategorySuccess(String Str_Success);
        void Add_CategoryFailure(String Str_Success);
    }

    private ListenerAdd_Category mCallBack;
    private Activity mActivity;

    /**
     * Both arguments must be non-null, because the response handlers dereference them when a reply
     * arrives.
     */
    public API_Add_Category(Activity mActivity, ListenerAdd_Category mListener) {
        TAG = "Add_Category";
        Log.d(MODULE, TAG);

        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * The object is sent unchanged as the request body; it is logged first, so a null object
     * throws before anything is queued.
     */
    public void Add_Category(JSONObject object) {
        TAG = "Add_Category";
        Log.d(MODULE, TAG);

        Log.e(TAG + " Params", object.toString());

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, object, responseListener, responseErrorListener) {
        };
        // 30 000 ms timeout, one retry, backoff multiplier 1: on retry Volley adds timeout ×
        // multiplier, so the second attempt waits 30 000 + 30 000 = 60 000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Queued asynchronously on the app-wide queue; this method returns before any reply.
        AppController.getInstance().addToRequestQueue(jsonObjRequest);
    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString turns a JSON boolean true into "true", so both forms pass, but "True"
                // does not; a missing "success" key throws and lands in the catch.
                if (response.getString("success").equals("true")) {
                    mCallBack.Add_CategorySuccess("Added Successfully");
                }
                else{
                    mCallBack.Add_CategoryFailure("List empty!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any JSON lookup failure reaches the caller as the parse-error string.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Add_CategoryFailure(Str_Msg);
            }
        }
    };

    // Error Response Listener Section for API FAILURE
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every branch below assigns Str_Msg, so the single failure call at the end never
            // carries text left over from an earlier reply.
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());

            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Network errors are refined by message text: "No route to host" maps to the
            // server-error string, "Unable to resolve host" to the host-error string, and anything
            // else, including a null message, to no-internet.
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

            mCallBack.Add_CategoryFailure(Str_Msg);
        }
    };

}
