/*
 * Loads the purchase orders for a vendor and range with a Volley GET and returns them as a list
 * through ListenerGetPurchases. get builds the address from getAssignedOrder, the vendor id and
 * the range, then queues the request on AppController's queue. responseListener reads result as a
 * JSON array and deserialises it with a Gson TypeToken into ArrayList<PurchaseOrder>. Unsuccessful
 * replies, parse failures and Volley errors all end in getPurchaseListFailure with a single
 * message string. The held Activity supplies the resource strings for those messages.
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
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class API_Get_Vendor_Purchase {

    public static String MODULE = "Get_Vendor_Purchase";

    /**
     * Static and shared by every instance. The constructor and get both reset it before logging.
     */
    public static String TAG = "";

    /**
     * Initially the base address. Each call to get overwrites it with the full per-vendor address.
     */
    private String Str_Url = Constants_api.getAssignedOrder;
    private ListenerGetPurchases mCallBack;
    private Activity mActivity;
    /**
     * Last failure message. It is written by either listener immediately before the failure
     * callback.
     */
    private String Str_Msg = "";


    public API_Get_Vendor_Purchase(Activity mActivity, ListenerGetPurchases mCallBack) {
        TAG = "Get_Vendor_Purchase";
        Log.d(MODULE, TAG);
        this.mActivity = mActivity;
        this.mCallBack = mCallBack;
    }

    public interface ListenerGetPurchases {
        void getPurchaseList(ArrayList<PurchaseOrder> purchaseList);

        void getPurchaseListFailure(String msg);
    }

    /**
     * Both values are joined into the URL without encoding, so vendorId must already be URL-ready.
     */
    public void get(String vendorId, int range) {

        TAG = "Get_Vendor_Purchase";

        // Path segments are vendor id then range, e.g. vendorId "7" and range 2 give
        // getAssignedOrder + "7/2". The URL is rebuilt from the constant so earlier calls leave
        // nothing behind.
        Str_Url = Constants_api.getAssignedOrder + vendorId + "/" + range;

        Log.d(MODULE, TAG);

        Log.d(MODULE, Str_Url);

        try {
            // A null body makes this a plain GET carrying no JSON.
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Str_Url, null,
                    responseListener, responseErrorListener) {

            };
            // One retry after a 30000 ms timeout. Multiplier 1 makes the retry timeout 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(request);

        } catch (Exception e) {
            // Failures while building or queueing are only printed. The listener hears nothing.
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());

                // The text comparison accepts a boolean true or the string "true". A missing key
                // throws into the catch.
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise drop, so Gson builds PurchaseOrder objects rather than
                    // generic maps.
                    Type collectionType = new TypeToken<ArrayList<PurchaseOrder>>() {
                    }.getType();
                    // result must be a JSON array. An object or a missing key throws JSONException
                    // and is reported as parse_error. An empty array produces an empty list passed
                    // to getPurchaseList.
                    ArrayList<PurchaseOrder> purchaseOrderList = gson.fromJson(response.getJSONArray("result").toString(), collectionType);
                    mCallBack.getPurchaseList(purchaseOrderList);

                } else {

                    // Unsuccessful replies always get this fixed text. Nothing is read from an
                    // error object in the response.
                    mCallBack.getPurchaseListFailure("Error to fetch purchase list!");

                }
            } catch (Exception e) {
                // Also catches an exception thrown by getPurchaseList, after which the failure
                // callback is called too.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getPurchaseListFailure(Str_Msg);

            }

        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Type checks run in order and stop at the first match. Within NetworkError a null or
            // unrecognised message falls back to msg_no_internet.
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

            // Reached on every Volley error, so each one gives one failure callback with the
            // chosen string.
            mCallBack.getPurchaseListFailure(Str_Msg);
        }
    };


}
