/*
 * Parses a sign-in response into four cached parts. setResponseByJson stores the HTTP code, binds
 * the body to ApiInfo with Gson, then copies its data, check and userinfo objects into fields. It
 * finally takes unconfirmed_email_info out of userinfo; each step needs the one before it. Each
 * public getter reads one cached part and returns null when that part was missing, so callers need
 * no null checks of their own on the nested objects.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class PostFacebookSignInData extends BaseKdanData {

    /**
     * Returned by getApiStatus and getApiMessageCode when apiInfo is null. A server code of 0
     * looks the same.
     */
    private static final int API_INFO_IS_NULL_RETURN_DEFAULT_VALUE = 0;

    private int mResponse = -1;

    private ApiInfo apiInfo;
    private SignInData signInData;
    private CheckInfo checkInfo;
    private UserInfo userInfo;
    private UnconfirmEmailInfo unconfirmEmailInfo;

    /**
     * code and message_code are primitive ints, so absent keys read 0.
     */
    public class ApiInfo {
        @SerializedName("code") public int code;
        @SerializedName("message") public String message;
        @SerializedName("message_code") public int message_code;
        @SerializedName("data") public SignInData data;
        @SerializedName("check") public CheckInfo check;
        @SerializedName("userinfo") public UserInfo userinfo;

        public SignInData getSignInData() {
            return data;
        }

        public CheckInfo getCheckInfo() {
            return check;
        }

        public UserInfo getUserInfo() {
            return userinfo;
        }
    }

    /**
     * Token block read from data. expires_in is a Long, so an absent value stays null; unboxing it
     * into a long throws NullPointerException.
     */
    public class SignInData {
        @SerializedName("access_token") public String access_token;
        @SerializedName("token_type") public String token_type;
        @SerializedName("expires_in") public Long expires_in;
        @SerializedName("refresh_token") public String refresh_token;
    }

    public class CheckInfo {
        /**
         * A boxed Boolean keeps three states: true, false, or null when the check block or its key
         * is missing.
         */
        @SerializedName("account_conflict") public Boolean account_conflict;
    }

    /**
     * The flags here are Boolean for the same reason, unlike the primitive booleans in
     * NewGetMemberInfoData's beans.
     */
    public class UserInfo {
        @SerializedName("account") public String account;
        @SerializedName("name") public String name;
        @SerializedName("email") public String email;
        @SerializedName("uuid") public String uuid;
        @SerializedName("unconfirmed_email") public String unconfirmed_email;
        @SerializedName("is_developer") public Boolean is_developer;
        @SerializedName("confirmed") public Boolean confirmed;
        @SerializedName("bounced") public Boolean bounced;
        @SerializedName("complainted") public Boolean complainted;
        @SerializedName("created_at") public String created_at;
        @SerializedName("version_email_log_release_time") public String version_email_log_release_time;
        @SerializedName("current_time") public String current_time;
        @SerializedName("unconfirmed_email_info") public UnconfirmEmailInfo unconfirmed_email_info;
        @SerializedName("freeze_at") public String freeze_at;

        public UnconfirmEmailInfo getUnconfirmEmailInfo() {
            return unconfirmed_email_info;
        }
    }

    public class UnconfirmEmailInfo {
        @SerializedName("email") public String email;
        @SerializedName("bounced") public Boolean bounced;
    }

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        return apiInfo != null ? apiInfo.code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
    }

    /**
     * True only for status 404. With no parsed body getApiStatus gives 0, so this returns false. A
     * body with code 404 inside an HTTP 200 response still counts, because only the body code is
     * checked.
     */
    public boolean isUnbind() {
        return getApiStatus() == 404;
    }

    @Override
    public String getApiMessage() {
        return apiInfo != null ? apiInfo.message : null;
    }

    public int getApiMessageCode() {
        return apiInfo != null ? apiInfo.message_code : API_INFO_IS_NULL_RETURN_DEFAULT_VALUE;
    }

    /**
     * Order matters: userInfo must be assigned before the final check, which reads the field
     * rather than apiInfo.
     */
    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;

        Gson gson = new Gson();
        apiInfo = gson.fromJson(jsonObject.toString(), ApiInfo.class);

        if (apiInfo != null) {
            signInData = apiInfo.getSignInData();
            checkInfo = apiInfo.getCheckInfo();
            userInfo = apiInfo.getUserInfo();
        }

        // Reads the field set just above. On a fresh object with no userinfo in the body it is
        // null, and unconfirmEmailInfo stays null.
        if (userInfo != null) {
            unconfirmEmailInfo = userInfo.getUnconfirmEmailInfo();
        }
    }

    public String getAccessToken() {
        return signInData != null ? signInData.access_token : null;
    }

    public String getTokenType() {
        return signInData != null ? signInData.token_type : null;
    }

    public Long getExpiresIn() {
        return signInData != null ? signInData.expires_in : null;
    }

    public String getRefreshToken() {
        return signInData != null ? signInData.refresh_token : null;
    }

    /**
     * Returns a boxed Boolean, and testing a null result directly in an if throws
     * NullPointerException.
     */
    public Boolean isAccountConflict() {
        return checkInfo != null ? checkInfo.account_conflict : null;
    }

    public String getCurrentTime() {
        return userInfo != null ? userInfo.current_time : null;
    }

    public String getAccount() {
        return userInfo != null ? userInfo.account : null;
    }

    public String getName() {
        return userInfo != null ? userInfo.name : null;
    }

    public String getEmail() {
        return userInfo != null ? userInfo.email : null;
    }

    public String getUuid() {
        return userInfo != null ? userInfo.uuid : null;
    }

    /**
     * Reads the flat unconfirmed_email string, not the nested unconfirmed_email_info object that
     * getReplacedEmail uses.
     */
    public String getUnconfirmEmail() {
        return userInfo != null ? userInfo.unconfirmed_email : null;
    }

    public Boolean isDeveloper() {
        return userInfo != null ? userInfo.is_developer : null;
    }

    public Boolean isConfirmed() {
        return userInfo != null ? userInfo.confirmed : null;
    }

    public Boolean isBounced() {
        return userInfo != null ? userInfo.bounced : null;
    }

    public Boolean isComplainted() {
        return userInfo != null ? userInfo.complainted : null;
    }

    public String getCreatedAt() {
        return userInfo != null ? userInfo.created_at : null;
    }

    public String getVersionEmailLogReleaseTime() {
        return userInfo != null ? userInfo.version_email_log_release_time : null;
    }

    public String getFreezeAt() {
        return userInfo != null ? userInfo.freeze_at : null;
    }

    /**
     * Email from the nested unconfirmed_email_info object. It is null when userinfo or that object
     * is absent.
     */
    public String getReplacedEmail() {
        return unconfirmEmailInfo != null ? unconfirmEmailInfo.email : null;
    }

    public Boolean isReplacedEmailBounced() {
        return unconfirmEmailInfo != null ? unconfirmEmailInfo.bounced : null;
    }
}
