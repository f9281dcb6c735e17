/*
 * Parses the reply to completing an upload mission, keeping the HTTP code, status, message and the
 * data value as a string.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成上傳 mission 的 API 回應資料<br>
 */
public final class PutCompleteUploadMissionData extends BaseKdanData {
	
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data";
	
	
	/** HTTP response code */
	private int responseCode = -1; 
	
	private int status;
	
	private String message, data; 
	
	
	
	@Override
	public int getApiStatus() {
		return this.status;
	}
	
	@Override
	public String getApiMessage() {
		return this.message;
	}
	
	public String getData() {
		return this.data;
	}
	
	@Override
	public int getHttpResponseCode() {
		return this.responseCode;
	}

	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.responseCode = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (PutCompleteUploadMissionData.LABEL_STATUS);
		this.message = jsonObject.optString (PutCompleteUploadMissionData.LABEL_MESSAGE);
		
		// data is read at the top level with optString. An object or number is kept as its text,
		// and a missing key gives an empty string, so data is never null after this call.
		this.data = jsonObject.optString(PutCompleteUploadMissionData.LABEL_DATA);
		
	}
}
