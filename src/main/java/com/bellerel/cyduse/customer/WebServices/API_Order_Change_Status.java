/*
 * Sends order status updates as JSON POSTs through the app's Volley queue and reports the outcome
 * to the ListenerOrder given to the constructor. Four methods, save, save_RR, save_RR_trackno and
 * opt_RR, build the same request with the same timeout against four different endpoint constants.
 * All four share one pair of listener fields, and the success callback carries no data, so the
 * caller cannot tell which request answered; with several in flight, results come back in whatever
 * order they complete. A "success" value reading "true" or "1" leads to changeStatus, and anything
 * else leads to changeStatusFailure.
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

public class API_Order_Change_Status {
    private ListenerOrder mCallBack;
    public static String MODULE = "Change_Status";
    /**
     * Four endpoint URLs are read from Constants_api when the instance is created, and each public
     * method posts to exactly one of them.
     */
    private String Str_Msg = "", Str_Url = Constants_api.changeStatus,RR_Str_Url = Constants_api.changeRRStatus,opt_Str_Url=Constants_api.changeRROption,RR_Track_Str_Url = Constants_api.updateRRTrackNumber;
    private Activity mActivity;
    /**
     * Static, so all instances share it; every public method and the constructor reset it to the
     * same text before logging.
     */
    public static String TAG="";

    public interface ListenerOrder {
        void changeStatus();
        void changeStatusFailure(String Msg);
    }

    public API_Order_Change_Status(Activity activity, ListenerOrder listenerSocial) {
        TAG="Change_Status";
        Log.d(MODULE,TAG);
        this.mActivity = activity;
        this.mCallBack = listenerSocial;
    }

    /**
     * Posts to Str_Url; jsonObject must not be null, since it is logged before the try, which
     * covers only building and queueing the request.
     */
    public void save(JSONObject jsonObject){
        TAG="Change_Status";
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

    /**
     * Same steps as save, but posts to RR_Str_Url; the reply still arrives through the shared
     * listeners.
     */
    public void save_RR(JSONObject jsonObject){
        TAG="Change_Status";
        Log.d(MODULE,TAG);
        Log.d(MODULE,RR_Str_Url);
        Log.e(TAG,jsonObject.toString());

        try{
            JsonObjectRequest jsonreq = new JsonObjectRequest
                    (Request.Method.POST,RR_Str_Url, jsonObject, responseListener, responseErrorListener){};
            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonreq.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(jsonreq);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Posts to RR_Track_Str_Url; a successful reply here also reports through changeStatus,
     * exactly as a status change does.
     */
    public void save_RR_trackno(JSONObject jsonObject){
        TAG="Change_Status";
        Log.d(MODULE,TAG);
        Log.d(MODULE,RR_Track_Str_Url);
        Log.e(TAG,jsonObject.toString());

        try{
            JsonObjectRequest jsonreq = new JsonObjectRequest
                    (Request.Method.POST,RR_Track_Str_Url, jsonObject, responseListener, responseErrorListener){};
            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonreq.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(jsonreq);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Posts to opt_Str_Url, with the same timeout and the same shared listeners as the other three
     * methods.
     */
    public void opt_RR(JSONObject jsonObject){
        TAG="Change_Status";
        Log.d(MODULE,TAG);
        Log.d(MODULE,opt_Str_Url);
        Log.e(TAG,jsonObject.toString());

        try{
            JsonObjectRequest jsonreq = new JsonObjectRequest
                    (Request.Method.POST,opt_Str_Url, jsonObject, responseListener, responseErrorListener){};
            int socketTimeout = 30000;//30 seconds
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
                String Success = response.getString("success");
                // Android's JSONObject.getString coerces the value, so a boolean true or number 1
                // reads as "true" or "1"; a missing "success" key throws and goes to the catch.
                if (Success.equals("true")||Success.equals("1")) {
                    mCallBack.changeStatus();
                }else{
                    // A failure reply must carry an "error" object with "errorMessage", or the
                    // catch reports the parse error text instead.
                    JSONObject object=response.getJSONObject("error");
                    Str_Msg = object.getString("errorMessage");
                    mCallBack.changeStatusFailure(Str_Msg);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Also reached when changeStatus itself throws, so changeStatusFailure then
                // follows it.
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.changeStatusFailure(Str_Msg);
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
                if(error.getMessage()!=null && error.getMessage().contains("No route to host")){
                    Str_Msg=mActivity.getResources().getString(R.string.server_error);
                }else if(error.getMessage()!=null && error.getMessage().contains("Unable to resolve host")){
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
            // Every error class, including unmatched ones that fall to server_error, ends in this
            // one failure callback.
            mCallBack.changeStatusFailure(Str_Msg);
        }
    };

}
