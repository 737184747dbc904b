/*
 * Asks the server by GET for the products compatible with a given value and decodes the top-level
 * result array into Product objects with Gson. get appends the value to the base URL and queues
 * the request. The response listener passes either the list or the server's own errorMessage to
 * ListenerGetProducts. The error listener maps Volley error classes to localized strings. Both
 * handlers write the shared Str_Msg field before calling back.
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
import com.bellerel.cyduse.admin.Models.Product;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Compatible_Products {

	/**
	 * The base URL is used as a prefix: get concatenates the caller's value directly onto it.
	 */
	private String Str_Url = Constants_api.compatibleProductsOf;
	private String Str_Msg = "";
	private ListenerGetProducts mCallBack;
	private Activity mActivity;
	public static String TAG = "";
	public static String MODULE = "Compatible_Products";

	public API_Get_Compatible_Products(Activity activity,
                                       ListenerGetProducts callBack) {
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		this.mActivity = activity;
		this.mCallBack = callBack;
	}

	public void get(String value)
	{
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		Log.d(MODULE, Str_Url);
		// A null value throws NullPointerException here, outside the try, so no request is made
		// and no callback runs.
		Log.e(TAG, value.toString());
		// The value is neither URL-encoded nor separated by this code. For example, if the base
		// ends with "/", a value of "42" becomes the last path segment.
		String url = Str_Url + value;
		try {

			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
					Request.Method.GET, url, null, responseListener,
					responseErrorListener) {
			};

			// This uses a 30000 ms initial timeout with Volley's default retry count and backoff
			// multiplier.
			jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
					DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			AppController.getInstance().addToRequestQueue(jsonObjectRequest);

			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
		public void onResponse(JSONObject response)
		{

			try {
				Log.d(MODULE, TAG + " response::: " + response.toString());
				String Str_Success = response.getString("success");
				if (Str_Success.equals("true")) {
					Gson gson = new Gson();
					// Unlike the other endpoints, result is read directly as an array here rather
					// than as an object holding data.
					JSONArray jsonArray = response.getJSONArray("result");

					//get Product ArrayList
					final Type typeProduct = new TypeToken<ArrayList<Product>>() {}.getType();
					ArrayList<Product> productList = gson.fromJson(jsonArray.toString(), typeProduct);

					mCallBack.getCompatibleProducts(productList);

				}
				else{
					// On failure the server's error.errorMessage is shown as is; if error or
					// errorMessage is missing, the JSONException replaces it with parse_error.
					JSONObject error = response.getJSONObject("error");
					Str_Msg = error.getString("errorMessage");
					mCallBack.getCompatibleProductsFailure(Str_Msg);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.getCompatibleProductsFailure(Str_Msg);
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
				// A null message skips both text checks and yields msg_no_internet.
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
			mCallBack.getCompatibleProductsFailure(Str_Msg);
		}
	};

	public interface ListenerGetProducts {


		public void getCompatibleProducts(ArrayList<Product> productlist);

		public void getCompatibleProductsFailure(String failuremsg);

	}
}
