/*
 * Loads one product's details for the current user's role and passes a Product, or an error
 * message, to a ListenerGetProducts. get builds the URL from the product id and the role id read
 * from SessionLogin, then queues a Volley GET on the AppController queue. On a response,
 * responseListener maps the first entry of result with Gson. When success is not "true", it
 * forwards the server's own errorMessage instead. Transport and HTTP failures go through
 * responseErrorListener, which picks a string resource by error type.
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
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Product_Details {

    public static String TAG = "", MODULE = "Get_Product_Details";
    private String Str_Msg = "";
    private ListenerGetProducts mCallBack;
    private Activity mActivity;
    private String Str_Url = Constants_api.getProductDetails;

    public API_Get_Product_Details(Activity activity, ListenerGetProducts callback) {
        TAG = "Get_Product_Details";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    public interface ListenerGetProducts {
        void getProductDetails(Product product);

        void getProductsFailure(String message);
    }

    /**
     * Success body: {"success":"true","result":[{...}]}; failure body: {"success":...,
     * "error":{"errorMessage":"..."}}. Unlike the order-details request, an empty result array is
     * reported as "Fail to get details!" rather than as a parse error.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    JSONArray jsonArray = response.getJSONArray("result");

                    if (jsonArray.length() > 0) {
                        Product product = gson.fromJson(jsonArray.getJSONObject(0).toString(), Product.class);

                        mCallBack.getProductDetails(product);
                    } else {
                        mCallBack.getProductsFailure("Fail to get details!");
                    }
                } else {
                    // If the failure body lacks error or errorMessage, the JSONException falls to
                    // the catch, and the parse-error string is sent instead of the server text.
                    JSONObject jsonObject = response.getJSONObject("error");
                    Str_Msg = jsonObject.getString("errorMessage");
                    mCallBack.getProductsFailure(Str_Msg);
                }
            } catch (Exception e) {
                // Covers a missing success or result key, a non-object first element, and Gson
                // failures mapping to Product.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getProductsFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.d(MODULE, TAG + " onErrorResponse " + volleyError.getMessage());
            VolleyLog.e("Error: ", volleyError.getMessage());
            volleyError.printStackTrace();

            // Same mapping as the other requests: a NetworkError is classified by message
            // substring, and every other Volley error type maps to its own string resource, with
            // server_error as the fallback.
            if (volleyError instanceof NetworkError) {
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

            mCallBack.getProductsFailure(Str_Msg);
        }
    };

    public void get(String pId) {

        // The final URL is endpoint + pId + "/" + role_id; for example, pId "42" with role id "3"
        // appends "42/3".
        Str_Url = Str_Url + pId;

        // get calls getRole_id on whatever SessionLogin.getUser() returns, so a user must be
        // available there before get is called.
        String role_id = SessionLogin.getUser().getRole_id();
        Str_Url = Str_Url + "/" + role_id;

        TAG = "Get_Product_Details";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);
        // pId must be non-null. toString is called on it here, outside the try block, so a null
        // would throw out of get.
        Log.e(TAG, pId.toString());

        try {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
            };
            // 30 s first timeout with one retry; Volley's backoff makes the retry's timeout 60 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            // Only exceptions from building or queueing the request land here. They are printed,
            // and no listener method is called.
            e.printStackTrace();
        }
    }

}
