/*
 * Sends a vendor's account details to the server and stores the vendor record the server returns.
 * save() turns a JSON string into the body of a Volley POST and queues it on the app-wide request
 * queue. Volley later calls responseListener or responseErrorListener, and both report through the
 * ListenerSaveAccount given to the constructor. On success the first element of the reply's result
 * array is saved as the session vendor before saveAccount() is called.
 */
package com.bellerel.cyduse.vendor.WebServices;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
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
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Update_AccountDetails {

    /**
     * TAG is static, so all instances share it; the constructor and save() both reset it to the
     * same text, which both listeners use as a log prefix.
     */
    public static String TAG = "";
    public static String MODULE = "Update_AccountDetails";
    private Activity mActivity;
    private ListenerSaveAccount mCallBack;
    /**
     * Str_Msg holds the latest failure text and is shared by both listeners; Str_Url is fixed when
     * the object is created.
     */
    private String Str_Msg = "",Str_Url= Constants_api.updateAccountDetails;

    public API_Update_AccountDetails(Activity activity, ListenerSaveAccount listenerSaveAccount) {
        TAG = "Update_AccountDetails";
        Log.d(MODULE, "Update_AccountDetails");
        mActivity = activity;
        mCallBack = listenerSaveAccount;
    }

    /**
     * Callers implement this to learn the outcome; the failure method receives a message string
     * taken either from a fixed literal or from a string resource.
     */
    public interface ListenerSaveAccount {
        void saveAccount();

        void saveAccountFailure(String message);
    }

    /**
     * mparam must be JSON object text; if it fails to parse, the exception is printed, nothing is
     * queued and neither listener method is called.
     */
    public void save(String mparam) {
        TAG = "Update_AccountDetails";
        Log.d(MODULE, "Update_AccountDetails");
        Log.d(MODULE, Str_Url);

        Log.e(TAG, mparam.toString());
        try {
            JSONObject param = new JSONObject(mparam);
            JsonObjectRequest req = new JsonObjectRequest(com.android.volley.Request.Method.POST, Str_Url, param, responseListener, responseErrorListener) {
            };
            // 30000 ms timeout, one retry, multiplier 1: Volley grows the timeout by itself times
            // the multiplier on a retry, so the second attempt may wait 60000 ms.
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            AppController.getInstance().addToRequestQueue(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject objResponse) {
            try {
                Log.d(MODULE, TAG + " response::: " + objResponse.toString());

                // getString coerces values, so success sent as the boolean true or as the string
                // "true" both match; a missing key throws and lands in the catch.
                if (objResponse.getString("success").equals("true")) {
                    JSONArray jsonArray = objResponse.getJSONArray("result");
                    // Only the first vendor is used; an empty result array makes getJSONObject(0)
                    // throw, which reports the parse_error message.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    Vendor mVendor=new Gson().fromJson(jsonObject.toString(), Vendor.class);
                    SessionLogin.saveVendor(mVendor);
                    mCallBack.saveAccount();
                } else {
                    mCallBack.saveAccountFailure("Updation failure!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.saveAccountFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The first matching check sets the message; within NetworkError the message text
            // picks the string, e.g. a message containing "Unable to resolve host" gives
            // host_error, and a null message falls through to msg_no_internet.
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

            mCallBack.saveAccountFailure(Str_Msg);
        }
    };
}
