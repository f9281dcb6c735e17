/*
 * Records the status-only reply of a move call; only the HTTP code, status and message are read
 * from the response.
 */
package com.briribex.cloud.apirequester.responses.datacenter.pdf;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移動 s3 上的檔案
 */
public final class PutMoveS3FileData extends BaseKdanData {
	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	/**
	 * -1 until setResponseByJson runs.
	 */
	private int response = -1;
	private int status;
	private String message;

	@Override
	public int getApiStatus() {
		return status;
	}

	@Override
	public String getApiMessage() {
		return message;
	}

	public String getData() {
		// Returns the four-character text "null", not a null reference, whatever the response
		// held.
		return "null";
	}

	@Override
	public int getHttpResponseCode() {
		return response;
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		response = responseCode;
		status = data.optInt(LABEL_STATUS);
		// Anything in the body besides status and message is not read.
		message = data.optString(LABEL_MESSAGE);
	}
}
