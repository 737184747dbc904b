/*
 * Fetches one order's details and hands either an Order or a user-facing error message to a
 * caller-supplied listener. A caller builds the object with an Activity and a
 * ListenerGetOrderDetails, then calls get with the text to append to the endpoint URL. get queues
 * a Volley GET request on the app-wide AppController queue and returns at once. Volley then
 * invokes one of two listeners: responseListener parses the JSON body with Gson, and
 * responseErrorListener maps the Volley error type to a string resource. The Activity is used only
 * to look up those strings.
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
import com.bellerel.cyduse.customer.Models.Order;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Order_Details {

    /**
     * TAG is static, so every instance shares it; the constructor and get both reset it before
     * logging.
     */
    public static String TAG = "", MODULE = "Get_Order_Details";
    /**
     * Holds the failure message last chosen by either listener, just before it is passed to the
     * callback.
     */
    private String Str_Msg = "";
    private ListenerGetOrderDetails mCallBack;
    private Activity mActivity;
    private String Str_Url = Constants_api.orderDetails;

    public API_Get_Order_Details(Activity activity, ListenerGetOrderDetails callback) {
        TAG = "Get_Order_Details";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    public interface ListenerGetOrderDetails {
        void getOrderDetails(Order order);

        void getOrderDetailsFailure(String message);
    }

    /**
     * Expects a body like {"success":"true","result":[{...}]}. success is read with getString, so
     * a JSON boolean true also reads as "true". Only the first element of result is mapped to
     * Order.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    JSONArray jsonArray = response.getJSONArray("result");

                    // If result is an empty array, getJSONObject(0) throws, and the catch below
                    // reports the parse-error string instead of calling getOrderDetails.
                    Order order = gson.fromJson(jsonArray.getJSONObject(0).toString(), Order.class);
                    mCallBack.getOrderDetails(order);

                } else {
                    mCallBack.getOrderDetailsFailure("Error to fetch order details!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getOrderDetailsFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.d(MODULE, TAG + " onErrorResponse " + volleyError.getMessage());
            VolleyLog.e("Error: ", volleyError.getMessage());
            volleyError.printStackTrace();

            // NetworkError is tested first and split by its message text. "No route to host" is
            // shown as a server error, "Unable to resolve host" as a host error, and anything else
            // as no internet.
            if (volleyError instanceof NetworkError) {
                // String.valueOf turns a null message into the text "null", so neither substring
                // test matches and the no-internet string is chosen.
                if (String.valueOf(volleyError.getMessage()).contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (String.valueOf(volleyError.getMessage()).contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                }
            } else if (volleyError instanceof ServerError) {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            } else if (volleyError instanceof AuthFailureError) {
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            } else if (volleyError instanceof ParseError) {
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            } else if (volleyError instanceof NoConnectionError) {
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (volleyError instanceof TimeoutError) {
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            } else {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.getOrderDetailsFailure(Str_Msg);
        }
    };

    /**
     * params is concatenated to the end of the endpoint URL exactly as given, with no separator or
     * encoding added.
     */
    public void get(String params) {
        TAG = "Get_Order_Details";
        Str_Url = Str_Url + params;
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);

        try {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
            };
            // Sets a 30 s initial timeout and one retry. Volley adds timeout × multiplier on each
            // retry, so the second attempt waits up to 30000 + 30000 = 60000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            // The request runs asynchronously; the outcome arrives later through responseListener
            // or responseErrorListener.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
