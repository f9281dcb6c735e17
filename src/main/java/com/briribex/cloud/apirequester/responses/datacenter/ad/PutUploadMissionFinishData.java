/*
 * Records the reply to marking an upload as finished. setResponseByJson keeps the HTTP code plus
 * the top-level status, message and data, and the getters only read those fields back.
 */
package com.briribex.cloud.apirequester.responses.datacenter.ad;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 將目標的上傳任務狀態改為上傳完成的資料
 */
@Deprecated
public final class PutUploadMissionFinishData extends BaseKdanData {
	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	public static final String LABEL_DATA = "data";
	/**
	 * Stays -1 until setResponseByJson records the real HTTP code.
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
		status = jsonResponse.optInt(LABEL_STATUS);
		message = jsonResponse.optString(LABEL_MESSAGE);
		// data is kept as text, so a nested object here arrives as its JSON string, and a missing
		// key gives an empty string.
		data = jsonResponse.optString(LABEL_DATA);
	}
}
