/*
 * Posts address data as JSON through the shared Volley queue and, on success, replaces the saved
 * vendor session with the vendor object the server returns, then notifies the listener. A caller
 * creates the object with an activity and a listener and calls save. Replies are handled by the
 * two listener fields, which share Str_Msg as the text passed to saveAddressFailure.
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
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Save_Address {

	public static String MODULE = "Save_Address";
	/**
	 * Static, so every instance shares the value set in the constructor and in save.
	 */
	public static String TAG = "";

	private ListenerSaveAddress mCallBack;
	private Activity mActivity;

	private String Str_Msg = "";
	private String Str_Url = Constants_api.saveAddress;

	public API_Save_Address(Activity mActivity, ListenerSaveAddress mCallBack) {
		super();
		this.TAG = "Save_Address";
		Log.d(MODULE, "Save_Address");
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	public interface ListenerSaveAddress {
		void saveAddress();

		void saveAddressFailure(String errorMessage);
	}

	public void save(String myBody) {
		this.TAG = "Save_Address";
		Log.d(MODULE, "Save_Address");
		Log.d(MODULE, Str_Url);
		// myBody must be non-null; this call sits outside the try, so a null throws to the caller.
		Log.e(TAG, myBody.toString());

		try {
			// Invalid JSON is only printed, and in that case neither listener method is called.
			JSONObject jsonObj = new JSONObject(myBody);

			JsonObjectRequest stringRequest = new JsonObjectRequest(
					Request.Method.POST, Str_Url, jsonObj, responseListener,
					responseErrorListener) {
			};

			// Allows one retry. The first attempt waits up to 30000 ms, and the retry waits up to
			// 60000 ms because Volley adds timeout × 1.0.
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(
					30000, 1, 1.0f));

			AppController.getInstance().addToRequestQueue(stringRequest);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
		public void onResponse(JSONObject response) {
			try {

				Log.d(MODULE, TAG + " response::: " + response.toString());

				// Accepts a boolean or string true; a missing success key throws and ends in the
				// parse-error failure.
				if (response.getString("success").equals("true")) {
					// Here result is an array and only element 0 is used; an empty array throws
					// and the listener receives the parse-error text.
					JSONArray mJSONArray = response.getJSONArray("result");
					JSONObject result = mJSONArray.getJSONObject(0);

					Gson gson = new Gson();
					// The stored vendor is replaced as a whole, so any Vendor field absent from
					// the reply keeps Gson's default (null, 0 or false).
					Vendor vendor = gson.fromJson(result.toString(), Vendor.class);

					// Written before the callback so the listener reads the updated vendor from
					// the session.
					SessionLogin.saveVendor(vendor);

					mCallBack.saveAddress();
				} else {
					// If the error object or errorMessage is missing, the catch reports the
					// parse-error text.
					JSONObject error = response.getJSONObject("error");
					Str_Msg = error.getString("errorMessage");
					mCallBack.saveAddressFailure(Str_Msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.saveAddressFailure(Str_Msg);
			}
		}
	};

	Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {

			Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
			VolleyLog.e("Error: ", error.getMessage());
			error.printStackTrace();

			// getMessage can be null, so each contains call is guarded; other NetworkErrors map to
			// the no-internet text.
			if (error instanceof NetworkError) {
				if (error.getMessage() != null && error.getMessage().contains("No route to host"))
					Str_Msg = mActivity.getResources().getString(R.string.server_error);
				else if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host"))
					Str_Msg = mActivity.getResources().getString(R.string.host_error);
				else
					Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);

			} else if (error instanceof ServerError)
				Str_Msg = mActivity.getResources().getString(R.string.server_error);
			else if (error instanceof AuthFailureError)
				Str_Msg = mActivity.getResources().getString(R.string.auth_error);
			else if (error instanceof ParseError)
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
			else if (error instanceof NoConnectionError)
				Str_Msg = mActivity.getResources().getString(R.string.msg_no_internet);
			else if (error instanceof TimeoutError)
				Str_Msg = mActivity.getResources().getString(R.string.timeout_error);
			else
				Str_Msg = mActivity.getResources().getString(R.string.server_error);

			mCallBack.saveAddressFailure(Str_Msg);

		}
	};


}
