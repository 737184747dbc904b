/*
 * Sends shipment details as a JSON POST to the shipment-update endpoint through the app's shared
 * Volley queue, and reports the result through a two-method listener. save only queues the
 * request, so the result arrives later through the two listener fields. The success listener
 * checks a "success" flag and calls changeStatus or passes on the server's error message. The
 * error listener turns each Volley error type into a string resource. Every failure path ends in
 * changeStatusFailure, with Str_Msg holding the text.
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

public class API_Save_Delivery_Number {

    public static String MODULE = "Delivery_Number";

    private ListenerShipmentDetails mCallBack;
    private Activity mActivity;
    /**
     * Static, so every instance shares one TAG; the constructor and save both reset it before
     * logging.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    /**
     * The endpoint is read from Constants_api when the object is created and is the only URL this
     * class posts to.
     */
    private String Str_Url = Constants_api.updateShipmentDetails;


    public API_Save_Delivery_Number(Activity pActivity, ListenerShipmentDetails pListener) {
        TAG = "Delivery_Number";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pListener;
    }

    /**
     * params must be non-null because its toString is logged before the request is built, and it
     * is sent unchanged as the POST body.
     */
    public void save(JSONObject params) {
        TAG = "Delivery_Number";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);
        Log.e(TAG, params.toString());

        JsonObjectRequest jsonObjectRequest = null;
        try {
            jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, params, responseListener, responseErrorListener) {
            };

            // Each attempt waits up to 30000 ms, and Volley retries with its default count and
            // backoff before the error listener runs.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            // An exception while building or queuing is only printed, so neither listener method
            // is called in that case.
            e.printStackTrace();
        }
    }

    /**
     * This field is set before the constructor body runs, but it only reads mCallBack and
     * mActivity when Volley calls it, and by then the constructor has set them.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String status = response.getString("success");

                // Android's getString turns non-string values into text, so a boolean true and a
                // numeric 1 both count as success; "false" or "0" go to the error branch.
                if (status.equals("true") || status.equals("1")) {
                    mCallBack.changeStatus();
                } else {
                    // If "error" or its "errorMessage" is missing, a JSONException jumps to the
                    // catch, and the caller gets the parse_error text instead.
                    JSONObject jsonErrorObj = response.getJSONObject("error");
                    Str_Msg = jsonErrorObj.getString("errorMessage");
                    mCallBack.changeStatusFailure(Str_Msg);
                }
            } catch (Exception e) {
                // This also handles a response without a "success" key, so every bad response
                // still produces exactly one failure callback.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.changeStatusFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // NetworkError messages are matched by substring; a null message skips both checks and
            // reports no internet.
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

            // Exactly one failure callback is made per Volley error, whatever branch chose the
            // message.
            mCallBack.changeStatusFailure(Str_Msg);

        }
    };

    /**
     * Callers implement this; changeStatus takes no data, and changeStatusFailure receives a
     * readable message.
     */
    public interface ListenerShipmentDetails {
        void changeStatus();

        void changeStatusFailure(String pStrMsg);
    }

}
