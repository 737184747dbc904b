/*
 * Deletes a product by posting a JSON body to the deleteProduct endpoint through the app-wide
 * Volley queue, and reports back through ListenerDelete_Product. delete only queues the request.
 * The outcome later arrives at responseListener or responseErrorListener, which are built with the
 * instance and read mCallBack, mActivity and the shared Str_Msg only when they run. If delete
 * fails before queueing, no callback is made at all.
 */
package com.bellerel.cyduse.vendor.WebServices;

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

public class API_Delete_Product {
    public static String TAG = "", MODULE = "Delete_Product";
    private Activity mActivity;
    private API_Delete_Product.ListenerDelete_Product mCallBack;
    private String Str_Msg = "";
    private String Str_Url = Constants_api.deleteProduct;

    public interface ListenerDelete_Product {
        void deleteSucess();

        void deleteFailure(String delete_msg);
    }

    public API_Delete_Product(Activity pActivity, API_Delete_Product.ListenerDelete_Product pCallBack) {
        TAG = "Delete_Product";
        Log.d(MODULE, TAG);
        mActivity = pActivity;
        mCallBack = pCallBack;
    }

    /**
     * Current_Page must be a JSON object string and is sent unchanged as the request body. A null
     * argument throws at the toString log before the try. Malformed JSON is only printed, so
     * neither case reaches the listener.
     */
    public void delete(String Current_Page) {
        TAG = "Delete_Product";
        Log.d(MODULE, TAG);
        Log.d(MODULE, Str_Url);
        Log.e(TAG, Current_Page.toString());
        try {
            JSONObject jsonobject = new JSONObject(Current_Page);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonobject, responseListener, responseErrorListener) {
            };
            // The first attempt may wait 30000 ms before timing out; the retry count and backoff
            // multiplier stay at the Volley defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queueing returns at once; no callback runs inside delete.
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so these listeners exist before
     * mCallBack is set; they read it only when a response arrives.
     */
    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                String result_status = response.getString("success");
                // The comparison is exact: getString turns a boolean true into "true", but "TRUE"
                // or "1" counts as failure.
                if (result_status.equals("true")) {
                    mCallBack.deleteSucess();
                } else {
                    // A failure reply must carry error.errorMessage; if either key is missing, the
                    // catch below reports the parse_error string instead.
                    Str_Msg = response.getJSONObject("error").getString("errorMessage");
                    mCallBack.deleteFailure(Str_Msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // mActivity supplies the resources for every failure text, so it must still be set
                // when a reply arrives.
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.deleteFailure(Str_Msg);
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
                // getMessage can be null, so each contains check is guarded; a NetworkError whose
                // message matches neither text is treated as having no internet.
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
            // Example: a TimeoutError skips every earlier branch and sends the timeout_error
            // string.
            mCallBack.deleteFailure(Str_Msg);
        }
    };
}
