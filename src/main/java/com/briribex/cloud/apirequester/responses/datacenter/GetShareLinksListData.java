/*
 * Parses a reply listing a user's shared links into summary fields and a list of LinkInfo entries.
 * setResponseByJson stores the HTTP code, status and message. When data is an object, it also
 * reads user id, app series, a count and each element of link_infos, which the LinkInfo
 * constructor unpacks field by field. LinkInfo is an inner, non-static class because it uses the
 * enclosing instance's parse3339ToGregorianCalendar for its date. It can therefore only be built
 * with an enclosing GetShareLinksListData. The list is created once with the object and is only
 * appended to.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得 User 所有分享的連結資料<br>
 */
public final class GetShareLinksListData extends BaseKdanData {
	
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data",
	
	LABEL_USER_ID = "user_id",
	LABEL_APP_SERIES = "app_series",
	LABEL_COUNT = "count",
	LABEL_LINK_INFOS = "link_infos";
	
	
	/** HTTP response code */
	private int responseCode = -1; 
	
	private int status;
	
	private String message; 
	
	
	private int user_id;
	
	private String app_series;
	
	private int count;
	
	/** 連結資料 list */
	private ArrayList<LinkInfo> link_infos = new ArrayList<LinkInfo>();
	
	/**
	 * One shared link as sent in link_infos. All of its fields are set once from its JSON object
	 * in the constructor and have no setters.
	 */
	public class LinkInfo {
		
		/**
		 * Keys inside one link_infos element. updated_at holds a date string and updated_at_s a
		 * number of seconds; they are read separately and never checked against each other.
		 */
		public static final String 
		LABEL_UPDATED_AT = "updated_at",
		LABEL_UPDATED_AT_S = "updated_at_s",
		LABEL_URL_TOKEN = "url_token",
		LABEL_URL = "url",
		LABEL_PROCESSING = "processing",
		LABEL_INVALID = "invalid",
		LABEL_CATEGORY = "category",
		LABEL_PROJECT_ID = "project_id",
		LABEL_OTHER_INFOS = "other_infos";
		
		
		/** 更新日期 */
		private GregorianCalendar updated_at;
		
		/** 更新時間 seconds */
		private long updated_at_s;
		
		/** 連結 url token */
		private String url_token;
		
		/** 連結 url */
		private String url;
		
		private boolean processing;
		
		private boolean invalid;
		
		private String category;
		
		private String project_id;
		
		/**
		 * Kept as the raw JSON object. It is null when the key is missing or is not an object, so
		 * callers must check before use.
		 */
		private JSONObject other_infos;
		
		
		
		/**
		 * @return the updated_at
		 */
		public GregorianCalendar getUpdatedAt() {
			return updated_at;
		}

		/**
		 * @return the updated_at_s
		 */
		public long getUpdatedAtSecond() {
			return updated_at_s;
		}

		/**
		 * @return the url_token
		 */
		public String getUrlToken() {
			return url_token;
		}

		/**
		 * @return the url
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * @return the processing
		 */
		public boolean isProcessing() {
			return processing;
		}

		/**
		 * @return the invalid
		 */
		public boolean isInvalid() {
			return invalid;
		}

		/**
		 * @return the category
		 */
		public String getCategory() {
			return category;
		}

		/**
		 * @return the project_id
		 */
		public String getProjectId() {
			return project_id;
		}

		/**
		 * @return the other_infos
		 */
		public JSONObject getOtherInfos() {
			return other_infos;
		}

		public LinkInfo(JSONObject jsonObject) throws JSONException {
			this.setLinkInfo(jsonObject);
		}
		
		private void setLinkInfo(JSONObject jsonObject) throws JSONException {
			String datetime = jsonObject.optString(LinkInfo.LABEL_UPDATED_AT);
			// The parser is reached through the enclosing response instance, which is why LinkInfo
			// cannot be static.
			this.updated_at = GetShareLinksListData.this.parse3339ToGregorianCalendar(datetime);
			this.updated_at_s = jsonObject.optLong (LinkInfo.LABEL_UPDATED_AT_S);
			this.url_token = jsonObject.optString(LinkInfo.LABEL_URL_TOKEN);
			this.url = jsonObject.optString(LinkInfo.LABEL_URL);
			// optBoolean gives false for a missing key, so a link without processing or invalid
			// reads as neither.
			this.processing = jsonObject.optBoolean(LinkInfo.LABEL_PROCESSING);
			this.invalid = jsonObject.optBoolean(LinkInfo.LABEL_INVALID);
			this.category = jsonObject.optString(LinkInfo.LABEL_CATEGORY);
			this.project_id = jsonObject.optString(LinkInfo.LABEL_PROJECT_ID);
			this.other_infos = jsonObject.optJSONObject(LinkInfo.LABEL_OTHER_INFOS);
		}
	}
	
	@Override
	public int getHttpResponseCode() {
		return this.responseCode;
	}

	@Override
	public int getApiStatus() {
		return this.status;
	}

	@Override
	public String getApiMessage() {
		return this.message;
	}
	
	/**
	 * @return the user_id
	 */
	public int getUserId() {
		return user_id;
	}

	/**
	 * @return the app_series
	 */
	public String getAppSeries() {
		return app_series;
	}

	/**
	 * @return the count
	 */
	public int getLinkCount() {
		return count;
	}
	
	/**
	 * @return the link_infos
	 */
	public ArrayList<LinkInfo> getLinkInfos() {
		// Returns the field itself, not a copy, so changes made by a caller show up in later
		// calls.
		return link_infos;
	}

	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.responseCode = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (GetShareLinksListData.LABEL_STATUS);
		this.message = jsonObject.optString (GetShareLinksListData.LABEL_MESSAGE);
		
		JSONObject dataObject = jsonObject.optJSONObject(GetShareLinksListData.LABEL_DATA);
		if (dataObject != null) {
			this.user_id = dataObject.optInt (GetShareLinksListData.LABEL_USER_ID);
			this.app_series = dataObject.optString(GetShareLinksListData.LABEL_APP_SERIES);
			// count is stored as sent and is not compared with the number of parsed links. For
			// example, count 5 with three array elements gives getLinkCount 5 and a list of size
			// 3.
			this.count = dataObject.optInt(GetShareLinksListData.LABEL_COUNT);
			
			JSONArray labeLinkInfosArray = dataObject.optJSONArray(GetShareLinksListData.LABEL_LINK_INFOS);
			// The list is never cleared, so calling setResponseByJson twice on one instance
			// appends the second reply's links after the first.
			if (labeLinkInfosArray != null && labeLinkInfosArray.length() > 0) {
				for (int i = 0, length = labeLinkInfosArray.length(); i < length; i++) {
					// getJSONObject throws JSONException when an element is not an object. That
					// ends the parse with the earlier links already added.
					this.link_infos.add(new LinkInfo(labeLinkInfosArray.getJSONObject(i)));
				}
			}
		}
	}

}
