/*
 * Submits an order as a JSON POST through the app's Volley queue and passes the server's resulting
 * order back, as an Order object, to the ListenerOrder given to the constructor. save only queues
 * the request; the reply arrives later in one of the two listener fields. A reply whose "success"
 * reads "true" has the first element of its "result" array mapped to Order by Gson and handed to
 * orderSuccess. Every other outcome, including a "success" of "1", ends in orderFailure with
 * either the server's message or a string resource looked up through the stored Activity.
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
import com.bellerel.cyduse.customer.Models.Order;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Order {
    private ListenerOrder mCallBack;
    public static String MODULE = "API_Order";
    private String Str_Msg = "", Str_Url = Constants_api.order;
    private Activity mActivity;
    /**
     * Static, so all instances share it; the constructor and save reset it, and the listeners use
     * it in log lines.
     */
    public static String TAG="";

    public interface ListenerOrder {
        void orderSuccess(Order obj);
        void orderFailure(String Msg);
    }

    public API_Order(Activity activity, ListenerOrder listenerSocial) {
        TAG="API_Order";
        Log.d(MODULE,TAG);
        this.mActivity = activity;
        this.mCallBack = listenerSocial;
    }

    /**
     * jsonObject must not be null, since it is logged before the try; the try covers only building
     * and queueing the request.
     */
    public void save(JSONObject jsonObject){
        TAG="API_Order";
        Log.d(MODULE,TAG);
        Log.d(MODULE,Str_Url);
        Log.e(TAG,jsonObject.toString());

        try{
            JsonObjectRequest jsonreq = new JsonObjectRequest
                    (Request.Method.POST,Str_Url, jsonObject, responseListener, responseErrorListener){};
            int socketTimeout = 30000;//30 seconds
            // Each attempt waits up to 30000 ms; retry count and backoff multiplier are Volley's
            // defaults.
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
                // Only the exact text "true" counts: getString turns a boolean true into it, but a
                // numeric 1 reads as "1" and takes the failure branch, which then needs an "error"
                // object.
                if (Success.equals("true")) {
                    JSONArray array=response.getJSONArray("result");
                    // Only the first element is used; a missing or empty "result" array makes this
                    // throw JSONException, which ends in orderFailure with the parse error text.
                    JSONObject object=array.getJSONObject(0);
                    Gson gson = new Gson();
                    // The object is turned back into text so Gson can fill Order's fields by
                    // matching key names.
                    Order obj = gson.fromJson(object.toString(), Order.class);
                    mCallBack.orderSuccess(obj);
                }else{
                    JSONObject object=response.getJSONObject("error");
                    Str_Msg = object.getString("errorMessage");
                    mCallBack.orderFailure(Str_Msg);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Also reached when orderSuccess itself throws, in which case orderFailure follows
                // it.
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.orderFailure(Str_Msg);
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
            // errors are sorted here by their message text rather than in the later branch.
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
            mCallBack.orderFailure(Str_Msg);
        }
    };

}
