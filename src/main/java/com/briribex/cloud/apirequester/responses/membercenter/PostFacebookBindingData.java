/*
 * Parses a binding response. setResponseByJson stores the HTTP code, binds the whole body to
 * ApiInfo with Gson, and caches its userinfo object so getName can read it. Status, message and
 * message code come from ApiInfo, each falling back to 0 or null when parsing produced nothing.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostFacebookBindingData extends BaseKdanData {

    /**
     * Returned by the int getters when apiInfo is null, so a missing body and a server code of 0
     * look the same.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    private int mResponse = -1;

    private ApiInfo apiInfo;
    private UserInfo userInfo;

    public class ApiInfo {
        @SerializedName("code") public int code;
        @SerializedName("message") public String message;
        @SerializedName("message_code") public int message_code;
        @SerializedName("userinfo") public UserInfo userinfo;

        public UserInfo getUserInfo() {
            return userinfo;
        }
    }

    public class UserInfo {
        @SerializedName("name") public String name;
    }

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

    /**
     * When apiInfo is null, userInfo is not reassigned, so on a fresh object getName keeps
     * returning null.
     */
    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;

        Gson gson = new Gson();
        apiInfo = gson.fromJson(jsonObject.toString(), ApiInfo.class);

        if (apiInfo != null) {
            userInfo = apiInfo.getUserInfo();
        }
    }

    public String getName() {
        return userInfo != null ? userInfo.name : null;
    }
}
