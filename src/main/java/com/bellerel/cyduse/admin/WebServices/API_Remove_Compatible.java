/*
 * Asks the admin remove-compatible-product endpoint to remove a compatible product and reports
 * back through ListenerAPI_Remove_Compatible. The caller constructs the object with an Activity
 * and a listener, then calls the method API_Remove_Compatible with a ready JSONObject body, which
 * queues a Volley POST on the AppController queue. The response listener treats a "success" of
 * "true" or "2" as removed and anything else as failure. The error listener turns Volley errors
 * into string-resource texts chosen by the error's type.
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

public class API_Remove_Compatible {

    public static String MODULE = "API_Remove_Compatible";
    /**
     * Static, so all instances share it; every constructor call and every request resets it to
     * MODULE.
     */
    public static String TAG = "";
    private String Str_Msg="";
    private String Str_Url = Constants_api.removeCompatibleProduct;
    private Activity mActivity;

    private ListenerAPI_Remove_Compatible mCallBack;

    public API_Remove_Compatible(Activity activity, ListenerAPI_Remove_Compatible listSortCallback) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        mActivity = activity;
        mCallBack = listSortCallback;
    }

    public interface ListenerAPI_Remove_Compatible {
        void API_Remove_CompatibleSuccess(String message);
        void API_Remove_CompatibleFailure(String str_msg);
    }

    /**
     * A void method that only shares the class's name, so it must be called after construction;
     * with no try block, any exception thrown while building or queuing the request reaches the
     * caller.
     */
    public void API_Remove_Compatible(JSONObject object) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        // object must not be null here, since toString is called on it before the request is
        // built.
        Log.e(TAG + " Params", object.toString());
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST,
                Str_Url, object,
                responseListener, responseErrorListener) {
        };
        // 30 s for the first attempt and 60 s for the single retry, as the multiplier of 1 doubles
        // the timeout.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        AppController.getInstance().addToRequestQueue(jsonReq);
    }

    /**
     * Built during field initialisation, but mCallBack is read only when a reply arrives, after
     * the constructor has set it.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response" + ":::" + " " + response.toString());

                // "2" is also treated as a successful removal
                String status = response.getString("success");
                if (status.equals("true") || status.equals("2")) {
                    mCallBack.API_Remove_CompatibleSuccess("Removed Successfully");
                } else {
                    // Every other value, including "false", yields the same "List empty!" text.
                    mCallBack.API_Remove_CompatibleFailure("List empty!");
                }
            } catch (Exception cve) {
                // A missing "success" key or an exception thrown by the success callback ends here
                // with the parse_error text.
                cve.printStackTrace();
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.API_Remove_CompatibleFailure(Str_Msg);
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
                // Guarding against a null message means a NetworkError without text falls to
                // msg_no_internet instead of throwing.
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.server_error);
                } else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.host_error);
                } else
                    Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof ServerError) {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            } else if (error instanceof AuthFailureError) {
                Str_Msg=mActivity.getResources().getString(R.string.auth_error);
            } else if (error instanceof ParseError) {
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
            } else if (error instanceof NoConnectionError) {
                Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof TimeoutError) {
                Str_Msg=mActivity.getResources().getString(R.string.timeout_error);
            } else {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.   API_Remove_CompatibleFailure(Str_Msg);
        }
    };
}
