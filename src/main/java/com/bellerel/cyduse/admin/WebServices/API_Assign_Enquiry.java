/*
 * Posts a JSON payload to the endpoint held in Constants_api.initiateVendorEnquiry through the app
 * Volley queue and reports success or failure text to a listener. updateChat parses the caller's
 * string and queues the request; Volley then calls one of the two listeners on the main thread.
 * Unlike the other request classes, this one needs only a Context, which it uses to look up
 * failure messages in string resources.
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

public class API_Assign_Enquiry {
    /**
     * OnAssignedSuccess always receives the fixed text "Success"; assignedFailure receives fixed
     * text or text from string resources.
     */
    public interface ListenerAssignEnquiry {
        void OnAssignedSuccess(String result);
        void assignedFailure(String result);
    }
    private ListenerAssignEnquiry mCallBack;
    public static String MODULE = "Assign_Enquiry";
    /**
     * Static, so every instance shares it; the constructor and updateChat both reset it.
     */
    public static String TAG="";
    private String Str_Url = Constants_api.initiateVendorEnquiry;
    private String Str_Msg="";
    /**
     * Any Context works, since getResources is the only call made on it.
     */
    private Context mActivity;

    public API_Assign_Enquiry(Context mActivity, ListenerAssignEnquiry mCallBack) {
        TAG = "Assign_Enquiry";
        Log.d(MODULE, "Assign_Enquiry");
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }
    /**
     * params must be JSON object text. If parsing fails, the exception is printed, nothing is
     * queued and neither callback runs.
     */
    public void updateChat(String params){
        TAG = "Assign_Enquiry";
        Log.d(MODULE, "Assign_Enquiry");

        Log.e(TAG, params.toString());
        JSONObject idval;
        AppController appController = AppController.getInstance();
        try {
            idval = new JSONObject(params);
            // The empty subclass overrides nothing; the policy below lets each attempt wait 30000
            // ms, with Volley's default retry count and backoff.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,Str_Url, idval,responseListener, responseErrorListener){
            };
            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            appController.addToRequestQueue(jsonObjReq);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG+" response::: "+response.toString());
                // Matches a boolean true or the string "true", since getString turns values into
                // text; a missing key throws into the catch and yields the parse-error message.
                if (response.getString("success").equals("true")){
                    mCallBack.OnAssignedSuccess("Success");
                }else{
                    // Every other success value yields this fixed text, not anything taken from
                    // the reply.
                    mCallBack.assignedFailure("Try agian later!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Also reached if OnAssignedSuccess itself throws, so the caller then gets a
                // failure after the success call.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.assignedFailure(Str_Msg);
            }

        }
    };
    /**
     * Maps Volley error types to localized messages. An error of no listed type is reported as a
     * server error.
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG+" onErrorResponse "+error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // A network error is split by its message text; a null message falls through to
                // the no-internet text.
                if (error.getMessage() != null && error.getMessage().contains("No route to host")){
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")){
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                }else{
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
            // Each error leads to one failure call carrying the chosen message.
            mCallBack.assignedFailure(Str_Msg);
        }
    };
}
