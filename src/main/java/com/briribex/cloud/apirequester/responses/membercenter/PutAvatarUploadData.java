/*
 * Keeps only the HTTP status of an avatar upload: the response body is ignored, the API status
 * just echoes the HTTP code, and the message is always empty.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class PutAvatarUploadData extends BaseKdanData {
	private int mResponse = -1;

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}

	@Override
	public int getApiStatus() {
		return mResponse;
	}

	@Override
	public String getApiMessage() {
		return "";
	}

	@Override
	public void setResponseByJson(int response, JSONObject jsonData) throws JSONException {
		mResponse = response;
	}
}
