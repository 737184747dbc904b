/*
 * Fetches one page of products with a Volley POST and hands the parsed result to
 * ListenerGetProducts. get chooses the body fields from the login state, adds the page number and
 * queues the request on AppController's queue. responseListener maps a successful result object
 * into a FilterRoot with Gson. Server-side errors, parse failures and Volley errors are all turned
 * into a single message string for getProductsFailure. The Activity is kept only for reading
 * string resources in the listeners.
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
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Get_VendorProducts {

    /**
     * Static, so all instances share these names. TAG is overwritten with the same value in the
     * constructor and in get.
     */
    public static String MODULE = "Get_VendorProducts";

    public static String TAG = "";

    private String Str_Url = Constants_api.getProducts;
    private ListenerGetProducts mCallBack;
    private Activity mActivity;
    /**
     * Last failure message, shared by both listeners and passed straight to the failure callback.
     */
    private String Str_Msg = "";


    public API_Get_VendorProducts(Activity mActivity, ListenerGetProducts mCallBack) {
        TAG = "Get_VendorProducts";
        Log.d(MODULE, TAG);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    public interface ListenerGetProducts {
        void getProducts(FilterRoot filterRoot);

        void getProductsFailure(String msg);
    }

    /**
     * param is the page number. param.toString() is called outside the try block, so a null param
     * throws NullPointerException at the caller.
     */
    public void get(String param) {

        TAG = "Get_VendorProducts";
        Log.d(MODULE, TAG);

        Log.d(MODULE, Str_Url);

        Log.e(TAG, param.toString());

        try {
            JSONObject postParam = new JSONObject();
            // A logged-in session sends user_id and no role. Otherwise role_id "1" is sent and
            // user_id is left out, so the body carries exactly one of the two.
            if (SessionLogin.getLoginSession()) {
                String userId = SessionLogin.getUser().getId();
                postParam.put("user_id", userId);
            } else {
                postParam.put("role_id", "1");
            }

            // The page goes as a JSON string, so param "2" produces "page":"2" alongside the
            // identity field chosen above.
            postParam.put("page", param);

            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url, postParam,
                    responseListener, responseErrorListener) {

            };

            // 30000 ms timeout, one retry, multiplier 1. Volley doubles the timeout for the retry,
            // so the second attempt may take up to 60000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(jsonObjReq);

        } catch (Exception e) {
            // Errors while building or queueing, including a failing session or user lookup, are
            // printed and swallowed. No callback reaches the caller.
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());

                // Compared as text: a boolean true or the string "true" both give success. A
                // missing key raises JSONException and goes to the parse_error path.
                if (response.getString("success").equals("true")) {

                    Gson gson = new Gson();
                    JSONObject resultObj = response.getJSONObject("result");

                    // result must be a JSON object. A missing or non-object result throws before
                    // the callback and is reported as parse_error.
                    FilterRoot filterRoot = gson.fromJson(resultObj.toString(), FilterRoot.class);
                    mCallBack.getProducts(filterRoot);

                } else {
                    // The server's errorMessage is passed through unchanged. If either the error
                    // object or errorMessage is absent, the catch supplies parse_error instead.
                    JSONObject error = response.getJSONObject("error");
                    Str_Msg = error.getString("errorMessage");
                    mCallBack.getProductsFailure(Str_Msg);

                }
            } catch (Exception e) {
                // Also reached if getProducts in the listener throws, so the failure callback can
                // follow a success callback.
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

            // The first matching error type decides the message. Within NetworkError, "No route to
            // host" maps to server_error and "Unable to resolve host" maps to host_error. Anything
            // else, including a null message, maps to msg_no_internet.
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
                // Fallback for VolleyError types not matched above.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.getProductsFailure(Str_Msg);
        }
    };
}
