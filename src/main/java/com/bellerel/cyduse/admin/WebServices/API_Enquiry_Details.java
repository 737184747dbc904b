/*
 * Sends a vendor enquiry status change to the vendorEnquiryStatus endpoint and reports success or
 * failure through ListenerIgnoredEnquiry. Unlike the other calls, it takes the body as a JSON
 * string, which statusUpdate parses before building the POST. The response and error listeners
 * then share Str_Msg and resolve messages through the stored Context. A caller constructs the
 * object, calls statusUpdate, and waits for OnStatusUpdateSuccess or OnStatusUpdateFailure.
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

import org.json.JSONObject;

public class API_Enquiry_Details {
    public static String MODULE = "Enquiry_Details";
    public static String TAG = "";
    private ListenerIgnoredEnquiry mCallBack;
    /**
     * Any Context works here, since only getResources is used, to look up the failure texts.
     */
    private Context mActivity;
    private String Str_Url,
            Str_Msg = "";

    public API_Enquiry_Details(Context activity, ListenerIgnoredEnquiry listener) {


        TAG = "Enquiry_Details";
        Str_Url = Constants_api.vendorEnquiryStatus;
        Log.d(MODULE, "Enquiry_Details");
        mActivity = activity;
        mCallBack = listener;


    }

    /**
     * params must be the text of a JSON object. If parsing fails, the exception is only printed,
     * so no request is queued and no listener method is called.
     */
    public void statusUpdate(String params) {
        TAG = "Enquiry_Details";
        Log.d(MODULE, "Enquiry_Details");
        // params.toString() on a String returns the same text. A null params throws here, before
        // the try block is entered.
        Log.e(TAG, params.toString());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    Str_Url, jsonObject, responseListener, responseErrorListener) {

            };
            // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
            // multiplier applied.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }catch (Exception e){e.printStackTrace();}

    }
    //Response Listener
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // The success value is compared as text, so both the string "true" and a JSON
                // boolean true pass. Any other value gives the fixed failure text.
                if (response.getString("success").equals("true")) {

                    mCallBack.OnStatusUpdateSuccess("Success");

                } else { mCallBack.OnStatusUpdateFailure("Try agian later!"); }

            }catch (Exception e)
            {
                e.printStackTrace();
                // A missing success key or an unreadable reply is reported with the parse_error
                // string.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.OnStatusUpdateFailure(Str_Msg);
            }

        }

    };
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The first matching type wins. For NetworkError the message text decides, and a null
            // message gives the no-internet text.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host"))
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host"))
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                else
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
            mCallBack.OnStatusUpdateFailure(Str_Msg);

        }
    };

    public interface ListenerIgnoredEnquiry {
        void OnStatusUpdateSuccess(String str);

        void OnStatusUpdateFailure(String str);
    }
}
