/*
 * Parses the sign-in response body with Gson into a tree of nested objects and exposes flat
 * getters over it that tolerate missing data. setResponseByJson stores the HTTP code and
 * deserializes the whole body into ApiInfo. It then caches the body's data branch, its userinfo
 * branch and the unconfirmed_email_info object inside userinfo in separate fields. Every token,
 * profile and replaced-email getter reads only from these cached references and returns null when
 * the branch it needs is absent. That is also the result of every getter before setResponseByJson
 * has first run, apart from the int status getters, which return 0.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存放會員登入所回傳的資料
 */
@Deprecated
public final class PostMemberSignInData extends BaseKdanData {
    /**
     * Top-level parsed body, replaced on each setResponseByJson call; while it is null,
     * getApiStatus and getApiMessageCode return 0 and getApiMessage returns null.
     */
    private ApiInfo apiInfo;

    /**
     * signInData 取得 API 回傳值以及 Token 所需的物件
     */
    private SignInData signInData;

    /**
     * userinfo 會員登入時所回傳的會員資料
     */
    private UserInfo userInfo;

    /**
     * Cached from userInfo's unconfirmed_email_info; it stays null when userinfo or that nested
     * key is absent, and then getReplacedEmail and isReplacedEmailBounced return null.
     */
    private UnconfirmEmailInfo unconfirmEmailInfo;

    /**
     * HTTP status handed to setResponseByJson; -1 means no response has been recorded yet.
     */
    private int mResponse = -1;
    /**
     * Fallback for both int status getters; a parsed body without code or message_code also reads
     * as 0, because Gson leaves absent int fields at 0, so 0 alone does not show whether a body
     * was parsed.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    /**
     * Returns the body's "code" value, which is independent of the HTTP status kept in mResponse.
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

    /**
     * message_code is a separate integer key in the body from code, with the same 0 fallback.
     */
    public int getApiMessageCode() {
        if (apiInfo != null) {
            return apiInfo.message_code;
        } else {
            return API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
        }
    }

    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        // The HTTP code is stored before parsing, so getHttpResponseCode reflects this call even
        // if deserialization then throws.
        mResponse = response;
        // Gson reads JSON text, so the org.json object is turned back into a string before
        // parsing.
        String json = jsonObject.toString();
        Gson gson = new Gson();
        apiInfo = gson.fromJson(json, ApiInfo.class);
        // "data" and "userinfo" are siblings of code and message at the top level of the body;
        // either may be missing, which leaves the matching field null.
        if (apiInfo != null) {
            signInData = apiInfo.getSignInData();
            userInfo = apiInfo.getUserinfo();
        }

