/*
 * Sends a JSON body by POST to the chat endpoint and decodes result.data into Chat objects with
 * Gson. It reports through the ListenerGetChat given at construction. get parses the caller's
 * string into the request body and queues the request. The reply is handled later by the response
 * or error listener field, and both share Str_Msg for the failure text. A string that is not valid
 * JSON produces no callback at all.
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
import com.bellerel.cyduse.admin.Models.Chat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class API_Get_Chat {

	private String Str_Url = Constants_api.getChat;
	private String Str_Msg = "";
	private ListenerGetChat mCallBack;
	private Activity mActivity;
	/**
	 * Static and shared across instances; reset to MODULE on construction and on every get.
	 */
	public static String TAG = "";
	public static String MODULE = "Get_Chat";

	public API_Get_Chat(Activity activity,
			ListenerGetChat callBack) {
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		this.mActivity = activity;
		this.mCallBack = callBack;
	}

	/**
	 * value must be the text of a JSON object, such as {"a":1}, which becomes the POST body as is.
	 */
	public void get(String value)
	{
		TAG = MODULE;
		Log.d(MODULE, MODULE);
		Log.d(MODULE, Str_Url);
		Log.d(MODULE, value);
		try {

			// This throws JSONException for malformed text; the catch below only prints it, so the
			// listener never hears about that call.
			JSONObject j_obj = new JSONObject(value);
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
					Request.Method.POST, Str_Url, j_obj, responseListener,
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
				// There is no has("result") check here; a missing result or data throws and is
				// reported as parse_error.
				if (Str_Success.equals("true")) {
					Gson gson = new Gson();
					JSONObject jsonObject = response.getJSONObject("result");
					JSONArray jsonArray = jsonObject.getJSONArray("data");

					//get chat ArrayList
					final Type typeVariation = new TypeToken<ArrayList<Chat>>() {}.getType();
					// The TypeToken keeps ArrayList<Chat> at runtime, so each element is built as
					// a Chat.
					ArrayList<Chat> chatList = gson.fromJson(jsonArray.toString(), typeVariation);
					mCallBack.getChat(chatList);

				}
				else{
					// Any "success" value other than "true" gets this fixed text, and the server's
					// own message is ignored.
					mCallBack.getChatFailure("Error to fetch customer list!");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				Str_Msg = mActivity.getResources().getString(R.string.parse_error);
				mCallBack.getChatFailure(Str_Msg);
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
				// The explicit null checks send a message-less NetworkError to msg_no_internet.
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
				// Any VolleyError subtype not matched above falls back to server_error.
				Str_Msg = mActivity.getResources().getString(R.string.server_error);
			}
			mCallBack.getChatFailure(Str_Msg);
		}
	};

	public interface ListenerGetChat {


		public void getChat(ArrayList<Chat> chatlist);

		public void getChatFailure(String failuremsg);

	}
}
