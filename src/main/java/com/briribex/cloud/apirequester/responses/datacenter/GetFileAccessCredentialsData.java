/*
 * Turns a JSON reply into temporary file-access credentials plus the creation and expiry times of
 * that grant. setResponseByJson is the only writer. It stores the HTTP code, then status and
 * message from the top level, then reads the nested data object and, inside it, a credentials
 * object. Getters return whatever that call left. Before it runs, the HTTP code reads -1, status
 * reads 0 and every other field reads null.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得檔案存取的暫時性權限金鑰<br>
 */
public final class GetFileAccessCredentialsData extends BaseKdanData {
	
	/**
	 * The first four keys name the top level and its wrappers. The three key names after them are
	 * looked up in data.credentials, and the two timestamps in data itself.
	 */
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data", 
	LABEL_CREDENTIALS = "credentials",
	
	LABEL_SESSION_TOKEN = "session_token", 
	LABEL_ACCESS_KEY_ID = "access_key_id", 
	LABEL_SECRET_ACCESS_KEY = "secret_access_key",
	LABEL_CREATED_AT = "created_at",
	LABEL_EXPIRES_AT = "expires_at";
	
	/** HTTP response code */
	private int mResponse = -1; 
	
	/**
	 * API status from the reply body, kept apart from the HTTP code; 0 when the key is missing.
	 */
	private int status;
	
	private String message; 
	
	private String session_token, access_key_id, secret_access_key;
	
	private GregorianCalendar created_at, expires_at; 
	
	@Override
	public int getHttpResponseCode() {
		return this.mResponse;
	}

	@Override
	public int getApiStatus() {
		return this.status;
	}

	@Override
	public String getApiMessage() {
		return this.message;
	}
	
	public String getSessionToken() {
		return this.session_token;
	}
	
	public String getSecretAccessKey() {
		return this.secret_access_key;
	}
	
	public String getAccessKeyId() {
		return this.access_key_id;
	}
	
	public GregorianCalendar getCreatedAt() {
		return this.created_at;
	}
	
	public GregorianCalendar getExpiresAt() {
		return this.expires_at;
	}

	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.mResponse = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (GetFileAccessCredentialsData.LABEL_STATUS);
		this.message = jsonObject.optString (GetFileAccessCredentialsData.LABEL_MESSAGE);
		
		JSONObject dataObject = jsonObject.optJSONObject(GetFileAccessCredentialsData.LABEL_DATA);
		// A missing or non-object data leaves all five credential and time fields null, while
		// status and message are still set.
		if (dataObject != null) {
			JSONObject credentialsObject = dataObject.optJSONObject(GetFileAccessCredentialsData.LABEL_CREDENTIALS);
			if (credentialsObject != null) {
				// optString gives an empty string rather than null for a missing key, so inside a
				// present credentials object these three fields are never null.
				this.session_token = credentialsObject.optString(GetFileAccessCredentialsData.LABEL_SESSION_TOKEN);
				this.secret_access_key = credentialsObject.optString(GetFileAccessCredentialsData.LABEL_SECRET_ACCESS_KEY);
				this.access_key_id = credentialsObject.optString(GetFileAccessCredentialsData.LABEL_ACCESS_KEY_ID);
			}
			// The times sit outside the credentials check, so a reply with data but no credentials
			// still gets both times while the three key fields stay null.
			this.created_at = this.parse3339ToGregorianCalendar(dataObject.optString(GetFileAccessCredentialsData.LABEL_CREATED_AT));
			this.expires_at = this.parse3339ToGregorianCalendar(dataObject.optString(GetFileAccessCredentialsData.LABEL_EXPIRES_AT));
		}
	}

}
