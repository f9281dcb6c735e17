/*
 * Splits a response object into a JSON array of one-key objects, one per top-level key. No status
 * field is read, so the API status is the HTTP code and the message is always empty.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取得預設圖示一覽的資料
 */
@Deprecated
public class GetDefaultIconInfoData extends BaseKdanData {

	private int mResponse = -1;

	private JSONArray defaultIcons;

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}

	@Override
	public int getApiStatus() {
		// Reports the HTTP code itself, since the body has no parsed status.
		return mResponse;
	}

	@Override
	public String getApiMessage() {
		return "";
	}

	@Override
	public void setResponseByJson(int responseCode, JSONObject data) throws JSONException {
		mResponse = responseCode;
		Iterator<String> iterator = data.keys();
		// A fresh array on each call keeps a second response from appending to the first.
		defaultIcons = new JSONArray();
		// Each key becomes its own object, e.g. {"a":1,"b":2} yields [{"a":1},{"b":2}] in the
		// order keys() returns; an empty body gives an empty array.
		while (iterator.hasNext()) {
			String key = iterator.next();
			// A key whose copy throws JSONException is left out and the loop continues.
			try {
				JSONObject j = new JSONObject();
				j.put(key, data.get(key));
				defaultIcons.put(j);
			} catch (JSONException exception) {
			}
		}
	}

	/**
	 * null until setResponseByJson runs.
	 */
	public JSONArray getDefaultIcons() {
		return defaultIcons;
	}
}
