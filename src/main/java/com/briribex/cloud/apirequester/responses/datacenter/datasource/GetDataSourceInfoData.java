/*
 * Maps a data-source lookup response onto typed fields. setResponseByJson stores the HTTP code and
 * the top-level status and message. It then reads a dozen fields out of the nested data object,
 * each with an opt call, so missing keys fall back to defaults instead of throwing. Only
 * updated_at is converted to a calendar; project_created_at is kept as the raw string. The getters
 * return these stored values with no further work.
 */
package com.briribex.cloud.apirequester.responses.datacenter.datasource;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得資料來源的資料
 */
public final class GetDataSourceInfoData extends BaseKdanData {
	public static final String LABEL_STATUS = "status";
	public static final String LABEL_MESSAGE = "message";
	public static final String LABEL_DATA = "data";
	public static final String LABEL_BUCKET_NAME = "bucket_name";
	public static final String LABEL_APP_ID = "app_id";
	public static final String LABEL_PROJECT_ID = "project_id";
	public static final String LABEL_SOURCE_GROUP = "source_group";
	public static final String LABEL_PROJECT_NAME = "project_name";
	public static final String LABEL_PROJECT_CREATED_AT = "project_created_at";
	public static final String LABEL_UPDATED_AT = "updated_at";
	public static final String LABEL_VERSION = "version";
	public static final String LABEL_SIZE = "size";
	public static final String LABEL_CATEGORY = "category";
	public static final String LABEL_BUCKET_ID = "bucket_id";
	public static final String LABEL_OTHER_INFOS = "other_infos";
	/**
	 * -1 until setResponseByJson records the real HTTP code.
	 */
	private int responseCode = -1;
	private int status;
	private String message;
	private String bucket_name;
	private int app_id;
	private String project_id;
	private String source_group;
	private String project_name;
	private String project_created_at;
	private GregorianCalendar updated_at;
	private String version;
	private long size;
	private String category;
	private String bucket_id;
	/**
	 * Kept as the raw nested object, so its contents are neither checked nor typed here.
	 */
	private JSONObject other_infos;

	@Override
	public int getHttpResponseCode() {
		return responseCode;
	}

	@Override
	public int getApiStatus() {
		return status;
	}

	@Override
	public String getApiMessage() {
		return message;
	}

	public String getBucketName() {
		return bucket_name;
	}

	public int getAppId() {
		return app_id;
	}

	public String getProjectId() {
		return project_id;
	}

	public String getSourceGroup() {
		return source_group;
	}

	public String getProjectName() {
		return project_name;
	}

	public String getProjectCreatedAt() {
		return project_created_at;
	}

	public GregorianCalendar getUpdatedAt() {
		return updated_at;
	}

	public String getVersion() {
		return version;
	}

	public long getSize() {
		return size;
	}

	public String getCategory() {
		return category;
	}

	public String getBucketId() {
		return bucket_id;
	}

	public JSONObject getOtherInfos() {
		return other_infos;
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		this.responseCode = responseCode;
		status = data.optInt(LABEL_STATUS);
		message = data.optString(LABEL_MESSAGE);
		JSONObject jsonData = data.optJSONObject(LABEL_DATA);

		// If data is absent or not an object, every field below keeps its initial value: null for
		// the strings, calendar and object, and 0 for app_id and size.
		if (jsonData != null) {
			bucket_name = jsonData.optString(LABEL_BUCKET_NAME);
			// A missing or non-numeric app_id reads as 0.
			app_id = jsonData.optInt(LABEL_APP_ID);
			project_id = jsonData.optString(LABEL_PROJECT_ID);
			source_group = jsonData.optString(LABEL_SOURCE_GROUP);
			project_name = jsonData.optString(LABEL_PROJECT_NAME);
			project_created_at = jsonData.optString(LABEL_PROJECT_CREATED_AT);
			// Parsed by the inherited helper; a missing key hands it an empty string.
			updated_at = parse3339ToGregorianCalendar(jsonData.optString(LABEL_UPDATED_AT));
			version = jsonData.optString(LABEL_VERSION);
			// Read as a long so values beyond int range fit; a missing key gives 0.
			size = jsonData.optLong(LABEL_SIZE);
			category = jsonData.optString(LABEL_CATEGORY);
			bucket_id = jsonData.optString(LABEL_BUCKET_ID);
			// null when other_infos is missing or is not a JSON object.
			other_infos = jsonData.optJSONObject(LABEL_OTHER_INFOS);
		}
	}
}
