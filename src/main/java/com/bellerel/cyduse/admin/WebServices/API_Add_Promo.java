/*
 * Posts a promo definition as JSON to the add-promo endpoint and reports the result through
 * ListenerAPI_Add_Promo. The caller constructs an instance with an Activity and a listener, then
 * calls API_Add_Promo with the request body. Volley answers through responseListener or
 * responseErrorListener, and each ends in exactly one listener call. Error text comes from the
 * Activity's resources via Str_Msg.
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

public class API_Add_Promo {

    public static String MODULE = "API_Add_Promo";
    /**
     * Static and shared across instances; it is rewritten on construction and on each call and is
     * used only in log lines.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.addPromo;

    // Interface Listener for APIs
    public interface ListenerAPI_Add_Promo {
        void API_Add_PromoSuccess(String Str_Success);
        void API_Add_PromoFailure(String Str_Success);
    }

    private ListenerAPI_Add_Promo mCallBack;
    private Activity mActivity;

    /**
     * Both arguments must be non-null, since the handlers dereference them once a reply is
     * delivered.
     */
    public API_Add_Promo(Activity mActivity, ListenerAPI_Add_Promo mListener) {
        TAG = "API_Add_Promo";
        Log.d(MODULE, TAG);

        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * A void method named like the class, not a constructor; the object is logged and then sent
     * unchanged, so a null object throws before queuing.
     */
    public void API_Add_Promo(JSONObject object) {
        TAG = "API_Add_Promo";
        Log.d(MODULE, TAG);

        Log.e(TAG + " Params", object.toString());

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, object, responseListener, responseErrorListener) {
        };
        // 30 000 ms first timeout, one retry, multiplier 1, so the retry waits 30 000 + 30 000 =
        // 60 000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Queued asynchronously; the reply arrives later through the listener fields.
        AppController.getInstance().addToRequestQueue(jsonObjRequest);
    }
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Only "true" passes, whether sent as a string or as a JSON boolean that getString
                // converts; other values give "Fail to add!", and a missing key throws into the
                // catch.
                if (response.getString("success").equals("true")) {
                    mCallBack.API_Add_PromoSuccess("Added Successfully");
                }
                else{
                    mCallBack.API_Add_PromoFailure("Fail to add!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply lacking a readable "success" field is reported as a parse error.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.API_Add_PromoFailure(Str_Msg);
            }
        }
    };

    // Error Response Listener Section for API FAILURE
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Each branch below sets Str_Msg, so the final failure call always carries text for
            // this error.
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());

            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // Network errors are split on message text: "No route to host" maps to server-error,
            // "Unable to resolve host" to host-error, and anything else, including a null message,
            // to no-internet.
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

            mCallBack.API_Add_PromoFailure(Str_Msg);
        }
    };

}
