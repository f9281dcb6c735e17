/*
 * Wraps the JSON reply to a member-info update. Gson parses the whole body into ApiInfo, whose
 * nested userinfo object is cached as UserInfo, and the getters read from those two objects.
 * setResponseByJson must run first. Until then the HTTP code reads -1, the status and message code
 * read 0, and every string or flag getter returns null. A field missing from the JSON also leaves
 * its int at 0 or its object at null, so a status of 0 does not tell an absent reply apart from an
 * absent code.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostUpdateMemberInfoData extends BaseKdanData {

	private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

	private int mResponse = -1;
	private ApiInfo apiInfo;			// Main data object
	private UserInfo userInfo;		// sub data object

	@Override
	public int getHttpResponseCode() {
		return mResponse;
	}

	@Override
	public int getApiStatus() {
		return apiInfo != null ? apiInfo.code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
	}

	@Override
	public String getApiMessage() {
		return apiInfo != null ? apiInfo.message : null;
	}

	public int getApiMessageCode() {
		return apiInfo != null ? apiInfo.message_code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
	}

	@Override
	public void setResponseByJson(int response, JSONObject jsonData) throws JSONException {
		mResponse = response;
		Gson gson = new Gson();
		// jsonData must be non-null. For {"code":200,"userinfo":{"name":"x"}} the status is 200,
		// the message code is 0, getName gives "x", and getEmail and isConfirmed give null.
		apiInfo = gson.fromJson(jsonData.toString(), ApiInfo.class);

		if (apiInfo != null) {
			userInfo = apiInfo.getUserinfo();
		}
	}

	public String getName() {
		return userInfo != null ? userInfo.name : null;
	}

	public Boolean isConfirmed() {
		return userInfo != null ? userInfo.confirmed : null;
	}

	public String getEmail() {
		return userInfo != null ? userInfo.email : null;
	}

	public String getUnconfirmedEmail() {
		return userInfo != null ? userInfo.unconfirmed_email : null;
	}

	// ----------------------------------------------------------------------------------------------------

	// section of Data model

	// main data object mapping
	public class ApiInfo {
		@SerializedName("code")
		public int code;

		@SerializedName("message")
		public String message;

		@SerializedName("message_code")
		public int message_code;

		@SerializedName("userinfo")
		public UserInfo userinfo;

		public UserInfo getUserinfo() {
			return userinfo;
		}
	}

	// Embedded data object
	public class UserInfo {
		@SerializedName("confirmed")
		public Boolean confirmed;

		@SerializedName("email")
		public String email;

		@SerializedName("name")
		public String name;

		@SerializedName("unconfirmed_email")
		public String unconfirmed_email;
	}

}
