/*
 * Parses the member registration response body with Gson into ApiInfo and exposes getters over it
 * that tolerate missing data. setResponseByJson stores the HTTP code and deserializes the body. It
 * then caches the top-level data branch, which holds the tokens, and the userinfo branch, which
 * holds the account details, in registerData and userInfo. All token and profile getters read from
 * those two fields. The API status and message come from the body's code, message and message_code
 * keys, not from the HTTP code. Before the first parse, or when a branch is missing, the getters
 * return null, and the two int status getters return 0.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存放會員註冊所回傳的資料
 */
@Deprecated
public final class PostRegisterMemberData extends BaseKdanData {
    /**
     * Null only before setResponseByJson runs, since Gson builds an instance for any JSON object
     * body, even an empty one.
     */
    private ApiInfo apiInfo;

    /**
     * registerData 取得 API 回傳值以及 Token 所需的物件
     */
    private RegisterData registerData;

    /**
     * userinfo 會員註冊時所回傳的會員資料
     */
    private UserInfo userInfo;

    /**
     * -1 until setResponseByJson records an HTTP code.
     */
    private int mResponse = -1;

    /**
     * Also the value seen when code or message_code is missing from a parsed body, since Gson
     * leaves absent int fields at 0, so 0 does not separate "nothing parsed" from a zero code.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    /**
     * Status from the body's "code" key, independent of mResponse.
     */
    @Override
    public int getApiStatus() {
        if (apiInfo != null) {
            return apiInfo.code;
        } else {
            return API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
        }
    }

    @Override
    public String getApiMessage() {
        if (apiInfo != null) {
            return apiInfo.message;
        } else {
            return null;
        }
    }

    public int getApiMessageCode() {
        if (apiInfo != null) {
            return apiInfo.message_code;
        } else {
            return API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
        }
    }

    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        // Stored before parsing, so the HTTP code is kept even if deserialization throws.
        mResponse = response;
        String json = jsonObject.toString();
        Gson gson = new Gson();
        apiInfo = gson.fromJson(json, ApiInfo.class);
        // Each cached branch becomes null when its key is absent from the body, and every getter
        // reading that branch then returns null.
        if (apiInfo != null) {
            registerData = apiInfo.getRegisterData();
            userInfo = apiInfo.getUserinfo();
        }
    }


    public String getAccessToken() {
        String access_token = null;
        if (null != registerData) {
            access_token = registerData.access_token;
        }

        return access_token;
    }

    public String getTokenType() {
        String token_type = null;
        if (null != registerData) {
            token_type = registerData.token_type;
        }

        return token_type;
    }

    /**
     * Boxed Long: null when the data branch or its expires_in key is absent; unboxing that null to
     * long throws NullPointerException.
     */
    public Long getExpiresIn() {
        Long expires_in = null;
        if (null != registerData) {
            expires_in = registerData.expires_in;
        }

        return expires_in;
    }

    public String getRefreshToken() {
        String refresh_token = null;
        if (null != registerData) {
            refresh_token = registerData.refresh_token;
        }

        return refresh_token;
    }

    public String getName() {
        String name = null;
        if (null != userInfo) {
            name = userInfo.name;
        }

        return name;
    }

    public String getUuid() {
        String uuid = null;
        if (null != userInfo) {
            uuid = userInfo.uuid;
        }

        return uuid;
    }

    /**
     * Null when userinfo or its account key is absent.
     */
    public String getAccount() {
        String account = null;
        if (null != userInfo) {
            account = userInfo.account;
        }

        return account;
    }

    public String getEmail() {
        String email = null;
        if (null != userInfo) {
            email = userInfo.email;
        }

        return email;
    }

    /**
     * Boxed Boolean, so absent and false are distinguishable; assigning a null result straight to
     * a boolean throws NullPointerException.
     */
    public Boolean isConfirmed() {
        Boolean confirmed = null;
        if (null != userInfo) {
            confirmed = userInfo.confirmed;
        }

        return confirmed;
    }

    public Boolean isBounced() {
        Boolean bounced = null;
        if (null != userInfo) {
            bounced = userInfo.bounced;
        }

        return bounced;
    }

    public Boolean isComplainted() {
        Boolean complainted = null;
        if (null != userInfo) {
            complainted = userInfo.complainted;
        }

        return complainted;
    }

    /**
     * Reads the body's is_developer key, bound to this field through its SerializedName.
     */
    public Boolean isDeveloper() {
        Boolean isDeveloper = null;
        if (null != userInfo) {
            isDeveloper = userInfo.isDeveloper;
        }

        return isDeveloper;
    }

    public String getUnconfirmedEmail() {
        String unconfirmedEmail = null;
        if (null != userInfo) {
            unconfirmedEmail = userInfo.unconfirmed_email;
        }

        return unconfirmedEmail;
    }

    /**
     * created_at is kept as the raw string here, whereas the DataBean in the OmniAuth response
     * declares the same key as an int.
     */
    public String getCreated_at() {
        String created_at = null;
        if (null != userInfo) {
            created_at = userInfo.created_at;
        }

        return created_at;
    }

    public String getVersionEmailLogReleaseTime() {
        String version_email_log_release_time = null;
        if (null != userInfo) {
            version_email_log_release_time = userInfo.version_email_log_release_time;
        }

        return version_email_log_release_time;
    }

    public String getCurrentTime() {
        String current_time = null;
        if (null != userInfo) {
            current_time = userInfo.current_time;
        }

        return current_time;
    }

    /**
     * 回傳的最外層物件，包含 API 回傳值與會員資料及 Token
     */
    public class ApiInfo {
        /**
         * Primitive int, so an absent "code" key parses as 0.
         */
        @SerializedName("code")
        public int code;

        @SerializedName("message")
        public String message;

        @SerializedName("message_code")
        public int message_code;

        /**
         * data 包含取得 Token 所需的資料
         */
        @SerializedName("data")
        public RegisterData data;

        /**
         * userinfo 會員資料
         */
        @SerializedName("userinfo")
        public UserInfo userinfo;

        /**
         * Called by setResponseByJson to fill registerData.
         */
        public RegisterData getRegisterData() {
            return this.data;
        }

        public UserInfo getUserinfo() {
            return this.userinfo;
        }

    }

    /**
     * 包得取得 ACCESS TOKEN等 會員註冊資料
     */
    public class RegisterData {
        /**
         * Same token keys as the refresh response but nested under "data" here; the SerializedName
         * strings must match the body's keys exactly.
         */
        @SerializedName("access_token")
        public String access_token;
        @SerializedName("token_type")
        public String token_type;
        @SerializedName("expires_in")
        public Long expires_in;
        @SerializedName("refresh_token")
        public String refresh_token;
    }


    /**
     * 會員資料物件
     */
    public class UserInfo {
        /**
         * Flags use boxed Boolean so that a missing key reads as null rather than false.
         */
        @SerializedName("name")
        public String name;
        @SerializedName("uuid")
        public String uuid;
        @SerializedName("account")
        public String account;
        @SerializedName("email")
        public String email;
        @SerializedName("confirmed")
        public Boolean confirmed;
        @SerializedName("bounced")
        public Boolean bounced;
        @SerializedName("complainted")
        public Boolean complainted;
        @SerializedName("is_developer")
        public Boolean isDeveloper;
        @SerializedName("unconfirmed_email")
        public String unconfirmed_email;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("version_email_log_release_time")
        public String version_email_log_release_time;
        @SerializedName("current_time")
        public String current_time;
    }

}
