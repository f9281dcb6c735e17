/*
 * Holds a login response as public mutable fields: the token part (access, refresh, type, expiry)
 * plus the account profile. clone gives a shallow copy of every field. toUserInfo copies only the
 * profile fields into a new UserInfo and builds its nested UnConfirmedEmailInfo.
 */
package com.briribex.cloud.model.member;

public class LoginData implements Cloneable {
    public String access_token;
    public String token_type;
    public Long expires_in;
    public String refresh_token;
    public String account;
    public String name;
    public String created_at;
    public String version_email_log_release_time;
    public Boolean confirmed;
    public Boolean bounced;
    public String unconfirmed_email;
    public String current_time;
    public String freeze_at;
    public String email;
    public String uuid;
    public Boolean complainted;

    @Override
    public LoginData clone() throws CloneNotSupportedException {
        // super.clone already copies every field by reference, so the assignments below set the
        // same values again. The copy shares its String and boxed values, which are immutable, so
        // changing a field on one object never affects the other.
        LoginData obj = (LoginData) super.clone();
        obj.access_token = access_token;
        obj.token_type = token_type;
        obj.expires_in = expires_in;
        obj.refresh_token = refresh_token;
        obj.account = account;
        obj.name = name;
        obj.created_at = created_at;

        obj.version_email_log_release_time = version_email_log_release_time;
        obj.confirmed = confirmed;
        obj.bounced = bounced;
        obj.unconfirmed_email = unconfirmed_email;
        obj.current_time = current_time;
        obj.freeze_at = freeze_at;

        obj.email = email;
        obj.uuid = uuid;
        obj.complainted = complainted;
        return obj;
    }

    /**
     * Leaves the nested bounced text null when bounced is null.
     */
    public UserInfo toUserInfo () {
        UserInfo userInfo = new UserInfo();
        // Tokens are not copied: access_token, token_type, expires_in and refresh_token have no
        // counterpart in UserInfo.
        userInfo.account = account;
        userInfo.name = name;
        userInfo.created_at = created_at;

        userInfo.version_email_log_release_time = version_email_log_release_time;
        userInfo.confirmed = confirmed;
        userInfo.bounced = bounced;
        userInfo.unconfirmed_email = unconfirmed_email;
        userInfo.current_time = current_time;
        userInfo.freeze_at = freeze_at;

        userInfo.email = email;
        userInfo.uuid = uuid;
        userInfo.complainted = complainted;

        // The nested object is created on every call, even when email is null. Its email comes
        // from the email field, not from unconfirmed_email.
        userInfo.unconfirmed_email_info = new UnConfirmedEmailInfo();
        userInfo.unconfirmed_email_info.email = email;
        userInfo.unconfirmed_email_info.bounced = bounced == null ? null : bounced.toString();
        return userInfo;
    }
}
