/*
 * Asks the server for a user's enquiry and order counts, and tells it to update a count, both as
 * JSON POSTs through the shared Volley queue from AppController. getCount and updateCount each
 * pair a request with their own success and error listeners, and all four listeners report back
 * through the one ListenerChat given to the constructor. A reply counts as success only when its
 * "success" value reads "true". Any other reply, a parse failure or a network error ends in
 * OnCountFailure with a message from the app's string resources. Str_Msg is shared by all
 * listeners and holds the latest failure text.
 */
package com.bellerel.cyduse.admin.WebServices;

import android.content.Context;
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
import com.bellerel.cyduse.admin.Models.ModelCountRes;

import org.json.JSONObject;

public class API_EO_Count
{
    public static String TAG = "";
    public static String MODULE = "API_Chat_Update";
    /**
     * Used only to look up failure messages from resources, so it must stay valid until the
     * replies arrive.
     */
    private Context mActivity;
    /**
     * Receives the outcomes of both getCount and updateCount, so a caller that runs both cannot
     * tell from the callback alone which request answered.
     */
    private ListenerChat mCallBack;
    /**
     * Holds the latest failure message; each failure path assigns it just before passing it to
     * OnCountFailure.
     */
    private String Str_Msg = "";
    private String Str_Url = Constants_api.count;
    private String Str_Url1 = Constants_api.updateECount;

    public API_EO_Count(Context activity, ListenerChat listener)
    {
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        mCallBack = listener;
    }

    public void getCount(String user_id)
    {
        Log.d(MODULE, TAG);
        // user_id must not be null: toString() runs before the try block, so a null id throws
        // straight to the caller and no request is sent.
        Log.e(TAG, user_id.toString());
        try
        {
            JSONObject object = new JSONObject();
            object.put("user_id",user_id);

            // The body is {"user_id": ...}. The reply goes to responseListener, or to
            // responseErrorListener for HTTP and network failures.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, object, responseListener, responseErrorListener)
            {
            };
            // 30000 ms timeout with one retry. Volley grows the timeout by timeout × 1.0 on a
            // retry, so the second attempt waits 60000 ms, and an unreachable server is reported
            // after roughly 90 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
        catch (Exception e)
        {
            // If building the body fails, the trace is only printed and neither callback runs, so
            // the caller gets no answer.
            e.printStackTrace();
        }
    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                Log.d(MODULE, TAG +" response::: "+response.toString());
                // getString renders a JSON boolean true as "true", so both true and "true" pass. A
                // missing "success" key throws and is reported with the parse_error string from
                // the catch below.
                if (response.getString("success").equals("true"))
                {
                    ModelCountRes modelCountRes = new ModelCountRes();
                    modelCountRes.setSuccess(response.getBoolean("success"));
                    // getInt accepts numbers or numeric strings. A missing or non-numeric count
                    // throws, so OnCountSuccess is skipped and the parse-error message is sent
                    // instead.
                    modelCountRes.setEnquiryCount(response.getInt("enquiry_count"));
                    modelCountRes.setOrderCount(response.getInt("order_count"));
                    mCallBack.OnCountSuccess(modelCountRes);
                }
                else
                {
                    // The server's own failure details are not read; every reply whose success is
                    // not "true" maps to this fixed text.
                    mCallBack.OnCountFailure("Try agian later!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.OnCountFailure(Str_Msg);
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
            // Types are tested in order and the first match wins. Inside NetworkError, the message
            // text chooses between the server, host and no-internet wording.
            if (error instanceof NetworkError)
            {
                // String.valueOf turns a null message into "null", so contains() never sees null,
                // and such errors fall through to msg_no_internet.
                if (String.valueOf(error.getMessage()).contains("No route to host"))
                {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }
                else if (String.valueOf(error.getMessage()).contains("Unable to resolve host"))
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
                // Any other VolleyError type is reported with the server-error text.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }
            mCallBack.OnCountFailure(Str_Msg);
        }
    };

    /**
     * Sends user_id and type to the update endpoint. user_id must be non-null for the same reason
     * as in getCount, and the request uses the same retry policy.
     */
    public void updateCount(String user_id, String type)
    {
        Log.d(MODULE, TAG);
        Log.e(TAG, user_id.toString());
        try
        {
            JSONObject object = new JSONObject();
            object.put("user_id",user_id);
            object.put("type",type);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url1, object, responseUpListener, responseUpErrorListener)
            {
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    Response.Listener<JSONObject> responseUpListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                Log.d(MODULE, TAG +" response::: "+response.toString());
                // Same success test as responseListener. This reply carries no counts, so success
                // is reported with both counts set to 0 through the same OnCountSuccess.
                if (response.getString("success").equals("true"))
                {
                    ModelCountRes modelCountRes = new ModelCountRes();
                    modelCountRes.setSuccess(response.getBoolean("success"));
                    modelCountRes.setEnquiryCount(0);
                    modelCountRes.setOrderCount(0);
                    mCallBack.OnCountSuccess(modelCountRes);
                }
                else
                {
                    mCallBack.OnCountFailure("Try agian later!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.OnCountFailure(Str_Msg);
            }
        }
    };

    /**
     * Same type-to-message mapping as responseErrorListener, reported through the same
     * OnCountFailure.
     */
    Response.ErrorListener responseUpErrorListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            if (error instanceof NetworkError)
            {
                if (String.valueOf(error.getMessage()).contains("No route to host"))
                {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                }
                else if (String.valueOf(error.getMessage()).contains("Unable to resolve host"))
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
            mCallBack.OnCountFailure(Str_Msg);
        }
    };

    /**
     * Callback contract for both requests. Volley delivers responses on the main thread, so
     * implementations run there.
     */
    public interface ListenerChat
    {
        void OnCountFailure(String msg);
        void OnCountSuccess(ModelCountRes response);
    }
}
