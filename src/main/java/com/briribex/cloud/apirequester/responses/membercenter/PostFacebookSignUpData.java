/*
 * Parses a sign-up response. setResponseByJson stores the HTTP code, binds the body to ApiInfo
 * with Gson, and caches its data and userinfo objects; the token getters read the first and
 * getName reads the second. Each getter falls back to null, or to 0 for the int codes, when the
 * part it needs was not parsed. The token fields mirror the sign-in response's data block.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostFacebookSignUpData extends BaseKdanData {

    /**
     * Returned by the int getters when apiInfo is null, so a missing body and a server code of 0
     * look the same.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    private int mResponse = -1;

    private ApiInfo apiInfo;
    private SignUpData signUpData;
    private UserInfo userInfo;

    public class ApiInfo {
        @SerializedName("code") public int code;
        @SerializedName("message") public String message;
        @SerializedName("message_code") public int message_code;
        @SerializedName("data") public SignUpData data;
        @SerializedName("userinfo") public UserInfo userinfo;

        public SignUpData getSignUpData() {
            return data;
        }

        public UserInfo getUserinfo() {
            return userinfo;
        }
    }

    public class SignUpData {
        @SerializedName("access_token") public String access_token;
        @SerializedName("token_type") public String token_type;
        /**
         * A Long, so an absent expires_in makes getExpiresIn return null, and unboxing that throws
         * NullPointerException.
         */
        @SerializedName("expires_in") public Long expires_in;
        @SerializedName("refresh_token") public String refresh_token;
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
     * Both cached parts come from the same apiInfo. If it is null neither is reassigned, so on a
     * fresh object the token and name getters all return null.
     */
    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;

        Gson gson = new Gson();
        apiInfo = gson.fromJson(jsonObject.toString(), ApiInfo.class);

        if (apiInfo != null) {
            signUpData = apiInfo.getSignUpData();
            userInfo = apiInfo.getUserinfo();
        }
    }

    public String getAccessToken() {
        return signUpData != null ? signUpData.access_token : null;
    }

    public String getTokenType() {
        return signUpData != null ? signUpData.token_type : null;
    }

    public Long getExpiresIn() {
        return signUpData != null ? signUpData.expires_in : null;
    }

    public String getRefreshToken() {
        return signUpData != null ? signUpData.refresh_token : null;
    }

    public String getName() {
        return userInfo != null ? userInfo.name : null;
    }
}
