/*
 * Holds the outcome of a delete call. setResponseByJson copies the HTTP code and the top-level
 * status, message and data fields of the body, and the getters return them unchanged. Before that
 * call, the HTTP code reads -1, the status reads 0 and the strings are null.
 */
package com.briribex.cloud.apirequester.responses.datacenter.ad;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刪除雲端目標的特定版本資料
 */
@Deprecated
public final class DeleteTargetProjectVersionData extends BaseKdanData {
	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	public static final String LABEL_DATA = "data";
	/**
	 * -1 marks that no response has been stored yet.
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

	public String getData() {
		return data;
	}

	@Override
	public int getHttpResponseCode() {
		return responseCode;
	}

	@Override
	public void setResponseByJson(int httpResponseCode, JSONObject jsonResponse) throws JSONException {
		responseCode = httpResponseCode;
		// optInt turns a missing or non-numeric status into 0.
		status = jsonResponse.optInt(LABEL_STATUS);
		message = jsonResponse.optString(LABEL_MESSAGE);
		// optString turns a missing key into an empty string and a non-string value, such as an
		// object, into its JSON text.
		data = jsonResponse.optString(LABEL_DATA);
	}
}
