/*
 * Sends an edit-category request: the caller's JSON object is posted unchanged to the
 * edit-category endpoint through the shared Volley queue. The reply's "success" value decides
 * between the two ListenerEdit_Category callbacks. Network and server errors are mapped to
 * resource strings before being reported as failures.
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

import org.json.JSONObject;

public class API_Edit_Category
{
    public static String TAG = "";
    public static String MODULE = "Edit_Category";
    private Activity mActivity;
    private ListenerEdit_Category mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.editCategory;

    public API_Edit_Category(Activity activity, ListenerEdit_Category listener)
    {

        // TAG is static, so this assignment is shared by every instance, and by the logging in the
        // listeners below.
        TAG = "Edit_Category";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        mCallBack = listener;
    }

    public void Edit_Category(JSONObject params)
    {
        TAG = "Edit_Category";
        Log.d(MODULE, TAG);
        // params must not be null: toString() runs here with no try block around it, so a null
        // throws to the caller before any request is built.
        Log.e(TAG + " Params", params.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, params, responseListener, responseErrorListener)
        {
        };
        // 30 s timeout with one retry; Volley doubles the timeout for the retry, so that attempt
        // waits 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
            try
            {
                Log.d(MODULE, TAG +" response::: "+response.toString());
                // A boolean true passes because getString renders it as "true". A missing
                // "success" key throws and is reported with the parse_error string.
                if (response.getString("success").equals("true"))
                {
                    // Both the success and the failure texts are fixed; nothing else from the
                    // reply is read.
                    mCallBack.Edit_CategorySuccess("Added Successfully");
                }
                else
                {
                    mCallBack.Edit_CategoryFailure("List empty!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Edit_CategoryFailure(Str_Msg);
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
            if (error instanceof NetworkError)
            {
                // Null messages are checked explicitly, so a NetworkError without a message falls
                // through to msg_no_internet.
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
            // Every error path ends here with the message chosen above; Str_Msg is overwritten
            // each time.
            mCallBack.Edit_CategoryFailure(Str_Msg);
        }
    };

    public interface ListenerEdit_Category
    {
        void Edit_CategoryFailure(String msg);
        void Edit_CategorySuccess(String msg);
    }



}
