/*
 * Parses a response whose "data" object carries a user's profile, icon URLs and token values into
 * a DataBean tree with Gson. setResponseByJson records the HTTP code and deserializes only the
 * "data" object. The outer code and message fields are not filled by it and change only through
 * setCode and setMessage. getApiStatus returns the same HTTP code as getHttpResponseCode, and
 * getApiMessage returns an empty string whatever the body contains. Each nested type is a plain
 * bean with getters and setters, and Gson fills its private fields directly by their
 * SerializedName keys.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class PostOmniAuthData extends BaseKdanData {


    /**
     * These SerializedName annotations take no effect in setResponseByJson, which parses only the
     * nested data object; code stays 0 and message stays null unless setCode and setMessage are
     * called.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Replaced by a fresh DataBean on each setResponseByJson call; null before the first call.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * -1 until setResponseByJson stores a real HTTP code.
     */
    private int mResponse = -1;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    /**
     * Returns the HTTP code, the same value as getHttpResponseCode, not any status found in the
     * body.
     */
    @Override
    public int getApiStatus() {
        return mResponse;
    }

    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        mResponse = response;

        // org.json's getJSONObject throws JSONException when "data" is missing or is not an
        // object, so such a body fails here after mResponse has already been updated and leaves
        // data at its previous value.
        String json = jsonObject.getJSONObject("data").toString();
        Gson gson = new Gson();
        // Keys with no matching field are ignored, and primitive fields such as isDeveloper,
        // createdAt and expiresIn stay false or 0 when their key is absent.
        data = gson.fromJson(json, DataBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns an empty string whatever the message field holds; getMessage returns the message
     * field itself.
     */
    @Override
    public String getApiMessage() {
        return "";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("uuid")
        private String uuid;
        /**
         * Declared as Object so Gson accepts any JSON type here: a string arrives as String, a
         * number as Double, an object as a Map and a JSON null as null.
         */
        @SerializedName("unconfirmed_email")
        private Object unconfirmedEmail;
        @SerializedName("is_developer")
        private boolean isDeveloper;
        @SerializedName("confirmed")
        private boolean confirmed;
        @SerializedName("bounced")
        private boolean bounced;
        @SerializedName("complainted")
        private boolean complainted;
        /**
         * Declared as int, so Gson throws for a value that is not a whole number within int range,
         * and that aborts the whole data parse.
         */
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("version_email_log_release_time")
        private String versionEmailLogReleaseTime;
        /**
         * Nests the icon info and display name; null when profile_data is absent.
         */
        @SerializedName("profile_data")
        private ProfileDataBean profileData;
        @SerializedName("current_time")
        private String currentTime;
        @SerializedName("account")
        private String account;
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("token_type")
        private String tokenType;
        /**
         * Primitive int, so an absent expires_in key reads back as 0 rather than null.
         */
        @SerializedName("expires_in")
        private int expiresIn;
        @SerializedName("refresh_token")
        private String refreshToken;


        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Object getUnconfirmedEmail() {
            return unconfirmedEmail;
        }

        public void setUnconfirmedEmail(Object unconfirmedEmail) {
            this.unconfirmedEmail = unconfirmedEmail;
        }

        public boolean isIsDeveloper() {
            return isDeveloper;
        }

        public void setIsDeveloper(boolean isDeveloper) {
            this.isDeveloper = isDeveloper;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isBounced() {
            return bounced;
        }

        public void setBounced(boolean bounced) {
            this.bounced = bounced;
        }

        public boolean isComplainted() {
            return complainted;
        }

        public void setComplainted(boolean complainted) {
            this.complainted = complainted;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public String getVersionEmailLogReleaseTime() {
            return versionEmailLogReleaseTime;
        }

        public void setVersionEmailLogReleaseTime(String versionEmailLogReleaseTime) {
            this.versionEmailLogReleaseTime = versionEmailLogReleaseTime;
        }

        public ProfileDataBean getProfileData() {
            return profileData;
        }

        public void setProfileData(ProfileDataBean profileData) {
            this.profileData = profileData;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public static class ProfileDataBean {
            @SerializedName("icon_info")
            private IconInfoBean iconInfo;
            /**
             * Object for the same reason as unconfirmedEmail: any JSON type is accepted without a
             * parse failure.
             */
            @SerializedName("display_name")
            private Object displayName;

            public IconInfoBean getIconInfo() {
                return iconInfo;
            }

            public void setIconInfo(IconInfoBean iconInfo) {
                this.iconInfo = iconInfo;
            }

            public Object getDisplayName() {
                return displayName;
            }

            public void setDisplayName(Object displayName) {
                this.displayName = displayName;
            }

            public static class IconInfoBean {
                /**
                 * Maps to IconUrlBean, whose two fields are keyed by the strings "280" and "100".
                 */
                @SerializedName("icon_url")
                private IconUrlBean iconUrl;
                @SerializedName("icon_default_id")
                private String iconDefaultId;

                public IconUrlBean getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(IconUrlBean iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public String getIconDefaultId() {
                    return iconDefaultId;
                }

                public void setIconDefaultId(String iconDefaultId) {
                    this.iconDefaultId = iconDefaultId;
                }

                /**
                 * Java field names cannot begin with a digit, so the keys "280" and "100" are
                 * bound to $-prefixed fields through SerializedName; the annotation strings, not
                 * the field names, must match the body.
                 */
                public static class IconUrlBean {
                    @SerializedName("280")
                    private String $280;
                    @SerializedName("100")
                    private String $100;

                    public String get$280() {
                        return $280;
                    }

                    public void set$280(String $280) {
                        this.$280 = $280;
                    }

                    public String get$100() {
                        return $100;
                    }

                    public void set$100(String $100) {
                        this.$100 = $100;
                    }
                }
            }
        }
    }
}
