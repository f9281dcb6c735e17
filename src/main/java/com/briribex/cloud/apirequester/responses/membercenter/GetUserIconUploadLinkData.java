/*
 * Stores the upload-link response. setResponseByJson parses the whole body with Gson into
 * UploadLinkBean, so presign_url is read from the top level of the response object. The status
 * mirrors the HTTP code and the message is always empty.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得用戶大頭照上傳的連結
 */
@Deprecated
public class GetUserIconUploadLinkData extends BaseKdanData {

	/**
	 * -1 until a response is stored.
	 */
	private int mResponse = -1;

	private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

	/**
	 * Filled from the whole body by setResponseByJson, or replaced through setUpload_link.
	 */
	@SerializedName("upload_link")
	private UploadLinkBean upload_link;

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}

	@Override
	public int getApiStatus() {
		return mResponse;
	}

	@Override
	public String getApiMessage() {
		return "";
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		mResponse = responseCode;
		Gson gson = new Gson();
		// E.g. {"presign_url":"x"} gives a bean whose getPresign_url returns "x"; a body without
		// that key gives a bean whose url is null.
		upload_link = gson.fromJson(data.toString(), UploadLinkBean.class);
	}

	public UploadLinkBean getUpload_link() {
		return upload_link;
	}

	/**
	 * Overwrites the parsed bean; a later setResponseByJson replaces it again.
	 */
	public void setUpload_link(UploadLinkBean upload_link) {
		this.upload_link = upload_link;
	}

	/**
	 * Static, so it can be created without an instance of the outer class.
	 */
	public static class UploadLinkBean {
		@SerializedName("presign_url")
		private String presign_url;

		public String getPresign_url() {
			return presign_url;
		}

		public void setPresign_url(String presign_url) {
			this.presign_url = presign_url;
		}
	}
}
