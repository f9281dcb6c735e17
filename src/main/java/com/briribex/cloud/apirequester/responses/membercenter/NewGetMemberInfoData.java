/*
 * Turns a member-info response into an object tree. setResponseByJson records the HTTP code and
 * maps the entire response JSON onto a BasicBean tree through Gson. Callers then walk getBasic(),
 * getInfo(), getProfileData() and so on to read fields. The HTTP code doubles as the API status,
 * and no message is ever extracted. Nested bean classes are plain Gson targets whose JSON keys
 * come from @SerializedName, so renaming a Java field is safe but changing an annotation string
 * changes which key is read. Until setResponseByJson runs, basic is null and both codes report -1.
 */
package com.briribex.cloud.apirequester.responses.membercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NewGetMemberInfoData extends BaseKdanData {

    /**
     * Starts at -1 and stays there until setResponseByJson stores the real code. Both
     * getHttpResponseCode and getApiStatus read it.
     */
    private int mResponse = -1;

    /**
     * Set only by setResponseByJson or setBasic, so it is null on a fresh object and callers must
     * check getBasic() before descending. setResponseByJson does not look up a "basic" key; it
     * maps the whole response object into this field.
     */
    @SerializedName("basic")
    private BasicBean basic;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    /**
     * Always the empty string, never null, because no message is parsed from this response.
     */
    @Override
    public String getApiMessage() {
        return "";
    }

    /**
     * Returns the same value as getHttpResponseCode. For example, a 200 response gives 200 from
     * both, and a fresh object gives -1 from both.
     */
    @Override
    public int getApiStatus() {
        return mResponse;
    }

    /**
     * Stores the code first, then turns the org.json object back into text so Gson can bind it.
     * The keys provider, uid, alive, is_employee and info are therefore read from the top level of
     * the response. A Gson type mismatch, such as a non-numeric uid, surfaces as Gson's unchecked
     * JsonSyntaxException rather than JSONException, after mResponse has already been updated. A
     * null jsonObject throws NullPointerException before basic is touched.
     */
    @Override
    public void setResponseByJson(int response, JSONObject jsonObject) throws JSONException {
        this.mResponse = response;
        // Gson is created fresh on each call with default settings. These settings bind by the
        // @SerializedName keys and skip JSON keys that match no field.
        Gson gson = new Gson();
        basic = gson.fromJson(jsonObject.toString(), BasicBean.class);
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    /**
     * Root of the parsed tree. A missing JSON key leaves a primitive at its Java default: an
     * absent uid reads 0, and an absent alive or is_employee reads false, which cannot be told
     * apart from explicit values. Absent strings and objects stay null.
     */
    public static class BasicBean {
        /**
         * provider : email
         * uid : 2
         * alive : true
         * is_employee : false
         */

        @SerializedName("provider")
        private String provider;
        @SerializedName("uid")
        private int uid;
        @SerializedName("alive")
        private boolean alive;
        @SerializedName("is_employee")
        private boolean isEmployee;
        /**
         * Nested object that is null when the response has no info key, so check it before calling
         * its getters.
         */
        @SerializedName("info")
        private InfoBean info;

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isAlive() {
            return alive;
        }

        public void setAlive(boolean alive) {
            this.alive = alive;
        }

        /**
         * The getter carries the is prefix twice because the field itself is named isEmployee.
         */
        public boolean isIsEmployee() {
            return isEmployee;
        }

        public void setIsEmployee(boolean isEmployee) {
            this.isEmployee = isEmployee;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Account details read from the info object. The timestamps created_at, current_time,
         * freeze_at and version_email_log_release_time are kept as raw strings; no parsing or time
         * zone handling happens here.
         */
        public static class InfoBean {

            @SerializedName("account")
            private String account;
            @SerializedName("name")
            private String name;
            @SerializedName("email")
            private String email;
            @SerializedName("uuid")
            private String uuid;
            @SerializedName("is_developer")
            private boolean isDeveloper;
            @SerializedName("unconfirmed_email")
            private String unconfirmedEmail;
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("current_time")
            private String currentTime;
            @SerializedName("version_email_log_release_time")
            private String versionEmailLogReleaseTime;
            /**
             * confirmed, bounced and complainted are primitive booleans, so each reads false when
             * its key is absent.
             */
            @SerializedName("confirmed")
            private boolean confirmed;
            @SerializedName("bounced")
            private boolean bounced;
            @SerializedName("complainted")
            private boolean complainted;
            @SerializedName("freeze_at")
            private String freezeAt;
            /**
             * Bound independently of the unconfirmedEmail string above. Each is null when its own
             * key is absent.
             */
            @SerializedName("unconfirmed_email_info")
            private UnconfirmedEmailInfoBean unconfirmedEmailInfo;
            @SerializedName("profile_data")
            private ProfileDataBean profileData;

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

            public String getUnconfirmedEmail() {
                return unconfirmedEmail;
            }

            public void setUnconfirmedEmail(String unconfirmedEmail) {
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

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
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

            public String getFreezeAt() {
                return freezeAt;
            }

            public void setFreezeAt(String freezeAt) {
                this.freezeAt = freezeAt;
            }

            public UnconfirmedEmailInfoBean getUnconfirmedEmailInfo() {
                return unconfirmedEmailInfo;
            }

            public void setUnconfirmedEmailInfo(UnconfirmedEmailInfoBean unconfirmedEmailInfo) {
                this.unconfirmedEmailInfo = unconfirmedEmailInfo;
            }

            /**
             * Pairs an email with its own bounced flag, which is read independently of InfoBean's
             * bounced.
             */
            public static class UnconfirmedEmailInfoBean {

                @SerializedName("email")
                private String email;
                @SerializedName("bounced")
                private boolean bounced;

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public boolean isBounced() {
                    return bounced;
                }

                public void setBounced(boolean bounced) {
                    this.bounced = bounced;
                }
            }

            /**
             * Profile block under profile_data. It is null when that key is missing, and iconInfo
             * inside it may be null on its own.
             */
            public static class ProfileDataBean {
                /**
                 * display_name : display_name
                 * icon_info : {"icon_default_id":"panda","icon_url":{"100":"icon_url_100","280":"icon_url_280"}}
                 */

                @SerializedName("display_name")
                private String displayName;
                @SerializedName("icon_info")
                private IconInfoBean iconInfo;

                public IconInfoBean getIconInfo() {
                    return iconInfo;
                }

                public void setIconInfo(IconInfoBean iconInfo) {
                    this.iconInfo = iconInfo;
                }

                public String getDisplayName() {
                    return displayName;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public static class IconInfoBean {
                    /**
                     * icon_default_id : panda
                     * icon_url : {"100":"icon_url_100","280":"icon_url_280"}
                     */

                    @SerializedName("icon_default_id")
                    private String iconDefaultId;
                    @SerializedName("icon_url")
                    private IconUrlBean iconUrl;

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

                    public static class IconUrlBean {
                        /**
                         * 100 : icon_url_100
                         * 280 : icon_url_280
                         */

                        @SerializedName("100")
                        private String $100;
                        @SerializedName("280")
                        private String $280;

                        public String get$100() {
                            return $100;
                        }

                        public void set$100(String $100) {
                            this.$100 = $100;
                        }

                        public String get$280() {
                            return $280;
                        }

                        public void set$280(String $280) {
                            this.$280 = $280;
                        }
                    }
                }
            }
        }
    }
}
