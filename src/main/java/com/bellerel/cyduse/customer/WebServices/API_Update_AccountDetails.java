/*
 * Saves or updates a customer's account details by POSTing caller-supplied JSON to one of two
 * endpoints and reports the result to a ListenerSaveAccount. save chooses the endpoint from its
 * second argument and queues the request on AppController's shared Volley queue; the response
 * listener or the error listener then finishes the call. A success response carrying the customer,
 * as an object or as the first element of an array, is stored through SessionLogin before
 * saveAccount fires. Failures go to saveAccountFailure with a fixed text, a parse error or a
 * transport-specific resource string, and the chosen URL stays in Str_Url between calls.
 */
package com.bellerel.cyduse.customer.WebServices;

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
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Update_AccountDetails
{
    private ListenerSaveAccount mCallBack;
    private Activity mActivity;
    /**
     * Str_Url starts as the update endpoint and is reassigned by each save call; Str_Urls holds
     * the save endpoint it may be switched to.
     */
    private String Str_Msg = "",Str_Url=Constants_api.updateAccountDetailsCustomer,Str_Urls=Constants_api.saveAccountDetailsCustomer;
    public static String MODULE ="Update_AccountDetails",TAG = "";


    public API_Update_AccountDetails(Activity mActivity, ListenerSaveAccount mCallBack)
    {
        this.TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * s and msg must be non-null, because s is logged and msg compared outside any catch. Only the
     * exact text "save" picks the save endpoint; any other value, such as "update" or "Save",
     * picks the update endpoint.
     */
    public  void save(String s,String msg)
    {
        this.TAG = MODULE;
        Log.d(MODULE, MODULE);
        // This logs the URL left from the previous call, or the initial update URL, because the
        // endpoint is chosen only below.
        Log.d(MODULE, Str_Url);
        Log.e(TAG, s.toString());

        if(msg.equals("save"))
            Str_Url=Str_Urls;
        else
            Str_Url= Constants_api.updateAccountDetailsCustomer;

        try
        {
            // Invalid JSON in s is caught below and only printed, so no request is sent and the
            // listener is never called.
            JSONObject param = new JSONObject(s);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url,
                    param, responseListener, responseErrorListener)
            {
            };
            // Timeout 30000 ms, one retry and multiplier 1.0, so the retry gets 30000 + 30000 ×
            // 1.0 = 60000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }
        catch (Exception  e1)
        {
            e1.printStackTrace();
        }
    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                if(response.getString("success").equals("true"))
                {
                    // The server may return "result" either as a single object or as an array. In
                    // the array case only element 0 is used, and an empty array throws into the
                    // catch; a missing "result" also throws there.
                    JSONObject jsonObject = response.get("result") instanceof JSONObject ? response.getJSONObject("result"): response.getJSONArray("result").getJSONObject(0);

                    Gson gson=new Gson();
                    Customer c=gson.fromJson(jsonObject.toString(),Customer.class);
                    SessionLogin.saveCustomer(c);
                    mCallBack.saveAccount();
                }
                else
                {
                    // Unlike the address calls, no server error text is read here; any success
                    // flag other than "true" gives this fixed message.
                    mCallBack.saveAccountFailure("Updation failure!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Reached when "success" or "result" is missing or malformed, or when Gson cannot
                // map the object to Customer.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.saveAccountFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // Order matters, because the first matching type decides the message. For a
            // NetworkError, a null message skips both text checks and yields the no-internet
            // string.
            if (error instanceof NetworkError)
            {
                if (error.getMessage() != null && error.getMessage().contains("No route to host"))
                {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }
                else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host"))
                {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                }
                else
                {
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                }
            }
            else if (error instanceof ServerError)
            {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }
            else if (error instanceof AuthFailureError)
            {
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            }
            else if (error instanceof ParseError)
            {
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            }
            else if (error instanceof NoConnectionError)
            {
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            }
            else if (error instanceof TimeoutError)
            {
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            }
            else
            {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            // The one failure callback for all transport errors.
            mCallBack.saveAccountFailure(Str_Msg);
        }
    };

    //region interface
    public interface ListenerSaveAccount
    {
        /**
         * Fires only after SessionLogin holds the customer returned by the server.
         */
        void saveAccount();
        void saveAccountFailure(String msg);
    }
    //endregion
}
