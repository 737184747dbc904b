/*
 * Fetches the vendor list from the admin vendors endpoint and hands it back through a listener. A
 * caller builds the object with an Activity and a ListenerGetVendors, then calls get(), which
 * queues a Volley GET on the app-wide queue held by AppController. responseListener checks the
 * "success" field, turns result.data into Vendor objects with Gson and reports them.
 * responseErrorListener maps the Volley error type to a string resource read through the Activity.
 * Both listeners write Str_Msg before calling the failure method.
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
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Vendors {

    public static String MODULE = "Get_Vendors";
    /**
     * Static, so one value is shared by every instance; the constructor and get() both set it back
     * to MODULE before logging.
     */
    public static String TAG = "";
    private String Str_Msg="";
    private String Str_Url = Constants_api.getVendors;
    private Activity mActivity;

    private ListenerGetVendors mCallBack;

    public API_Get_Vendors(Activity activity, ListenerGetVendors listSortCallback) {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        mActivity = activity;
        mCallBack = listSortCallback;
    }

    public interface ListenerGetVendors {
        void getVendors(ArrayList<Vendor> mVendors);
        void getVendorListFailure(String str_msg);
    }

    public void get() {
        TAG = MODULE;
        Log.d(MODULE, MODULE);
        Log.d(MODULE, Str_Url);
        try {
            JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET,
                    Str_Url, null,
                    responseListener, responseErrorListener) {
            };
            // 30000 ms timeout, one retry, backoff multiplier 1: Volley adds timeout times
            // multiplier on each retry, so the first try waits 30 s and the retry 60 s.
            jsonReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
            AppController.getInstance().addToRequestQueue(jsonReq);
        } catch (Exception ce) {
            // A failure here is only printed; neither listener method is called, so the caller
            // gets no reply.
            ce.printStackTrace();
        }
    }

    /**
     * Initialised before the constructor body runs, but it reads mCallBack only when Volley calls
     * it, and by then the constructor has set it.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response" + ":::" + " " + response.toString());
                // Android's getString turns a boolean true into "true", so both a JSON boolean and
                // the string pass; a missing key throws and ends in the catch below.
                if (response.getString("success").equals("true")) {
                    Gson gson = new Gson();
                    JSONArray jsonArray = response.getJSONObject("result").getJSONArray("data");
                    // The TypeToken subclass keeps the element type, so Gson builds Vendor objects
                    // rather than generic maps; an empty data array gives an empty list.
                    Type type = new TypeToken<ArrayList<Vendor>>() {}.getType();
                    ArrayList<Vendor> vendors = gson.fromJson(jsonArray.toString(), type);
                    mCallBack.getVendors(vendors);
                } else {
                    mCallBack.getVendorListFailure("Error to fetch vendor list!");
                }
            } catch (Exception cve) {
                // Also reached when getVendors itself throws, in which case both callback methods
                // run for one reply.
                cve.printStackTrace();
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
                mCallBack.   getVendorListFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError) {
                // String.valueOf turns a null message into "null", so contains cannot throw and a
                // null message falls through to msg_no_internet.
                if (String.valueOf(error.getMessage()).contains("No route to host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.server_error);
                } else if (String.valueOf(error.getMessage()).contains("Unable to resolve host")) {
                    Str_Msg=mActivity.getResources().getString(R.string.host_error);
                } else
                    Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof ServerError) {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            } else if (error instanceof AuthFailureError) {
                Str_Msg=mActivity.getResources().getString(R.string.auth_error);
            } else if (error instanceof ParseError) {
                Str_Msg=mActivity.getResources().getString(R.string.parse_error);
            } else if (error instanceof NoConnectionError) {
                Str_Msg=mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (error instanceof TimeoutError) {
                Str_Msg=mActivity.getResources().getString(R.string.timeout_error);
            } else {
                Str_Msg=mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.   getVendorListFailure(Str_Msg);
        }
    };
}
