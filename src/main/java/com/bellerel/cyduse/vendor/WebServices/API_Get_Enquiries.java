/*
 * Fetches a list of enquiries from one of four endpoints and delivers it to a ListenerGetOrders as
 * Enquiry objects. get picks the URL from the key. Three keys append JSONStr to a base URL and
 * send a GET with no body, while BetweenDate posts JSONStr as a JSON body to a fixed URL. The
 * request is queued through AppController. Volley later calls responseListener, which maps the
 * result array with Gson, or responseErrorListener, which maps the transport error to a string
 * resource. Str_Url and Str_Msg belong to the instance and are overwritten on each call and
 * callback.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class API_Get_Enquiries {

    public static String TAG ="", MODULE="Get_Enquiries";
    private ListenerGetOrders mCallBack;
    private Activity mActivity;
    private String Str_Msg = "";
    /**
     * Starts empty and is set only by get, so it keeps the last URL chosen between calls.
     */
    private String Str_Url = "";
    public interface ListenerGetOrders {
        void getEnquiries(ArrayList<Enquiry> orderArrayList);
        void getEnquiriesFailure(String msg);
    }

    public API_Get_Enquiries(Activity activity, ListenerGetOrders callback) {
        TAG=MODULE;
        Log.d(MODULE,MODULE);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    //Implementation of API Call..
    public void get(String key,String JSONStr) {
        // Keys must match exactly, including case. For example, get("ByMobile", "12345") requests
        // enquiryByMobile followed by 12345. A key that matches no case leaves Str_Url at its
        // previous value, which is empty on a new instance.
        switch (key){
            case "ByUserId":
                Str_Url = Constants_api.getEnquiries+ JSONStr;
                break;
            case "BetweenDate":
                Str_Url = Constants_api.enquiryBetweenDate;
                break;
            case "ByMobile":
                Str_Url = Constants_api.enquiryByMobile+ JSONStr;
                break;
            case "ByEnquiryNo":
                Str_Url = Constants_api.enquiryByID+ JSONStr;
                break;
        }

        TAG=MODULE;
        Log.d(MODULE,MODULE);
        Log.d(MODULE,Str_Url);
        Log.e(TAG,JSONStr.toString());
        Log.d(MODULE+"Key",key);
        try {
                JsonObjectRequest jsonObjectRequest;

                // Only BetweenDate treats JSONStr as JSON. If parsing fails, the catch prints the
                // trace, nothing is queued and the listener is not called.
                if(key.equals("BetweenDate")){
                    JSONObject jsonObject = new JSONObject(JSONStr);
                    jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject, responseListener, responseErrorListener) {
                    };
                }
                else {
                     // The other keys have already put JSONStr into the URL, so no body is sent.
                     jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {
                    };
                }


                // The first attempt waits 30000 ms. With Volley's default single retry and
                // multiplier 1, the retry gets 60000 ms.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString accepts either a boolean or a string "true". A missing key throws into
                // the catch, which sends the parse-error text.
                boolean success = response.getString("success").equals("true");
                if (success) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type at runtime, so Gson builds Enquiry
                    // objects rather than untyped maps. An empty result array gives an empty list.
                    // A missing or non-array result throws into the catch.
                    Type listType = new TypeToken<ArrayList<Enquiry>>() {
                    }.getType();
                    ArrayList<Enquiry> enquiriesList = gson.fromJson(response.getJSONArray("result").toString(), listType);
                    mCallBack.getEnquiries(enquiriesList);
                } else {
                    // The failure body is not read. The caller gets the generic server error text.
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                    mCallBack.getEnquiriesFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.getEnquiriesFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            // String.valueOf turns a null message into the text "null" before logging.
            Log.e("Error: ", String.valueOf(error.getMessage()));
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // A null message is tested first and gets the no-internet text. This also keeps
                // the later contains calls from throwing.
                if (error.getMessage() == null)
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                else if (error.getMessage().contains("No route to host"))
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                else if (error.getMessage().contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);

            } else if (error instanceof ServerError)
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            else if (error instanceof AuthFailureError)
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            else if (error instanceof ParseError)
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            else if (error instanceof NoConnectionError)
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            else if (error instanceof TimeoutError)
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            else
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            // All error branches end in this single failure call.
            mCallBack.getEnquiriesFailure(Str_Msg);
        }
    };

}
