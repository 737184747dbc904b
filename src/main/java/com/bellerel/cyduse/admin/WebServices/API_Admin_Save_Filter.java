/*
 * Posts a filter query, given as a JSON string, to the filter endpoint through the app Volley
 * queue and hands back a FilterRoot built with Gson. update parses the string and queues the
 * request; Volley then calls responseListener or responseErrorListener on the main thread. The
 * response listener accepts three shapes of the "result" object and turns each into a FilterRoot.
 * Every other reply becomes a failure message. Str_Msg and the static TAG are shared state set
 * along the way.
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
import com.bellerel.cyduse.admin.Models.FilterRoot;
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Admin_Save_Filter {
    public interface ListenerAddProduct {
        /**
         * filterFailure receives display text, either fixed or taken from string resources.
         */
        void filterSuccess(FilterRoot result);
        void filterFailure(String result);
    }
    private ListenerAddProduct mCallBack;
    public static String MODULE = "Save_Filter";
    /**
     * Static and shared by every instance; reset in the constructor and again in update.
     */
    public static String TAG="";
    private String Str_Url = Constants_api.filter;
    private String Str_Msg="";
    private Activity mActivity;

    public API_Admin_Save_Filter(Activity mActivity, ListenerAddProduct mCallBack) {
        TAG = "Save_Filter";
        Log.d(MODULE, "Save_Filter");
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }
    /**
     * params must be JSON object text. If parsing fails, the exception is printed, nothing is
     * queued and neither callback fires.
     */
    public void update(String params){
        TAG = "Save_Filter";
        Log.d(MODULE, "Save_Filter");
        Log.d(MODULE, Str_Url);
        Log.e(TAG, params.toString());
        JSONObject idval;
        AppController appController = AppController.getInstance();
        try {
            idval = new JSONObject(params);
            // The empty subclass overrides nothing; under the policy below each attempt may wait
            // 30 seconds before Volley retries with its default count and backoff.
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
                // A missing "success" or "result" key, or a "result" that is not an object, throws
                // here or on the next line and ends in the parse-error message.
                if (response.getString("success").equals("true")){
                    Gson gson = new Gson();
                    JSONObject order = response.getJSONObject("result");
                    // First shape: "result" holds a "data" array, so the whole result object is
                    // read as a ProductRoot and set as the products of a new FilterRoot.
                    if (order.has("data") && order.get("data") instanceof JSONArray){
                        ProductRoot productRoot = gson.fromJson(order.toString(), ProductRoot.class);
                        FilterRoot filterRoot = new FilterRoot();
                        filterRoot.setProducts(productRoot);
                        mCallBack.filterSuccess(filterRoot);
                    }else if (order.has("products") && order.get("products") instanceof JSONObject && order.has("compatible_products") && order.get("compatible_products") instanceof JSONObject){
                        FilterRoot filterRoot = gson.fromJson(order.toString(), FilterRoot.class);
                        mCallBack.filterSuccess(filterRoot);
                    }else if (order.has("products") && order.get("products") instanceof JSONObject){
                        ProductRoot productRoot = gson.fromJson(order.getJSONObject("products").toString(), ProductRoot.class);
                        FilterRoot filterRoot = new FilterRoot();
                        filterRoot.setProducts(productRoot);
                        mCallBack.filterSuccess(filterRoot);
                    }else {
                        // Any other result, for example "products" sent as an array, is reported
                        // as an empty list.
                        mCallBack.filterFailure("List empty!");
                    }
                }else{
                    // A "success" other than "true" gets the same empty-list text as an
                    // unrecognized shape.
                    mCallBack.filterFailure("List empty!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.filterFailure(Str_Msg);
            }

        }
    };
    /**
     * Turns the Volley error type into a localized message from string resources; an error of no
     * listed type is reported as a server error.
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG+" onErrorResponse "+error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // Network errors are split by message text: "No route to host" counts as a server
                // error, "Unable to resolve host" as a host error, and anything else, including a
                // null message, as no internet.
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
            mCallBack.filterFailure(Str_Msg);
        }
    };

}
