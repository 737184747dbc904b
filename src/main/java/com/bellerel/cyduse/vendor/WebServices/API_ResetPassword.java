/*
 * Sends a password update to the server as a JSON POST through the app's shared Volley queue and
 * reports the result through ListenerResetPassword. A caller builds the object with an activity
 * and a listener, then calls register with a JSON string. The two listener fields,
 * responseListener and responseErrorListener, handle the reply, and each ends by calling a
 * listener method. Both listeners write Str_Msg, and the activity is used only to look up
 * localized error texts.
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

public class API_ResetPassword {

	public static String MODULE = "ResetPassword";
	/**
	 * Static, so the value assigned in the constructor and in register is shared by every
	 * instance; here it only prefixes log lines.
	 */
	public static String TAG = "";

	private ListenerResetPassword mCallBack;
	private Activity mActivity;

	/**
	 * Holds the text most recently handed to updatePwdFailure; both listeners overwrite it.
	 */
	private String Str_Msg = "";
	private String Str_Url = Constants_api.updatePassword;

	public API_ResetPassword(Activity mActivity,
                             ListenerResetPassword mCallBack) {
		super();
		this.TAG = "ResetPassword";
		Log.d(MODULE, "ResetPassword");
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	/**
	 * updatePwdFailure receives either the server's errorMessage or the text of a string resource.
	 */
	public interface ListenerResetPassword {
		void updatePwdSuccess();

		void updatePwdFailure(String errorMessage);
	}

	/**
	 * If myBody is not valid JSON, the exception is only printed and neither listener method runs.
	 */
	public void register(String myBody) {
		this.TAG = "ResetPassword";
		Log.d(MODULE, "ResetPassword");
		Log.d(MODULE, Str_Url);

		try {
			JSONObject jsonObj = new JSONObject(myBody);

			JsonObjectRequest stringRequest = new JsonObjectRequest(
					Request.Method.POST, Str_Url, jsonObj, responseListener,
					responseErrorListener) {
			};

			// The first attempt times out after 30000 ms and there is one retry with multiplier
			// 1.0; Volley adds timeout × multiplier before retrying, so the second attempt may
			// wait 60000 ms.
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(
					30000, 1, 1.0f));

			// Returns at once; the outcome arrives later through one of the two listener fields.
			AppController.getInstance().addToRequestQueue(stringRequest);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
		public void onResponse(JSONObject response) {
			try {

				Log.d(MODULE, TAG + " response::: " + response.toString());

				// getString turns a JSON boolean into its text, so both true and "true" pass; a
				// missing key throws into the catch.
				if (response.getString("success").equals("true")) {
					mCallBack.updatePwdSuccess();
				} else {
					// If error or errorMessage is absent, the catch reports the parse-error text
					// instead.
					JSONObject error = response.getJSONObject("error");
					Str_Msg = error.getString("errorMessage");
					mCallBack.updatePwdFailure(Str_Msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.updatePwdFailure(Str_Msg);
			}
		}
	};

	Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {

			Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
			VolleyLog.e("Error: ", error.getMessage());
			error.printStackTrace();

			if (error instanceof NetworkError) {
				// getMessage may be null, so each text match checks it first; a NetworkError that
				// matches neither text is shown as no internet.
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

			mCallBack.updatePwdFailure(Str_Msg);

		}
	};


}
