/*
 * Only the token part of a login response, with no profile fields.
 */
package com.briribex.cloud.model.member;

public class ThirdPtyLoginData {
    public String access_token;
    public String token_type;
    public Long expires_in;
    public String refresh_token;
}
