/*
 * Turns a credentials response into readable fields. setResponseByJson keeps the HTTP code and
 * reads status and message from the top level. It then descends into data and its nested
 * credentials object for the session token, secret key and key id. The created and expiry times
 * sit beside credentials inside data and go through the inherited parse3339ToGregorianCalendar.
 * The getters only return what that call stored.
 */
package com.briribex.cloud.apirequester.responses.datacenter.datasource;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得資料來源的存取認證之資料
 */
public final class GetDataSourceAccessCredentialsData extends BaseKdanData {
	/**
	 * HTTP code; it stays -1 until setResponseByJson runs.
	 */
	private int mResponse = -1;

	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	public static final String LABEL_DATA = "data";
	public static final String LABEL_CREDENTIALS = "credentials";
	public static final String LABEL_SESSION_TOKEN = "session_token";
	public static final String LABEL_SECRET_ACCESS_KEY = "secret_access_key";
	public static final String LABEL_ACCESS_KEY_ID = "access_key_id";
	public static final String LABEL_CREATED_AT = "created_at";
	public static final String LABEL_EXPIRES_AT = "expires_at";

	private int status;
	private String message;
	private String session_token;
	private String secret_access_key;
	private String access_key_id;
	private GregorianCalendar created_at;
	private GregorianCalendar expires_at;

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}

	@Override
	public int getApiStatus() {
		return status;
	}

	@Override
	public String getApiMessage() {
		return message;
	}

	public String getSessionToken() {
		return session_token;
	}

	public String getSecretAccessKey() {
		return secret_access_key;
	}

	public String getAccessKeyId() {
		return access_key_id;
	}

	public GregorianCalendar getCreatedAt() {
		return created_at;
	}

	public GregorianCalendar getExpiresAt() {
		return expires_at;
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		mResponse = responseCode;
		status = data.optInt(LABEL_STATUS);
		message = data.optString(LABEL_MESSAGE);
		JSONObject jsonData = data.optJSONObject(LABEL_DATA);

		// With no data object (missing or not an object), every credential and time field stays
		// null, while status and message are still set.
		if (jsonData != null) {
			JSONObject jsonCredentials = jsonData.optJSONObject(LABEL_CREDENTIALS);

			// A missing credentials object leaves the three key strings null but does not stop the
			// two times below from being parsed.
			if (jsonCredentials != null) {
				session_token = jsonCredentials.optString(LABEL_SESSION_TOKEN);
				secret_access_key = jsonCredentials.optString(LABEL_SECRET_ACCESS_KEY);
				access_key_id = jsonCredentials.optString(LABEL_ACCESS_KEY_ID);
			}

			// A missing timestamp key reaches the parser as an empty string.
			created_at = parse3339ToGregorianCalendar(jsonData.optString(LABEL_CREATED_AT));
			expires_at = parse3339ToGregorianCalendar(jsonData.optString(LABEL_EXPIRES_AT));
		}
	}
}
