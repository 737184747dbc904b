/*
 * Requests a page of master products with a Volley POST whose JSON body names either the logged-in
 * user or a fixed role, and delivers a ProductRoot or a failure message to a ListenerGetProducts.
 * get() reads the login session at call time, builds the body and queues the request. The success
 * listener checks the server's "success" flag. On failure it forwards the server's own error
 * message. The error listener maps transport errors to resource strings, and both listeners write
 * the shared Str_Msg field.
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
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_Master_Products {

    private Activity mActivity;
    private ListenerGetProducts mCallBack;

    public static String MODULE = "Get_Products";
    /**
     * Static, so its value is shared across all instances; set to MODULE in the constructor and
     * get() and also used as the log tag for the page value.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.getProducts;

    /**
     * Interface used to receive callback of the response
     */
    public interface ListenerGetProducts {
        void getProducts(ProductRoot products);

        void getProductsFailure(String failureMessage);
    }

    /**
     * Stores the activity, used only for resource strings on failure, and the callback that
     * receives every outcome.
     */
    public API_Get_Master_Products(Activity mActivity, ListenerGetProducts mCallBack) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * page must not be null: the log line calls page.toString() before the try block, so a null
     * page throws NullPointerException to the caller instead of reaching a callback.
     */
    public void get(String page) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        String mNetworkUrl = Str_Url;
        Log.d(MODULE, mNetworkUrl);
        Log.e(TAG, page.toString());
        JsonObjectRequest jsObjRequest;
        try {
            JSONObject page_object = new JSONObject();
            // The body depends on the session at call time: when logged in it carries the user's
            // id as user_id, otherwise role_id "1"; for example, page "2" while logged out sends
            // role_id "1" and page "2".
            if(SessionLogin.getLoginSession())
            page_object.put("user_id", SessionLogin.getUser().getId());
            else
                page_object.put("role_id","1");
            page_object.put("page",page);
            // The page_object is sent as the JSON request body of a POST; the retry policy then
            // gives a 30000 ms first timeout with Volley's default retries and backoff.
            jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    mNetworkUrl,
                    page_object,
                    responseListener,
                    responseErrorListener
            ) {
            };
            //timeOut setting...
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000 * 3,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //add request to queue
            AppController.getInstance().addToRequestQueue(jsObjRequest);
        } catch (Exception ex) {
            // Failures while reading the session, building the body or queueing are only printed,
            // and no callback fires for them.
            ex.printStackTrace();
        }
    }

    /**
     * Listener for products api call response
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString accepts a boolean or string "true"; a missing key throws and is
                // reported as parse_error.
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    ProductRoot products = gson.fromJson(response.getJSONObject("result").toString(),
                            ProductRoot.class);
                    mCallBack.getProducts(products);
                } else {
                    // Forwards the server's own text from error.errorMessage; if that object or
                    // key is absent, the JSONException sends the parse_error string instead.
                    Str_Msg = response.getJSONObject("error").getString("errorMessage");
                    mCallBack.getProductsFailure(Str_Msg);
                }

            } catch (Exception ex) {
                // Also reached when getProducts or getProductsFailure itself throws, so a failure
                // callback can follow a callback that was already made.
                ex.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getProductsFailure(Str_Msg);
            }
        }
    };

    /**
     * error responselistener for web api call
     */
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());

            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Network errors are split by message text ("No route to host" gives server_error,
            // "Unable to resolve host" gives host_error, otherwise msg_no_internet); other types
            // map one to one, with server_error as the fallback.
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
            // The callback always receives the localized string chosen above, never the raw Volley
            // message.
            mCallBack.getProductsFailure(Str_Msg);
        }
    };
}
