/*
 * Runs one HTTP call for a request builder and hands its data object to a callback. The
 * constructor takes an empty data object from the builder. doInBackground executes the built
 * request on the shared client and fills that object from the status and the JSON body.
 * onPostExecute then passes the object to the callback, even when the call failed.
 */
package com.briribex.cloud.apirequester;

import android.os.AsyncTask;
import android.util.Log;

import com.briribex.cloud.apirequester.requestbuilders.BaseKdanRequestBuilder;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a request built by a BaseKdanRequestBuilder and hands the parsed data to the callback.
 */
public class RequestTask extends AsyncTask<String, Integer, Integer> {

	private static final String TAG = "RequestTask";

	private BaseKdanRequestBuilder apiBuilder;
	private DoNextCallback callback = null;
	private BaseKdanData result = null;

	public RequestTask(BaseKdanRequestBuilder apiBuilder, DoNextCallback callback){
		this.apiBuilder = apiBuilder;
		this.callback = callback;
		result = apiBuilder.getEmptyData();
	}

	@Override
	protected Integer doInBackground(String... params) {

		OkHttpClient okHttpClient =  ApiRequester.getNewOkHttpClient();

		// The status stays -1 when the call throws before a response code is read.
		int status = -1;

		try {
			Response response = okHttpClient.newCall(apiBuilder.buildRequest()).execute();

			if(response != null) {
				status = response.code();
				// string() reads the whole body. A body that is not a JSON object throws
				// JSONException, which is logged, but the status is still returned.
				JSONObject jsonObject = new JSONObject(response.body().string());
				result.setResponseByJson(status, jsonObject);
			}
		} catch (IllegalStateException | IOException | JSONException e) {
			Log.e(TAG, "http fail", e);
		}
		return status;
	}

	@Override
	protected void onPostExecute(Integer status) {
		if (callback != null) {
			callback.doAfterTaskFinish(result);
		}
	}

}
