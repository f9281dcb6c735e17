/*
 * Parses a reply whose data is an array of file entries into a list of ObjectInfo.
 * setResponseByJson stores the HTTP code, status and message, then builds one ObjectInfo per array
 * element. Each ObjectInfo copies eight string fields from its element. data is read as an array
 * at the top level, not as an object that wraps one, and a missing or non-array data leaves the
 * list empty.
 */
package com.briribex.cloud.apirequester.responses.datacenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得指定資料夾底下的檔案資訊列表<br>
 */
public final class GetTargetFolderInfoData extends BaseKdanData {
	
	public static final String 
	LABEL_STATUS = "status",
	LABEL_MESSAGE = "message", 
	LABEL_DATA = "data";
	
	
	/** HTTP response code */
	private int responseCode = -1; 
	
	private int status;
	
	private String message; 
	
	/**
	 * Shares its name with the JSON key. It is filled in place by setResponseByJson and never
	 * cleared, so a second call appends after the first reply's entries.
	 */
	private ArrayList<ObjectInfo> data = new ArrayList<ObjectInfo>();
	
	/**
	 * One entry of the data array. It is an inner class, so it needs an enclosing
	 * GetTargetFolderInfoData to be created.
	 */
	public class ObjectInfo {
		
		public static final String 
		LABEL_OBJECT = "object",
		LABEL_SIZE = "size",
		LABEL_VERSION = "version",
		LABEL_PROJECT_ID = "project_id",
		LABEL_PROJECT_TYPE = "project_type",
		LABEL_PROJECT_NAME = "project_name", 
		LABEL_CATEGORY = "category",
		LABEL_PASSWORD_PROTECTED = "password_protected"; 
		
		/**
		 * All eight values, including size, version and password_protected, are taken with
		 * optString. A numeric or boolean value therefore arrives as its text: size 2048 becomes
		 * "2048". A missing key gives an empty string, never null.
		 */
		private String object, size, version,  project_id, project_type, project_name, category, password_protected;
		
		public String getObject() {
			return this.object;
		}
		
		public String getSize() {
			return this.size;
		}
		
		public String getVersion() {
			return this.version;
		}
		
		public String getProjectId() {
			return this.project_id;
		}
		
		public String getProjectType() {
			return this.project_type;
		}
		
		public String getProjectName() {
			return this.project_name;
		}
		
		public String getCategory() {
			return this.category;
		}
		
		public String getPasswordProtected() {
			return this.password_protected;
		}
		
		public ObjectInfo(JSONObject jsonObject) throws JSONException {
			this.setObjectInfo(jsonObject);
		}
		
		private void setObjectInfo(JSONObject jsonObject) throws JSONException {
			this.object = jsonObject.optString(ObjectInfo.LABEL_OBJECT);
			this.size = jsonObject.optString(ObjectInfo.LABEL_SIZE);
			this.version = jsonObject.optString(ObjectInfo.LABEL_VERSION);
			this.project_id = jsonObject.optString(ObjectInfo.LABEL_PROJECT_ID);
			this.project_type = jsonObject.optString(ObjectInfo.LABEL_PROJECT_TYPE);
			this.project_name = jsonObject.optString(ObjectInfo.LABEL_PROJECT_NAME);
			this.category = jsonObject.optString(ObjectInfo.LABEL_CATEGORY);
			this.password_protected = jsonObject.optString(ObjectInfo.LABEL_PASSWORD_PROTECTED);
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
	
	public ArrayList<ObjectInfo> getObjectInfoList() {
		// Returns the field itself, so caller edits affect this response and any later appends
		// show up in the caller's reference.
		return this.data;
	}

	@Override
	public void setResponseByJson(int httpStatusCode, JSONObject jsonObject) throws JSONException {
		this.responseCode = httpStatusCode;
		
		// API Status and Message
		this.status = jsonObject.optInt (GetTargetFolderInfoData.LABEL_STATUS);
		this.message = jsonObject.optString (GetTargetFolderInfoData.LABEL_MESSAGE);
		
		JSONArray dataArray = jsonObject.optJSONArray(GetTargetFolderInfoData.LABEL_DATA);
		// When data is absent or not an array, the loop is skipped and the list stays as it was,
		// while status and message are still set.
		if (dataArray != null) {
			for (int i = 0, length = dataArray.length(); i < length; i++) {
				// getJSONObject throws JSONException for an element that is not an object, so one
				// bad element stops the loop with earlier entries kept.
				JSONObject objectInfoObject = dataArray.getJSONObject(i);
				if (objectInfoObject != null) {
					this.data.add(new ObjectInfo(objectInfoObject));
				}
			}
		}
	}

}
