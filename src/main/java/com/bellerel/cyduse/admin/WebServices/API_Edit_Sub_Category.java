/*
 * Posts an edited sub-category to the editSubCategory endpoint and reports the result through
 * ListenerEdit_Category. Construction only records the Activity, the listener and the URL.
 * Edit_Category then queues the request on the app-wide queue from AppController. Volley calls
 * back into responseListener on a reply or responseErrorListener on a failure. Both listeners
 * share Str_Msg and look up messages in the Activity's resources, and every path through them ends
 * in a listener call.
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

public class API_Edit_Sub_Category {
    public static String MODULE = "Edit_Category";
    /**
     * TAG is static and is reassigned by the constructor and by Edit_Category, so all instances
     * share it; it only prefixes log output.
     */
    public static String TAG = "";

    private ListenerEdit_Category mCallBack;
    private Activity mActivity;
    private String Str_Url,
            Str_Msg = "";

    public API_Edit_Sub_Category(Activity activity, ListenerEdit_Category listenerEdit_category) {


        TAG = "Edit_Category";
        Str_Url = Constants_api.editSubCategory;
        Log.d(MODULE, "Edit_Category");
        mActivity = activity;
        mCallBack = listenerEdit_category;


    }

    /**
     * Queues one POST with params as the body. Calling it twice sends two requests that both
     * report to the same listener and write the same Str_Msg.
     */
    public void Edit_Category(JSONObject params) {
        TAG = "Edit_Category";
        Log.d(MODULE, "Edit_Category");
        Log.e(TAG + " Params", params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Str_Url, params, responseListener, responseErrorListener) {


        };
        // The timing matches the other calls: 30000 ms per attempt, plus Volley's default retry
        // count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    //Response Listener
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                    // A reply whose success value is not "true" goes to the failure callback with
                    // a fixed text; the server's own message is not read.
                    if (response.getString("success").equals("true")) {


                        mCallBack.Edit_CategorySuccess("Updated Successfully");

                    } else {

                        mCallBack.Edit_CategoryFailure("List empty!");

                    }
                }
                catch (Exception e) {
                e.printStackTrace();
                // This is reached when the success key is missing or the reply cannot be read. It
                // is also reached if Edit_CategorySuccess itself throws, in which case the failure
                // callback runs as well.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Edit_CategoryFailure(Str_Msg);
            }
        }
    };
    //Response error listener
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
            // The checks run in order, so the first matching error type decides the message.
            // Within NetworkError, only the message text picks between the server, host and
            // no-internet strings.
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
            // Whichever branch ran, Str_Msg now holds a resource string, and that string is passed
            // on.
            mCallBack.Edit_CategoryFailure(Str_Msg);

        }
    };

    public interface ListenerEdit_Category {
        void Edit_CategorySuccess(String str);

        void Edit_CategoryFailure(String str);

    }

}
