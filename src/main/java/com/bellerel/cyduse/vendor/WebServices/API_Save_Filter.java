/*
 * Posts a JSON body to the filter endpoint through the shared Volley queue and hands the list of
 * ProductVendor built from the reply's result array to the listener. A caller creates the object
 * with an activity and a listener and calls update. The response listener converts the array with
 * Gson, and the error listener maps Volley failures to string resources. Both listeners report
 * through the same two listener methods and share Str_Msg.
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
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Save_Filter {

	public static String MODULE = "Save_Filter";
	/**
	 * Static and shared across instances; update also uses it as the log tag for the request body.
	 */
	public static String TAG = "";

	private ListenerAddProduct mCallBack;
	private Activity mActivity;

	private String Str_Msg = "";
	private String Str_Url = Constants_api.filter;

	public API_Save_Filter(Activity mActivity, ListenerAddProduct mCallBack) {
		super();
		this.TAG = "Save_Filter";
		Log.d(MODULE, "Save_Filter");
		this.mActivity = mActivity;
		this.mCallBack = mCallBack;
	}

	/**
	 * filterSuccess gets a non-null list, which is empty when the result array is empty.
	 */
	public interface ListenerAddProduct {
		void filterSuccess(ArrayList<ProductVendor> productVendors);

		void filterFailure(String errorMessage);
	}

	public void update(String myBody) {
		this.TAG = "Save_Filter";
		Log.d(MODULE, "Save_Filter");
		Log.d(MODULE, Str_Url);
		// myBody must be non-null; this call runs before the try, so a null is not caught here.
		Log.e(TAG, myBody.toString());

		try {
			// If myBody is not valid JSON, the exception is printed and no listener method runs.
			JSONObject jsonObj = new JSONObject(myBody);

			JsonObjectRequest stringRequest = new JsonObjectRequest(
					Request.Method.POST, Str_Url, jsonObj, responseListener,
					responseErrorListener) {
			};

			// One retry is allowed. The timeout is 30000 ms first and then 60000 ms, since Volley
			// adds timeout × 1.0 before retrying.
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

				// getString reads a boolean true as "true"; a missing key throws into the catch.
				if (response.getString("success").equals("true")) {
					Gson gson = new Gson();
					JSONArray jsonArray = response.getJSONArray("result");
					// An empty array returns a fresh empty list without calling Gson.
					if (jsonArray.length() == 0) {
						mCallBack.filterSuccess(new ArrayList<ProductVendor>());

					} else {
						// TypeToken keeps the generic ArrayList<ProductVendor> type, which a class
						// literal cannot express after erasure; each array element becomes one
						// ProductVendor.
						Type productVendorSetType = new TypeToken<ArrayList<ProductVendor>>() {
						}.getType();
						ArrayList<ProductVendor> productVendors = gson.fromJson(jsonArray.toString(), productVendorSetType);
						mCallBack.filterSuccess(productVendors);
					}
				} else {
					// This failure path reads no error object and passes a fixed English text, not
					// a string resource.
					mCallBack.filterFailure("Failure to get response!");
				}
			} catch (Exception e) {
				// Reached when result is missing or not an array, or when Gson cannot map the
				// elements; the listener then receives the parse-error text.
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.filterFailure(Str_Msg);
			}
		}
	};

	Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {

			Log.d(MODULE, TAG + " onErrorResponse " + error.getMessage());
			VolleyLog.e("Error: ", error.getMessage());
			error.printStackTrace();

			// getMessage may be null and is checked before each text match; "No route to host"
			// maps to the server-error text and "Unable to resolve host" to the host-error text.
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

			mCallBack.filterFailure(Str_Msg);

		}
	};


}
