/*
 * Reads a response whose top-level data field carries a link. setResponseByJson stores the HTTP
 * code, status and message, and getLink hands back the data string.
 */
package com.briribex.cloud.apirequester.responses.datacenter.datasource;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得資料來源 Link 之資料
 */
public final class GetDataSourceLinkData extends BaseKdanData {
	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	public static final String LABEL_DATA = "data";
	/**
	 * -1 until a response is stored.
	 */
	private int responseCode = -1;
	private int status;
	private String message;
	private String data;

	@Override
	public int getApiStatus() {
		return status;
	}

	@Override
	public String getApiMessage() {
		return message;
	}

	/**
	 * Returns the raw data value: null before setResponseByJson runs, or an empty string if the
	 * key was missing.
	 */
	public String getLink() {
		return data;
	}

	@Override
	public int getHttpResponseCode() {
		return responseCode;
	}

	@Override
	public void setResponseByJson(int httpResponseCode, JSONObject jsonResponse) throws JSONException {
		responseCode = httpResponseCode;
		status = jsonResponse.optInt(LABEL_STATUS);
		message = jsonResponse.optString(LABEL_MESSAGE);
		// A non-string data value is kept as its JSON text.
		data = jsonResponse.optString(LABEL_DATA);
	}
}
