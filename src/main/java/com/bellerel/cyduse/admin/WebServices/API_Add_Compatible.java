/*
 * Posts a product-compatibility record as JSON to the compatible-product endpoint and reports the
 * result through ListenerAPI_Add_Compatible. An instance holds the Activity and the listener. Its
 * API_Add_Compatible method queues a Volley request whose reply goes to responseListener or
 * responseErrorListener. Each path ends in one listener call, and Str_Msg holds the text for error
 * paths, resolved from the Activity's string resources.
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

public class API_Add_Compatible {

    public static String MODULE = "API_Add_Compatible";
    /**
     * Shared by every instance because it is static; it only labels log output and is reset on
     * each construction and call.
     */
    public static String TAG = "";
    private String Str_Msg = "";
    private String Str_Url = Constants_api.compatibleProduct;

    // Interface Listener for APIs
    public interface ListenerAPI_Add_Compatible {
        void API_Add_CompatibleSuccess(String Str_Success);
        void API_Add_CompatibleFailure(String Str_Success);
    }

    private ListenerAPI_Add_Compatible mCallBack;
    private Activity mActivity;

    /**
     * The listener and Activity must be non-null; they are read only later, when Volley delivers a
     * reply.
     */
    public API_Add_Compatible(Activity mActivity, ListenerAPI_Add_Compatible mListener) {
        TAG = "API_Add_Compatible";
        Log.d(MODULE, TAG);

        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * Despite the class name, this is a void method and not a constructor, so it must be called on
     * an instance after construction; each call queues one independent request.
     */
    public void API_Add_Compatible(JSONObject object) {
        TAG = "API_Add_Compatible";
        Log.d(MODULE, TAG);

        Log.e(TAG + " Params", object.toString());

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, object, responseListener, responseErrorListener) {
        };
        // Initial timeout 30 000 ms with one retry; multiplier 1 doubles it, so the retry gets 60
        // 000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Non-blocking: the outcome arrives later through the two listener fields.
        AppController.getInstance().addToRequestQueue(jsonObjRequest);
    }
    /**
     * Created as a field initializer together with the instance, so it reads mCallBack only when a
     * reply is delivered.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Success needs "success" to read exactly "true" (a JSON boolean true converts to
                // that); any other value gives the fixed "List empty!" text, and a missing key
                // throws into the catch.
                if (response.getString("success").equals("true")) {
                    mCallBack.API_Add_CompatibleSuccess("Added Successfully");
                }
                else{
                    mCallBack.API_Add_CompatibleFailure("List empty!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply without a usable "success" field is reported as a parse error.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.API_Add_CompatibleFailure(Str_Msg);
            }
        }
    };

    // Error Response Listener Section for API FAILURE
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Every branch below assigns Str_Msg before the single failure callback, so no text
            // from a previous reply leaks through.
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());

            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // For network errors the message text decides: "No route to host" gives server-error,
            // "Unable to resolve host" gives host-error, and anything else, including a null
            // message, gives no-internet.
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

            mCallBack.API_Add_CompatibleFailure(Str_Msg);
        }
    };

}
