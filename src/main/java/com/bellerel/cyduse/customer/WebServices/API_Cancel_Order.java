/*
 * Sends a cancel-order request as a JSON POST through the app's Volley queue and reports the
 * outcome to the ListenerCancelOrder given to the constructor. cancel only queues the request;
 * Volley later calls one of the two listener fields, which are set up before the constructor body
 * runs. A "success" value reading "true" or "1" leads to cancelSuccess, while other replies,
 * unreadable replies and transport errors lead to cancelFailure with a server message or a string
 * resource looked up through the stored Activity.
 */
package com.bellerel.cyduse.customer.WebServices;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;

import org.json.JSONObject;

public class API_Cancel_Order {
    private ListenerCancelOrder mCallBack;
    public static String MODULE = "API_Cancel_Order";
    private String Str_Msg = "", Str_Url = Constants_api.cancelOrder;
    private Activity mActivity;
    /**
     * Static, so all instances share it; the constructor and cancel reset it to the same text, and
     * the listeners use it in log lines.
     */
    public static String TAG="";

    public interface ListenerCancelOrder {
        void cancelSuccess();
        void cancelFailure(String Msg);
    }

    public API_Cancel_Order(Activity activity, ListenerCancelOrder listenerSocial) {
        TAG="API_Cancel_Order";
        Log.d(MODULE,TAG);
        this.mActivity = activity;
        this.mCallBack = listenerSocial;
    }

    /**
     * jsonObject must not be null, since it is logged before the try; the try covers only building
     * and queueing the request, as the reply arrives later through the listeners.
     */
    public void cancel(JSONObject jsonObject){
        TAG="API_Cancel_Order";
        Log.d(MODULE,TAG);
        Log.d(MODULE,Str_Url);
        Log.e(TAG,jsonObject.toString());

        try{
            JsonObjectRequest jsonreq = new JsonObjectRequest
                    (Request.Method.POST,Str_Url, jsonObject, responseListener, responseErrorListener){};
            int socketTimeout = 30000;//30 seconds
            // Each attempt waits up to 30000 ms; the retry count and backoff multiplier are
            // Volley's defaults.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonreq.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(jsonreq);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*Success Response Listener*/
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE,TAG+" response::: "+response.toString());
                // Android's JSONObject.getString coerces the value, so a boolean true or a number
                // 1 reads as "true" or "1"; a missing key throws and goes to the catch.
                String Success = response.getString("success");
                if (Success.equals("true")||Success.equals("1")) {
                    mCallBack.cancelSuccess();
                }else{
                    // A failure reply must carry an "error" object holding "errorMessage", or the
                    // catch below reports the parse error text instead.
                    JSONObject object=response.getJSONObject("error");
                    Str_Msg = object.getString("errorMessage");
                    mCallBack.cancelFailure(Str_Msg);
                }
            }catch (Exception e){
                e.printStackTrace();
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.cancelFailure(Str_Msg);
            }
        }
    };

    /*Error Response Listener*/
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE,TAG+" onErrorResponse "+error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // Order matters: Volley's NoConnectionError extends NetworkError, so no-connection
            // errors are sorted here by their message text.
            if (error instanceof NetworkError) {
                if(error.getMessage() != null && error.getMessage().contains("No route to host")){
                    Str_Msg=mActivity.getResources().getString(R.string.server_error);
                }else if(error.getMessage() != null && error.getMessage().contains("Unable to resolve host")){
                    Str_Msg=mActivity.getResources().getString(R.string.host_error);
                }else{
                    Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
                }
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
            mCallBack.cancelFailure(Str_Msg);
        }
    };

}
