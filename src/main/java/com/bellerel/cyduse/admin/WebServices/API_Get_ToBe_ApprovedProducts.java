/*
 * Sends the logged-in user's id in a POST to the to-be-approved-products endpoint with Volley and
 * reports the outcome through ListenerGetProducts. get builds the JSON body and puts the request
 * on the shared AppController queue. When Volley delivers the outcome, either responseListener or
 * responseErrorListener runs. A reply whose success is "true" has its result object mapped by Gson
 * into a ProductRoot. Every other outcome becomes a message string, stored in Str_Msg and passed
 * to getProductsFailure. The Activity is held so the listeners can look up those message strings
 * from resources.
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

public class API_Get_ToBe_ApprovedProducts {

    /**
     * Static, so all instances of this class share MODULE and TAG. TAG is reset to the same text
     * in the constructor and again in get before the listeners use it as a log prefix.
     */
    public static String MODULE = "Get_Products";

    public static String TAG = "";

    private String Str_Url = Constants_api.getToBeApprovedProducts;
    private ListenerGetProducts mCallBack;
    private Activity mActivity;
    /**
     * Holds the last failure message. Either listener writes it just before handing it to
     * getProductsFailure.
     */
    private String Str_Msg = "";


    public API_Get_ToBe_ApprovedProducts(Activity mActivity, ListenerGetProducts mCallBack) {
        TAG = "Get_Products";
        Log.d(MODULE, TAG);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    public interface ListenerGetProducts {
        void getProducts(ProductRoot productRoot);

        void getProductsFailure(String msg);
    }

    /**
     * param is only logged, never sent. param.toString() runs before the try block, so a null
     * param throws NullPointerException to the caller instead of being caught.
     */
    public void get(String param) {

        TAG = "Get_Products";
        Log.d(MODULE, TAG);

        Log.d(MODULE, Str_Url);

        Log.e(TAG, param.toString());

        // Any exception while building or queueing the request, such as a failing session lookup,
        // is only printed here. Neither callback fires, so the caller gets no answer at all.
        try {
            String userId = SessionLogin.getUser().getId();
            JSONObject postParam = new JSONObject();
            postParam.put("user_id", userId);

            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url, postParam,
                    responseListener, responseErrorListener) {

            };

            // Initial timeout is 30000 ms with one retry and a backoff multiplier of 1. Volley
            // grows the timeout by itself times the multiplier, so the retry waits 30000 + 30000 ×
            // 1 = 60000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(jsonObjReq);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initialisers run before the constructor body. Both listeners therefore exist by the
     * time get passes them into the request.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());

                // getString also turns a JSON boolean into text, so both true and "true" pass. A
                // missing success key throws and ends in the catch below.
                if (response.getString("success").equals("true")) {

                    Gson gson = new Gson();
                    JSONObject resultObj = response.getJSONObject("result");

                    ProductRoot productRoot = gson.fromJson(resultObj.toString(), ProductRoot.class);
                    mCallBack.getProducts(productRoot);

                } else {
                    // Expects an error object carrying errorMessage. If either is missing, the
                    // JSONException sends the parse_error string instead.
                    JSONObject error = response.getJSONObject("error");
                    Str_Msg = error.getString("errorMessage");
                    mCallBack.getProductsFailure(Str_Msg);

                }
            } catch (Exception e) {
                // This also catches exceptions thrown from the listener's own getProducts. In that
                // case getProductsFailure is called after getProducts.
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

            // Checks run top to bottom and the first matching type wins. Inside the NetworkError
            // branch the message text chooses the string, and a null message falls through to
            // msg_no_internet.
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
                // Any VolleyError type not matched above is reported with the server_error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.getProductsFailure(Str_Msg);
        }
    };

}
