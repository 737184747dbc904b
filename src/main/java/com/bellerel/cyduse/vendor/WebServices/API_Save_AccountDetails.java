/*
 * Posts account details as JSON through the shared Volley queue and, on success, stores the
 * returned account in the saved vendor session before notifying the listener. A caller creates the
 * object with an activity and a listener and then calls save; the two listener fields handle the
 * reply. The success path reads the current vendor from SessionLogin, replaces its account list,
 * and writes the vendor back, so that path needs a stored vendor by the time the reply arrives.
 * Str_Msg is shared by both listeners.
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
import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class API_Save_AccountDetails {

	public static String MODULE = "Save_AccountDetails";
	/**
	 * Static and shared by every instance; save also uses it as the log tag for the request body.
	 */
	public static String TAG = "";

	private ListenerSaveAccount mCallBack;
	private Activity mActivity;

	private String Str_Msg = "";
	private String Str_Url = Constants_api.saveAccountDetails;

	public API_Save_AccountDetails(Activity mActivity, ListenerSaveAccount mCallBack) {
		super();
		this.TAG = "Save_AccountDetails";
		Log.d(MODULE, "Save_AccountDetails");
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	public interface ListenerSaveAccount {
		void saveAccount();

		void saveAccountFailure(String errorMessage);
	}

	public void save(String myBody) {
		this.TAG = "Save_AccountDetails";
		Log.d(MODULE, "Save_AccountDetails");
		Log.d(MODULE, Str_Url);
		// myBody must not be null, because this toString call runs before the try and a null would
		// throw to the caller instead of being caught.
		Log.e(TAG, myBody.toString());

		try {
			// If the body is invalid JSON, the exception is only printed and no listener method is
			// called.
			JSONObject jsonObj = new JSONObject(myBody);

			JsonObjectRequest stringRequest = new JsonObjectRequest(
					Request.Method.POST, Str_Url, jsonObj, responseListener,
					responseErrorListener) {
			};

			// Allows one retry. The first timeout is 30000 ms, and Volley grows it by timeout ×
			// 1.0, so the retry may wait 60000 ms.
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

				// A JSON boolean true or the string "true" both pass; a missing key throws into
				// the catch and yields the parse-error text.
				if (response.getString("success").equals("true")) {
					JSONObject result = response.getJSONObject("result");

					Gson gson = new Gson();
					// Gson fills Account fields from matching keys in the result object and leaves
					// keys with no matching field unused.
					Account account = gson.fromJson(result.toString(), Account.class);

					// If this returns null, the setter below throws, and the catch reports the
					// parse-error text even though the server accepted the save.
					Vendor vendor = SessionLogin.getVendor();
					// Any accounts the vendor held before are dropped; the stored list holds only
					// the returned account.
					ArrayList<Account> accounts = new ArrayList<Account>();
					accounts.add(account);
					vendor.setVendor_accounts(accounts);
					// Saved before the callback so that listener code reading the session sees the
					// new account.
					SessionLogin.saveVendor(vendor);

					mCallBack.saveAccount();
				} else {
					// Requires error.errorMessage in the reply; if it is absent, the catch
					// substitutes the parse-error text.
					JSONObject error = response.getJSONObject("error");
					Str_Msg = error.getString("errorMessage");
					mCallBack.saveAccountFailure(Str_Msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.saveAccountFailure(Str_Msg);
			}
		}
	};

	Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {

			Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
			VolleyLog.e("Error: ", error.getMessage());
			error.printStackTrace();

			// getMessage may be null, so both text checks test for that first.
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

			mCallBack.saveAccountFailure(Str_Msg);

		}
	};


}
