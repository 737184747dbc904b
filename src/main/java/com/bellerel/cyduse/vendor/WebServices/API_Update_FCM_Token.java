/*
 * Registers the device's push token for the logged-in user and records in the session whether that
 * worked. login() does nothing unless a login session exists; otherwise it queues a Volley form
 * POST whose fields come from SessionLogin. Both response paths write the outcome with
 * saveTokenStatus, and no caller is notified directly.
 */
package com.bellerel.cyduse.vendor.WebServices;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class API_Update_FCM_Token {

    public static String TAG = "";
    public static String MODULE = "Update_FCM_Token";
    private String Str_Msg = "", Str_Url;

    public API_Update_FCM_Token() {
        Str_Url = Constants_api.updateDeviceToken;
        TAG = "Update_FCM_Token";
        Log.d(MODULE, "Update_FCM_Token");
    }

    /**
     * Any exception while building or queueing the request is printed and swallowed, so the stored
     * token status keeps its previous value.
     */
    public void login() {
        try {
            TAG = "Update_FCM_Token";
            Log.d(MODULE, "Update_FCM_Token");
            Log.d(MODULE, Str_Url);
            // Without a login session nothing is sent and the token status is left as it was.
            if (SessionLogin.getLoginSession()) {
                JSONObject param = new JSONObject();
                param.put("device_id ", SessionLogin.getToken());
                param.put("user_id ", SessionLogin.getUser().getId());
                Log.d(MODULE, param.toString());
                StringRequest sr = new StringRequest(com.android.volley.Request.Method.POST, Str_Url, responseListener, responseErrorListener) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = super.getHeaders();
                        return headers;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("device_id", SessionLogin.getToken());
                        params.put("user_id", SessionLogin.getUser().getId());
                        return params;
                    }
                };
                // 30 s first timeout and one retry, with the retry's timeout grown to 60 s.
                sr.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                AppController.getInstance().addToRequestQueue(sr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String sResponse) {
            try {
                Log.d(MODULE, TAG + " response::: " + sResponse.toString());
                JSONObject jsonObject = new JSONObject(sResponse);
                // Only a success value of "true", as a string or a boolean, stores true; any other
                // value, or a body that is not JSON, stores false.
                if (jsonObject.getString("success").equals("true")) {
                    SessionLogin.saveTokenStatus(true);
                } else {
                    SessionLogin.saveTokenStatus(false);
                }
            } catch (Exception e) {
                SessionLogin.saveTokenStatus(false);
                e.printStackTrace();
            }
        }
    };
    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            // Network and HTTP errors also store false, so every finished request overwrites the
            // flag with its own outcome.
            SessionLogin.saveTokenStatus(false);
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();
        }
    };
}
