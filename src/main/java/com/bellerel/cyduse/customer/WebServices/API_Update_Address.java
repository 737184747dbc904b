/*
 * Sends an edited customer address as a JSON POST to the update-address endpoint and reports back
 * through this class's own ListenerSaveAddress. The caller constructs it with an Activity, used
 * only to read error strings, and a listener, then calls save, and the request runs on
 * AppController's shared Volley queue. The first "result" entry of a success response is converted
 * with Gson and stored as the session customer before updateAddress is called. Every response or
 * transport failure reaches updateAddressFailure with a message, and Str_Msg and the static TAG
 * are reused across calls.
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

public class API_Update_Address
{
    private ListenerSaveAddress mCallBack;
    private Activity mActivity;
    /**
     * The URL is fixed when the object is created; unlike the account-details call, nothing here
     * switches endpoints.
     */
    private String Str_Msg = "",Str_Url= Constants_api.updateCustomerAddress;
    public static String MODULE ="Update_Address",TAG = "";


    public API_Update_Address(Activity mActivity, ListenerSaveAddress mCallBack)
    {
        this.TAG = MODULE;
        Log.d(MODULE, MODULE);
        this.mActivity=mActivity;
        this.mCallBack = mCallBack;
    }

    /**
     * s must be non-null, since it is logged outside the try; text that is not a JSON object is
     * caught and printed, and produces no request and no callback.
     */
    public  void save(String s)
    {
        this.TAG = MODULE;
        Log.d(MODULE, MODULE);
        Log.d(MODULE, Str_Url);
        Log.e(TAG, s.toString());

        try
        {
            JSONObject param = new JSONObject(s);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Str_Url,
                    param, responseListener, responseErrorListener)
            {
            };
            // Volley gives 30000 ms to the first attempt and, with one retry at multiplier 1.0,
            // 60000 ms to the second.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }
        catch (Exception  e1)
        {
            e1.printStackTrace();
        }
    }


    /**
     * Created with the instance, so every save call on the same object shares this listener and
     * the Str_Msg it writes.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Only the text "true" counts as success; a missing key throws into the catch.
                if(response.getString("success").equals("true"))
                {
                    Gson gson=new Gson();
                    // Element 0 of the "result" array becomes the session customer; an empty or
                    // absent array throws and nothing is stored.
                    Customer c=gson.fromJson(response.getJSONArray("result").getJSONObject(0).toString(),Customer.class);
                    SessionLogin.saveCustomer(c);

                    mCallBack.updateAddress();
                }
                else
                {
                    // A body lacking error.errorMessage throws here, so the caller sees the
                    // parse_error string rather than the server's text.
                    Str_Msg = response.getJSONObject("error").getString("errorMessage");
                    mCallBack.updateAddressFailure(Str_Msg);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.updateAddressFailure(Str_Msg);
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
            // The first matching error type sets the message. For a NetworkError the message text
            // refines it, and a null message falls through to the no-internet string.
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

            // Every branch above reaches this single failure call.
            mCallBack.updateAddressFailure(Str_Msg);
        }
    };

    //region interface
    public interface ListenerSaveAddress
    {
        /**
         * This nested interface shares its simple name with the one in API_Save_Address but is a
         * separate type with its own method names, so a listener for both calls implements the two
         * interfaces and their distinct methods.
         */
        void updateAddress();
        /**
         * Receives the server's errorMessage, the parse_error string or a transport error string.
         */
        void updateAddressFailure(String msg);
    }
    //endregion
}
