/*
 * Loads one page of customers with a Volley GET and decodes result.data into Customer objects with
 * Gson. It passes the list to ListenerGetCustomers together with the server's current_page and
 * last_page. Because each call fetches a single page, a caller that wants more data calls get
 * again with a higher page number. Parse and network failures both report through
 * getCustomerListFailure, after the message is stored in the shared Str_Msg field.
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
import com.bellerel.cyduse.admin.Models.Customer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Customers {

	private String Str_Url = Constants_api.getCustomers;
	private String Str_Msg = "";
	private ListenerGetCustomers mCallBack;
	private Activity mActivity;
	/**
	 * Static and shared across instances; it is only a log prefix, reset to MODULE on construction
	 * and on each get.
	 */
	public static String TAG = "";
	public static String MODULE = "Get_Customers";

	public API_Get_Customers(Activity activity,
			ListenerGetCustomers callBack) {
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		this.mActivity = activity;
		this.mCallBack = callBack;
	}

	/**
	 * The page number goes after "?" with no parameter name, so page 3 gives Str_Url + "?3". This
	 * assumes the base URL has no query string of its own.
	 */
	public void get(int page)
	{
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		String url = Str_Url + "?"+page;
		Log.d(MODULE, url);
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
					JSONObject jsonObject = response.getJSONObject("result");
					// getInt throws if current_page or last_page is missing or not numeric, and
					// the result is then reported as parse_error instead of a list.
					int currentPage = jsonObject.getInt("current_page");
					int lastPage = jsonObject.getInt("last_page");
					JSONArray jsonArray = jsonObject.getJSONArray("data");

					//get customer ArrayList
					final Type typeCustomer = new TypeToken<ArrayList<Customer>>() {}.getType();
					// The TypeToken keeps ArrayList<Customer> at runtime, so each element is built
					// as a Customer; an empty data array gives an empty list, not a failure.
					ArrayList<Customer> customertList = gson.fromJson(jsonArray.toString(), typeCustomer);
					// The page numbers come back unchanged. For example, currentPage 2 with
					// lastPage 5 tells the caller that pages 3 to 5 remain.
					mCallBack.getCustomers(customertList,currentPage,lastPage);

				}
				else{
					// Any "success" value other than "true" gets this fixed text, and the server's
					// message is ignored.
					mCallBack.getCustomerListFailure("Error to fetch customer list!");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.getCustomerListFailure(Str_Msg);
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
				// A null message skips both checks and maps to msg_no_internet.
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
			mCallBack.getCustomerListFailure(Str_Msg);
		}
	};

	public interface ListenerGetCustomers {


		public void getCustomers(ArrayList<Customer> customerlist, int currentPage, int lastPage);

		public void getCustomerListFailure(String failuremsg);

	}
}
