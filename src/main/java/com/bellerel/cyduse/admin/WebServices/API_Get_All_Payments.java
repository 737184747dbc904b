/*
 * Fetches all vendor payments with a GET to the getAllPayments endpoint and hands the listener a
 * list of Vendor_Payment objects built by Gson. get queues the request. responseListener checks
 * the success flag and converts the result array. responseErrorListener maps Volley failures to
 * resource strings in the shared Str_Msg field. The listener receives either getPaymentList with
 * the parsed list or getPaymentListFailure with a message.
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
import com.bellerel.cyduse.admin.Models.Vendor_Payment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_All_Payments {


    public static String MODULE = "Get_Payments";
    public static String TAG = "";


    private ListenerGetPayments mCallBack;
    private Activity mActivity;
    private String Str_Url,
            Str_Msg = "";


    /**
     * Only records the endpoint, the Activity and the listener; nothing is fetched until get is
     * called.
     */
    public API_Get_All_Payments(Activity activity, ListenerGetPayments listenerGetPayments) {


        TAG = "Get_Payments";
        Str_Url = Constants_api.getAllPayments;
        Log.d(MODULE, "Get_Payments");
        mActivity = activity;
        mCallBack = listenerGetPayments;


    }

    /**
     * The GET has no body, so null is passed as the request JSON. Each call queues a fresh
     * request.
     */
    public void get() {
        TAG = "Get_Payments";
        Log.d(MODULE, "Get_Payments");
        Log.d(MODULE, Str_Url);
        try {
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    Str_Url, null, responseListener, responseErrorListener) {


            };
            // With a 30000 ms timeout and Volley's default single retry at multiplier 1, the first
            // attempt waits 30000 ms and the retry up to 60000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Response Listener
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    // result must be a JSON array. A missing key, or an object in its place,
                    // throws JSONException, and the catch below reports it.
                    JSONArray response1 = response.getJSONArray("result");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Vendor_Payment items. An empty array gives an empty list, which is
                    // still passed on as success.
                    Type listType = new TypeToken<ArrayList<Vendor_Payment>>() {
                    }.getType();
                    // The array is turned back into text so Gson can parse it. A JSON value that
                    // does not fit a field's type makes Gson throw, which is also caught below.
                    ArrayList<Vendor_Payment> arrayList = gson.fromJson(response1.toString(), listType);
                    mCallBack.getPaymentList(arrayList);
                } else {
                    mCallBack.getPaymentListFailure("Error to fetch customer list!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors from either org.json or Gson reach the listener as the parse_error
                // string.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getPaymentListFailure(Str_Msg);
            }
        }
    };

    //Response error listener
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // For example, a NetworkError whose message contains "Unable to resolve host" yields
            // host_error. A TimeoutError yields timeout_error. A type not listed yields
            // server_error.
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
            mCallBack.getPaymentListFailure(Str_Msg);

        }
    };


    /**
     * The caller implements this to receive the outcome of get: the parsed list on success, or a
     * display message on failure.
     */
    public interface ListenerGetPayments {
        void getPaymentList(ArrayList<Vendor_Payment> paymentsList);

        void getPaymentListFailure(String str);
    }
}