        // Must run after userInfo is assigned, since the unconfirmed-email object is nested inside
        // userinfo rather than at the top level.
        if (userInfo != null) {
            unconfirmEmailInfo = userInfo.getUnconfirmEmailInfo();
        }
    }


    public String getAccessToken() {
        String access_token = null;
        if (null != signInData) {
            access_token = signInData.access_token;
        }

        return access_token;
    }

    public String getTokenType() {
        String token_type = null;
        if (null != signInData) {
            token_type = signInData.token_type;
        }

        return token_type;
    }

    /**
     * Boxed Long, so an absent data branch or expires_in key gives null rather than 0; callers
     * unboxing it to long get a NullPointerException in that case.
     */
    public Long getExpiresIn() {
        Long expires_in = null;
        if (null != signInData) {
            expires_in = signInData.expires_in;
        }

        return expires_in;
    }

    public String getRefreshToken() {
        String refresh_token = null;
        if (null != signInData) {
            refresh_token = signInData.refresh_token;
        }

        return refresh_token;
    }

    /**
     * Boxed Boolean: null means either that the data branch is missing or that it has no
     * user_name_exists key.
     */
    public Boolean isUserNameExists() {
        Boolean user_name_exists = null;
        if (null != signInData) {
            user_name_exists = signInData.user_name_exists;
        }

        return user_name_exists;
    }

    public String getName() {
        String name = null;
        if (null != userInfo) {
            name = userInfo.name;
        }

        return name;
    }

    public String getEmail() {
        String email = null;
        if (null != userInfo) {
            email = userInfo.email;
        }

        return email;
    }

    public String getUuid() {
        String uuid = null;
        if (null != userInfo) {
            uuid = userInfo.uuid;
        }

        return uuid;
    }

    /**
     * Boxed Boolean, null when userinfo or its confirmed key is absent, so assigning the result
     * straight to a boolean throws NullPointerException in that case.
     */
    public Boolean isConfirmed() {
        Boolean confirmed = null;
        if (null != userInfo) {
            confirmed = userInfo.confirmed;
        }

        return confirmed;
    }

    public String getUnconfirmedEmail() {
        String unconfirmed_email = null;
        if (null != userInfo) {
            unconfirmed_email = userInfo.unconfirmed_email;
        }

        return unconfirmed_email;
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
     * Timestamps are returned as the raw strings from the body; nothing here parses them.
     */
    public String getCreatedAt() {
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

    public String getFreezeAt() {
        String freezeAt = null;
        if (null != userInfo) {
            freezeAt = userInfo.freeze_at;
        }

        return freezeAt;
    }

    /**
     * Reads the email inside unconfirmed_email_info, not userinfo's own email or unconfirmed_email
     * values.
     */
    public String getReplacedEmail() {
        String replacedEmail = null;
        if (null != unconfirmEmailInfo) {
            replacedEmail = unconfirmEmailInfo.email;
        }

        return replacedEmail;
    }

    public Boolean isReplacedEmailBounced() {
        Boolean bounced = null;
        if (null != unconfirmEmailInfo) {
            bounced = unconfirmEmailInfo.bounced;
        }

        return bounced;
    }

    /**
     * 回傳的最外層物件，包含 API 回傳值與會員資料及 Token
     */
    public class ApiInfo {
        /**
         * Primitive int, so an absent "code" key deserializes as 0.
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
        public SignInData data;

        /**
         * userinfo 會員資料
         */
        @SerializedName("userinfo")
        public UserInfo userinfo;

        /**
         * Called by setResponseByJson to fill signInData.
         */
        public SignInData getSignInData() {
            return this.data;
        }

        public UserInfo getUserinfo() {
            return this.userinfo;
        }
    }

    /**
     * 包得取得 ACCESS TOKEN等 會員登入資料
     */
    public class SignInData {
        /**
         * The SerializedName values, not the Java field names, must match the body's keys exactly;
         * renaming a field is harmless, but changing an annotation value stops that key from being
         * read.
         */
        @SerializedName("access_token")
        public String access_token;
        @SerializedName("token_type")
        public String token_type;
        @SerializedName("expires_in")
        public Long expires_in;
        @SerializedName("refresh_token")
        public String refresh_token;
        @SerializedName("user_name_exists")
        public Boolean user_name_exists;
    }


    /**
     * 會員資料物件
     */
    public class UserInfo {
        @SerializedName("name")
        public String name;
        @SerializedName("email")
        public String email;
        @SerializedName("uuid")
        public String uuid;
        @SerializedName("unconfirmed_email")
        public String unconfirmed_email;
        @SerializedName("confirmed")
        public Boolean confirmed;
        @SerializedName("bounced")
        public Boolean bounced;
        @SerializedName("complainted")
        public Boolean complainted;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("version_email_log_release_time")
        public String version_email_log_release_time;
        @SerializedName("current_time")
        public String current_time;
        @SerializedName("freeze_at")
        public String freeze_at;
        /**
         * Nested object whose email and bounced values back getReplacedEmail and
         * isReplacedEmailBounced.
         */
        @SerializedName("unconfirmed_email_info")
        public UnconfirmEmailInfo unconfirmed_email_info;

        public UnconfirmEmailInfo getUnconfirmEmailInfo() {
            return this.unconfirmed_email_info;
        }
    }

    /**
     * Holds the email and bounced values found under userinfo.unconfirmed_email_info; they share
     * key names with UserInfo's own fields but are parsed separately from them.
     */
    public class UnconfirmEmailInfo {
        @SerializedName("email")
        public String email;
        @SerializedName("bounced")
        public Boolean bounced;
    }

}
