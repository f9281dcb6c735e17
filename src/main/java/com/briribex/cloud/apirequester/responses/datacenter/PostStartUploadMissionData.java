/*
 * Parses the reply to starting an upload mission: HTTP code, status and message, then the mission
 * id, URL token and link URL from the data object. setResponseByJson must run before the getters
 * mean anything. Until then the HTTP code reads -1, status 0 and the three mission fields null.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 開始上傳 mission 的 API 回應資料<br>
 */
public final class PostStartUploadMissionData extends BaseKdanData {
	
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data",
	
	LABEL_MISSION_ID = "mission_id",
	LABEL_URL_TOKEN = "url_token",
	LABEL_LINK_URL = "link_url";
	
	
	/** HTTP response code */
	private int responseCode = -1; 
	
	/**
	 * API status from the reply body; 0 when the key is missing, because optInt supplies that
	 * default.
	 */
	private int status;
	
	private String message; 
	
	
	/** 上傳 mission 的 id */
	private String mission_id;
	
	/** 上傳 mission 的連結 token value */
	private String url_token;
	
	/** 上傳 mission 的連結 value */
	private String link_url;
	

	@Override
	public int getApiStatus() {
		return this.status;
	}

	@Override
	public String getApiMessage() {
		return this.message;
	}


	/**
	 * @return the mission_id
	 */
	public String getMissionId() {
		return mission_id;
	}


	/**
	 * @return the url_token
	 */
	public String getUrlToken() {
		return url_token;
	}

	/**
	 * @return the link_url
	 */
	public String getLinkUrl() {
		return link_url;
	}

	@Override
	public int getHttpResponseCode() {
		// Returns -1 until setResponseByJson stores the real code.
		return this.responseCode;
	}

	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.responseCode = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (PostStartUploadMissionData.LABEL_STATUS);
		this.message = jsonObject.optString (PostStartUploadMissionData.LABEL_MESSAGE);
		
		JSONObject dataObject = jsonObject.optJSONObject(PostStartUploadMissionData.LABEL_DATA);
		// Without a data object the three mission strings stay null. With one, any missing key
		// becomes an empty string.
		if (dataObject != null) {
			this.mission_id = dataObject.optString(PostStartUploadMissionData.LABEL_MISSION_ID);
			this.url_token = dataObject.optString(PostStartUploadMissionData.LABEL_URL_TOKEN);
			this.link_url = dataObject.optString(PostStartUploadMissionData.LABEL_LINK_URL);
		}
	}

}
