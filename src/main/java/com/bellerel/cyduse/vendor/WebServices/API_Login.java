/*
 * Signs a user in with one POST request and, on success, stores the returned user, role record and
 * raw result through SessionLogin before calling loginSuccess. login() parses the caller's JSON
 * string into the request body and queues it on the AppController queue. Volley later calls
 * responseListener or responseErrorListener. Failures reach loginFailure with a fixed text, or
 * with a string resource chosen from the Volley error type.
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
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONObject;

public class API_Login {

    /**
     * TAG is static and shared by all instances of this class; it only prefixes log lines.
     */
    public static String MODULE = "Login", TAG = "";

    /**
     * Str_Msg is set by both listeners right before loginFailure; Str_Url stays at
     * Constants_api.login.
     */
    private String Str_Msg = "", Str_Url = Constants_api.login;
    private Activity mActivity;
    private ListenerLogin mCallBack;

    public API_Login(Activity activity, ListenerLogin listenerLogin) {

        TAG = "Login";

        Log.d(MODULE, "Login");

        mActivity = activity;
        mCallBack = listenerLogin;

    }

    public void login(String param) {

        TAG = "Login";

        Log.d(MODULE, "Login");
        Log.d(MODULE, Str_Url);

        try {

            // If param is not valid JSON, the JSONException is caught below: nothing is queued,
            // and neither callback is ever called for this attempt.
            JSONObject jsonObject = new JSONObject(param);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Str_Url, jsonObject, responseListener, responseErrorListener) {
            };
            // Each attempt may take 30 000 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            AppController.getInstance().addToRequestQueue(jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {

                Log.d(MODULE, TAG + " response::: " + response.toString());

                // getString accepts a boolean or a string flag; a missing success, result or user
                // key throws into the parse-error catch.
                if (response.getString("success").equals("true")) {
                    JSONObject jsonObject = response.getJSONObject("result");
                    JSONObject userObject = jsonObject.getJSONObject("user");

                    Gson gson = new Gson();
                    User user = gson.fromJson(userObject.toString(), User.class);

                    // The user and the login session are saved before the role record is read. If
                    // the vendor or customer key is then missing, both saves have already run when
                    // the catch reports failure.
                    SessionLogin.saveUser(user);
                    SessionLogin.saveLoginSession();

                    // Role "2" reads a vendor object and "3" a customer object; any other role
                    // saves neither, and a null role id throws NullPointerException into the
                    // catch.
                    if (user.getRole_id().equals("2")) {
                        // vendor
                        Vendor vendor = gson.fromJson(jsonObject.getJSONObject("vendor").toString(), Vendor.class);
                        SessionLogin.saveVendor(vendor);
                    } else if (user.getRole_id().equals("3")) {
                        //customer
                        Customer customer = gson.fromJson(jsonObject.getJSONObject("customer").toString(), Customer.class);
                        SessionLogin.saveCustomer(customer);
                    }

                    // The whole result object, user and role record included, is kept as one JSON
                    // string.
                    SessionLogin.saveMaster(jsonObject.toString());

                    mCallBack.loginSuccess();

                } else {
                    // Any non-success reply gets this fixed text; the server's own message, if it
                    // sends one, is not read.
                    Str_Msg = "Wrong Mobile/Password!";
                    mCallBack.loginFailure(Str_Msg);
                }

            } catch (Exception e) {
                // Also reached when loginSuccess itself throws, which then leads to loginFailure
                // as well.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.loginFailure(Str_Msg);
            }
        }
    };


    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
            VolleyLog.e("Error: ", error.getMessage());
            error.printStackTrace();

            // The first matching type wins. A NetworkError message picks server, host or
            // no-internet text, with a null message meaning no-internet. Unlisted types fall back
            // to server_error.
            if (error instanceof NetworkError) {
                if (error.getMessage() != null && error.getMessage().contains("No route to host")) {
                    // Server Error
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    // Host Error
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
                    // No Internet Connection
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

            mCallBack.loginFailure(Str_Msg);


        }
    };

    public interface ListenerLogin {
        void loginSuccess();

        void loginFailure(String errorMsg);
    }

}
