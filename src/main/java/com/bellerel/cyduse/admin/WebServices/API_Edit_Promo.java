/*
 * Sends an edited promo to the server as a JSON POST and turns the outcome into a callback on the
 * caller's listener. The caller builds an instance with an Activity and a listener, then calls
 * API_Edit_Promo with the parameters. Volley later invokes either responseListener or
 * responseErrorListener. Both listeners write their user-facing text into the shared Str_Msg field
 * and read strings from the Activity's resources, so the Activity must still supply resources when
 * the reply arrives.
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

public class API_Edit_Promo {
        public static String MODULE = "API_Edit_Promo";
        /**
         * TAG is static, so the value set by the constructor and by API_Edit_Promo is shared by
         * every instance; it is only used to prefix log lines.
         */
        public static String TAG = "";
        private ListenerAPI_Edit_Promo mCallBack;
        private Activity mActivity;

        /**
         * Str_Msg holds the last failure text chosen by either listener before it is handed to the
         * callback.
         */
        private String Str_Url,
                Str_Msg = "";


    /**
     * Only stores the endpoint from Constants_api, the Activity and the listener; no request is
     * made until API_Edit_Promo is called.
     */
    public API_Edit_Promo(Activity activity, ListenerAPI_Edit_Promo listenerAPI_edit_promo) {

        TAG = "API_Edit_Promo";
        Str_Url = Constants_api.editPromo;
        Log.d(MODULE, "API_Edit_Promo");
        mActivity = activity;
        mCallBack = listenerAPI_edit_promo;

    }
        /**
         * Queues one POST per call with params as the JSON body. The result arrives later through
         * the listener fields below, not as a return value.
         */
        public void API_Edit_Promo (JSONObject params){
            TAG = "API_Edit_Promo";
            Log.d(MODULE, "API_Edit_Promo");
            Log.e(TAG + " Params", params.toString());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    Str_Url, params, responseListener, responseErrorListener) {


            };
            // Each attempt may wait up to 30000 ms. With Volley's default of one retry and a
            // backoff multiplier of 1, the retry's timeout grows to 60000 ms.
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
                    // getString also turns a boolean true into the text "true", so both forms
                    // count as success. A missing success key throws and lands in the catch below.
                    if (response.getString("success").equals("true")) {


                        mCallBack.API_Edit_PromoSuccess("Updated Successfully");

                    } else {

                        mCallBack.API_Edit_PromoFailure("Fail to add!");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any problem reading the reply is reported with the parse_error string rather
                    // than the exception text.
                    Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                    mCallBack.API_Edit_PromoFailure(Str_Msg);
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
                // Network errors are told apart only by substrings of their message. A null
                // message, or one with neither phrase, falls to the no-internet text.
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
                // If no specific branch matched, the generic server error message is reported.
                mCallBack.API_Edit_PromoFailure(Str_Msg);

            }
        };

        public interface ListenerAPI_Edit_Promo {
            void API_Edit_PromoSuccess(String str);

            void API_Edit_PromoFailure(String str);

        }


    }
