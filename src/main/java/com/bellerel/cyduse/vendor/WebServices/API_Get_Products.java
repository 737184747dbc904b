/*
 * Requests one page of products with a Volley POST and returns the parsed ProductVendorRoot
 * through ListenerGetProducts. get builds the JSON body from the login state in SessionLogin plus
 * the page, queues the request and returns. Later, responseListener maps the result object with
 * Gson, and responseErrorListener turns transport and HTTP errors into a string resource. Str_Msg
 * and the static TAG are shared across these paths.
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
import com.bellerel.cyduse.vendor.Models.ProductVendorRoot;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_Products {

    public static String MODULE = "Get_Products";
    public static String TAG = "";
    private Activity mActivity;

    public interface ListenerGetProducts {
        void getProducts(ProductVendorRoot productRoot);

        void getProductsFailure(String Str_Msg);
    }

    private ListenerGetProducts mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getProducts;

    public API_Get_Products(Activity mActivity, ListenerGetProducts mCallBack) {
        TAG = "Get_Products";
        Log.d(MODULE, TAG);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * Any exception while building the body or queuing the request is caught below and only
     * printed, and in that case neither callback fires.
     */
    public void get(String page){
        TAG = "Get_Products";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);


        try {

            JSONObject jsonObject = new JSONObject();

            // A logged-in session sends the vendor's user_id; otherwise a fixed role_id of "2" is
            // sent. The body carries one of the two keys, never both.
            if (SessionLogin.getLoginSession()) {

                jsonObject.put("user_id", SessionLogin.getVendor().getUser_id());
            } else {

                jsonObject.put("role_id", "2");
            }

            // page goes in as the caller's string. Android's JSONObject.put removes the key for a
            // null value, so a null page leaves it out of the body.
            jsonObject.put("page", page);

            Log.e(TAG,jsonObject.toString());

            JsonObjectRequest requestObject =
                    new JsonObjectRequest(Request.Method.POST, Str_Url,jsonObject, responseListener, responseErrorListener) {
                    };

            // Each attempt starts with a 30000 ms timeout; the retry count and backoff growth are
            // Volley's defaults.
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
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String Str_Status = response.getString("success");
                if (Str_Status.equals("true")) {

                    // result must be a JSON object; a missing key or an array here throws and ends
                    // as a parse_error failure.
                    JSONObject jsonObject = response.getJSONObject("result");

                    Gson gson = new Gson();

                    ProductVendorRoot productRoot = gson.fromJson(jsonObject.toString(),ProductVendorRoot.class);

                    // getProducts is called inside the try, so an exception it throws is caught
                    // below and also reported through getProductsFailure.
                    mCallBack.getProducts(productRoot);

                } else {

                    // On a failed status the server's error.errorMessage is forwarded. If that key
                    // or object is missing, the catch reports parse_error instead.
                    JSONObject json = response.getJSONObject("error");

                    Str_Msg = json.getString("errorMessage");

                    mCallBack.getProductsFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getProductsFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching instanceof test picks the string. For example, a ServerError
            // gives server_error, and a NetworkError with a null message gives msg_no_internet.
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

            mCallBack.getProductsFailure(Str_Msg);

        }
    };
}
