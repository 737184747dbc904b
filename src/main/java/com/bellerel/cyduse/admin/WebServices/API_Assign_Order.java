/*
 * Posts a JSON body to the assign-order endpoint through the app's shared Volley queue and reports
 * the outcome to a ListenerAssignOrder. The caller constructs it with a Context and a listener,
 * then calls assignOrder. Volley later runs responseListener for a reply or responseErrorListener
 * for a failure, and each turns the outcome into a message for the listener. Str_Msg holds that
 * message for whichever listener runs. The Context is used only to read resource strings.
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

public class API_Assign_Order {

    public static String MODULE = "Assign_Order";

    /**
     * Static, so one value is shared by every instance; both the constructor and assignOrder reset
     * it before logging.
     */
    public static String TAG = "";

    private String Str_Msg = "";

    private String Str_Url = Constants_api.assignOrder;

    private Context mActivity;

    private ListenerAssignOrder mCallBack;

    public API_Assign_Order(Context mActivity, ListenerAssignOrder mListener) {
        TAG = "Assign_Order";

        Log.d(MODULE, "Assign_Order");
        this.mActivity = mActivity;
        this.mCallBack = mListener;
    }

    /**
     * The argument is the whole request body as JSON object text, not a bare id. A null argument
     * throws at the log call, before the try, so it reaches the caller.
     */
    public void assignOrder(String id) {
        TAG = "Assign_Order";
        Log.d(MODULE, "Assign_Order");

        String Params = id;
        Log.e(TAG, Params.toString());

        try {
            // Text that is not a JSON object throws here and is only printed, so neither listener
            // method is called for that attempt.
            JSONObject jsonReq = new JSONObject(Params);

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Str_Url,
                    jsonReq, responseListener, responseErrorListener) {
            };
            // Allows 30000 ms for the first attempt; any retries use Volley's default retry count
            // and backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            AppController.getInstance().addToRequestQueue(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // getString coerces a boolean, so {"success":true} and {"success":"true"} both
                // pass. A missing key throws into the parse-error branch. So does an exception
                // from the success callback, which means the failure method can follow a success
                // call.
                String result = response.getString("success");
                if (result.equals("true")) {
                    mCallBack.OnAssignedSuccess("Success");
                } else {
                    mCallBack.assignedFailure("Try agian later!");
                }

            } catch (Exception e) {
                e.printStackTrace();

                // Read when the reply arrives, so mActivity's resources must still be reachable at
                // that point.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.assignedFailure(Str_Msg);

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
                // String.valueOf turns a null message into "null", which matches neither check, so
                // a NetworkError with no message gets the no-internet text.
                if (String.valueOf(error.getMessage()).contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (String.valueOf(error.getMessage()).contains("Unable to resolve host")) {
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
                // Any VolleyError subtype not matched above gets the generic server message.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.assignedFailure(Str_Msg);
        }
    };

    /**
     * The caller implements this. Success always receives "Success"; failure receives either the
     * fixed retry text or a resource string chosen by the listeners above.
     */
    public interface ListenerAssignOrder {
        // this is for callback
        public void OnAssignedSuccess(String msg);

        public void assignedFailure(String msg);
    }
}
