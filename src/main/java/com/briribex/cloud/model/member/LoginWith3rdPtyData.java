/*
 * Same as LoginData plus one flag; clone and toUserInfo still apply.
 */
package com.briribex.cloud.model.member;

public class LoginWith3rdPtyData extends LoginData {
    public Boolean is_new_regiester;
}
