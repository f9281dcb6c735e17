/*
 * Parses a token refresh response with Gson into RefreshTokenData and exposes its four token
 * values through getters. The keys are read from the top level of the body, not from a nested data
 * object. Until setResponseByJson runs, every getter returns null, and getHttpResponseCode and
 * getApiStatus both return -1. After that, getApiStatus still reports the HTTP code, and
 * getApiMessage returns an empty string in every case.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存放更新ACCESS TOKEN所的回傳的資料
 */
@Deprecated
public final class PostRefreshTokenData extends BaseKdanData {
    private int mResponse = -1;

    private RefreshTokenData refreshTokenData;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return mResponse;
    }

    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;
        String json = jsonObject.toString();
        Gson gson = new Gson();
        // The whole body is mapped, so access_token and the other keys must sit at its top level;
        // a missing key leaves its field null.
        refreshTokenData = gson.fromJson(json, RefreshTokenData.class);
    }


    /**
     * 取得ACCESS TOKEN 所回傳的資料
     */
    public String getAccessToken() {
        String accessToken = null;
        if (null != refreshTokenData) {
            accessToken = refreshTokenData.access_token;
        }
        return accessToken;
    }

    public String getTokenType() {
        String token_type = null;
        if (null != refreshTokenData) {
            token_type = refreshTokenData.token_type;
        }
        return token_type;
    }

    /**
     * Boxed Long, so an absent expires_in gives null rather than 0.
     */
    public Long getExpiresIn() {
        Long expires_in = null;
        if (null != refreshTokenData) {
            expires_in = refreshTokenData.expires_in;
        }
        return expires_in;
    }

    public String getRefreshToke() {
        String refresh_token = null;
        if (null != refreshTokenData) {
            refresh_token = refreshTokenData.refresh_token;
        }
        return refresh_token;
    }

    /**
     * RefreshTokenData 包含更新ACCESS TOKEN所需的物件
     */
    public class RefreshTokenData {
        @SerializedName("access_token")
        public String access_token;
        @SerializedName("token_type")
        public String token_type;
        @SerializedName("expires_in")
        public Long expires_in;
        @SerializedName("refresh_token")
        public String refresh_token;

    }

    @Override
    public String getApiMessage() {
        return "";
    }
}
