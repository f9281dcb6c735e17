/*
 * An email plus its bounced status kept as text, as filled by LoginData.toUserInfo.
 */
package com.briribex.cloud.model.member;

public class UnConfirmedEmailInfo {
    public String email;
    public String bounced;
}
