/*
 * Fetches the category list with a Volley GET and decodes result.data into NameId objects with
 * Gson. It hands either the list or a failure message to the listener given at construction.
 * Get_Category builds and queues the request. The response arrives later in one of the two
 * listener fields, and both report through the same callback. Str_Msg is shared by both handlers
 * and holds the most recent failure text, while the static TAG is shared by every instance.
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
import com.bellerel.cyduse.vendor.Models.NameId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Category {

	/**
	 * Read once when the instance is created; Get_Category sends to this URL unchanged, with no
	 * query string and no body.
	 */
	private String Str_Url = Constants_api.getCategory;
	/**
	 * Overwritten by either handler just before it is passed to Get_CategoryFailure, so it only
	 * ever holds the most recent failure text.
	 */
	private String Str_Msg = "";
	private ListenerGet_Category mCallBack;
	private Activity mActivity;
	/**
	 * Static, so all instances share it; the constructor and Get_Category both reset it to MODULE,
	 * and it is only used as a log prefix.
	 */
	public static String TAG = "";
	public static String MODULE = "Get_Category";

	public API_Get_Category(Activity activity,
			ListenerGet_Category callBack) {
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		// The activity is used only to look up localized failure strings; the constructor itself
		// sends nothing.
		this.mActivity = activity;
		this.mCallBack = callBack;
	}

	public void Get_Category(String value)
	{
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		// value is only logged and never sent; a null value throws NullPointerException here,
		// before any request is queued.
		Log.e(TAG + " Params", value.toString());
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.GET, Str_Url, null, responseListener,
				responseErrorListener) {
		};

		// Each attempt gets a 30000 ms initial timeout, and Volley's default retry count and
		// backoff multiplier apply, so a slow server can take longer than 30 s before the error
		// listener runs.
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The result is not returned; it arrives later through responseListener or
		// responseErrorListener.
		AppController.getInstance().addToRequestQueue(jsonObjectRequest);

	}

	Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
		public void onResponse(JSONObject response)
		{

			try {
				Log.d(MODULE, TAG + " response::: " + response.toString());
				// getString throws if "success" is missing, which lands in the catch and reports
				// parse_error; org.json turns a boolean true into the text "true", so both forms
				// pass the check.
				String Str_Success = response.getString("success");
				if (Str_Success.equals("true")) {
					// A successful reply without "result" gets the same "List empty!" text as an
					// unsuccessful one, not an empty list.
					if (response.has("result")) {
						JSONObject mJsonObject = response.getJSONObject("result");
						JSONArray mJsonArray = mJsonObject.getJSONArray("data");

						Gson gson = new Gson();
						// The anonymous TypeToken subclass keeps the generic type, so Gson builds
						// NameId elements instead of generic maps.
						Type listType = new TypeToken<List<NameId>>()
						{}.getType();
						ArrayList<NameId> arrayList = gson.fromJson(mJsonArray.toString(), listType);

						mCallBack.onGetCategories(arrayList);
					}else{
						mCallBack.Get_CategoryFailure("List empty!");
					}
				}else{

					mCallBack.Get_CategoryFailure("List empty!");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.Get_CategoryFailure(Str_Msg);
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
				// String.valueOf turns a null message into "null", so that case falls through to
				// msg_no_internet instead of throwing.
				if (String.valueOf(error.getMessage()).contains("No route to host")) {
					Str_Msg = mActivity.getResources().getString(R.string.server_error);
				} else if (String.valueOf(error.getMessage()).contains("Unable to resolve host")) {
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
				// Any VolleyError subtype not matched above is reported as server_error.
				Str_Msg = mActivity.getResources().getString(R.string.server_error);
			}
			mCallBack.Get_CategoryFailure(Str_Msg);
		}
	};

	public interface ListenerGet_Category {


		public void onGetCategories(ArrayList<NameId> listNameid);

		public void Get_CategoryFailure(String failuremsg);

	}
}
