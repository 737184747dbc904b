/*
 * Retrieves the promo list and delivers it as an ArrayList<Promo>, or a failure message, to a
 * ListenerGet_Promo. Get_Promo queues a Volley GET to the URL held in Str_Url on the shared
 * AppController queue. responseListener reads result.data and maps the whole array with Gson. A
 * non-success flag or a missing result reports "List empty!", while malformed JSON reports the
 * parse-error string. Network and HTTP failures reach responseErrorListener, which chooses a
 * localized message by Volley error type.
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
import com.bellerel.cyduse.customer.Models.Promo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Promo {

    /**
     * TAG is static and shared by every instance; both the constructor and Get_Promo reassign it.
     */
    public static String TAG = "", MODULE = "Get_Promo";
    private String Str_Msg = "";
    private ListenerGet_Promo mCallBack;
    private Activity mActivity;
    private String Str_Url = Constants_api.getPromo;

    public API_Get_Promo(Activity activity, ListenerGet_Promo callback) {
        TAG = "Get_Promo";
        Log.d(MODULE, TAG);
        this.mActivity = activity;
        this.mCallBack = callback;
    }

    public interface ListenerGet_Promo {
        void onGetPromo(ArrayList<Promo> arrayList);

        void Get_PromoFailure(String message);
    }

    Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.d(MODULE, TAG + " response::: " + response.toString());
                // Success body shape: {"success":"true","result":{"data":[{...},{...}]}}. Here
                // result is an object holding the array, not an array as in the detail requests.
                if (response.getString("success").equals("true")) {

                    if (response.has("result")) {
                        JSONObject jsonObject = response.getJSONObject("result");
                        // A result without a data array throws a JSONException, which the catch
                        // turns into the parse-error message rather than "List empty!".
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic List<Promo> type for
                        // Gson, which builds an ArrayList for a List target, so the assignment
                        // holds. An empty data array yields an empty list passed to onGetPromo,
                        // not a failure.
                        ArrayList<Promo> arrayList = gson.fromJson(jsonArray.toString(), new TypeToken<List<Promo>>() {
                        }.getType());
                        mCallBack.onGetPromo(arrayList);
                    } else {
                        mCallBack.Get_PromoFailure("List empty!");
                    }

                } else {
                    mCallBack.Get_PromoFailure("List empty!");
                }
            } catch (Exception e) {
                // Also reached when success is absent, since getString throws on a missing key.
                e.printStackTrace();
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
                mCallBack.Get_PromoFailure(Str_Msg);
            }
        }
    };

    Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.d(MODULE, TAG + " onErrorResponse " + volleyError.getMessage());
            VolleyLog.e("Error: ", volleyError.getMessage());
            volleyError.printStackTrace();

            // A NetworkError is refined by its message: "No route to host" maps to server_error,
            // "Unable to resolve host" maps to host_error, and anything else maps to
            // msg_no_internet.
            if (volleyError instanceof NetworkError) {
                if (String.valueOf(volleyError.getMessage()).contains("No route to host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.server_error);
                } else if (String.valueOf(volleyError.getMessage()).contains("Unable to resolve host")) {
                    Str_Msg = mActivity.getResources().getString(R.string.host_error);
                } else {
                    Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
                }
            } else if (volleyError instanceof ServerError) {
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            } else if (volleyError instanceof AuthFailureError) {
                Str_Msg = mActivity.getResources().getString(R.string.auth_error);
            } else if (volleyError instanceof ParseError) {
                Str_Msg = mActivity.getResources().getString(R.string.parse_error);
            } else if (volleyError instanceof NoConnectionError) {
                Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
            } else if (volleyError instanceof TimeoutError) {
                Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
            } else {
                // Unrecognised Volley error subclasses fall back to server_error.
                Str_Msg = mActivity.getResources().getString(R.string.server_error);
            }

            mCallBack.Get_PromoFailure(Str_Msg);
        }
    };

    public void Get_Promo(String params) {
        TAG = "Get_Promo";
        Log.d(MODULE, TAG);
        // params must be non-null, because toString is called on it outside any try block.
        Log.e(TAG + " Params", params.toString());


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Str_Url, null, responseListener, responseErrorListener) {

        };
        // 30 s initial timeout and one retry; the backoff multiplier of 1 doubles the retry's
        // timeout to 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Asynchronous: Get_Promo returns immediately, and the list or the failure arrives later
        // on a listener.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

}
