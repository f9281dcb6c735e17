/*
 * Profile of an account without any tokens. LoginData.toUserInfo fills every field here, including
 * the nested email info, which holds bounced as text.
 */
package com.briribex.cloud.model.member;

public class UserInfo {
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
    public UnConfirmedEmailInfo unconfirmed_email_info;
}
