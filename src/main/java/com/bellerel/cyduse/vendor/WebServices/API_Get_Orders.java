/*
 * Fetches a list of orders with a Volley GET and hands it to ListenerGetOrders. get appends the
 * caller's text to the base orders URL, queues the request and returns. The reply later reaches
 * responseListener, which parses result.data into an ArrayList<Order> with Gson. Transport and
 * HTTP errors go to responseErrorListener instead. Str_Msg and the static TAG are shared by get
 * and both listeners.
 */
package com.bellerel.cyduse.vendor.WebServices;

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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Orders {

    public static String MODULE = "Get_Orders";
    public static String TAG = "";
    private Activity mActivity;

    public interface ListenerGetOrders {
        void getOrders(ArrayList<Order> orders);

        void getOrdersFailure(String Str_Msg);
    }

    private ListenerGetOrders mCallBack;
    private String Str_Msg = "";
    /**
     * get overwrites Str_Url on every call, so after the first call it holds the URL of the latest
     * request rather than the base URL.
     */
    private String Str_Url = Constants_api.getOrders;

    public API_Get_Orders(Activity mActivity, ListenerGetOrders mCallBack) {
        TAG = "Get_Orders";
        Log.d(MODULE, TAG);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * data is concatenated as-is, so it must already carry any separator or encoding the endpoint
     * expects. For example, data "abc" requests the base URL followed by "abc", and a null data
     * appends the text "null".
     */
    public void get(String data){
        Str_Url = Constants_api.getOrders + data;
        TAG = "Get_Orders";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);

        try {
            // A GET carries no body, hence the null request object.
            JsonObjectRequest requestObject =
                    new JsonObjectRequest(Request.Method.GET, Str_Url,null, responseListener, responseErrorListener) {
                    };

            requestObject.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            AppController.getInstance().addToRequestQueue(requestObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            // orders stays null on the failure branch and whenever parsing throws. The check after
            // the try relies on this to call getOrders only for a parsed success.
            ArrayList<Order> orders = null;
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String Str_Status = response.getString("success");
                if (Str_Status.equals("true")) {

                    // The list sits one level down, under result.data; a missing result or data
                    // key throws and ends as a parse_error failure.
                    JSONObject jsonObject = response.getJSONObject("result");

                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    Gson gson = new Gson();

                    Type listType = new TypeToken<ArrayList<Order>>() {}.getType();

                    // An empty "data" array gives an empty list, not null.
                    orders = gson.fromJson(jsonArray.toString(), listType);

                } else {

                    // On failure the server's error.errorMessage is passed on. If that object or
                    // key is missing, the lookup throws and the catch reports parse_error instead.
                    JSONObject json = response.getJSONObject("error");

                    Str_Msg = json.getString("errorMessage");

                    mCallBack.getOrdersFailure(Str_Msg);
                }
            } catch (Exception e) {
                // getOrders is called after this block, so an exception thrown inside it does not
                // reach here.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getOrdersFailure(Str_Msg);
            }
            if (orders != null) {
                mCallBack.getOrders(orders);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching instanceof test picks the message. A NetworkError is split
            // further on its text, so a NetworkError whose message contains "No route to host"
            // yields server_error and one with a null message yields msg_no_internet.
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

            mCallBack.getOrdersFailure(Str_Msg);

        }
    };
}
