/*
 * Names the integer message codes used with member-center APIs, so callers compare against
 * constants instead of literals, and const val inlines each value at its use site.
 */
package com.briribex.cloud.retrofit.member

object MessageCode {
    /**
     * Four-digit codes, kept apart from the HTTP-style values in StatusCode.
     */
    const val SUCCESS = 2000
    const val SUCCESS_SEND_CONFIRMATION = 2021

    const val USER_NOT_FOUND = 4041
    const val INVALID_CLIENT_ID_OR_SECRET = 4030

    const val ACCOUNT_HAS_BEEN_USED = 4021
    const val MISSING_USERNAME = 4023
    const val MISSING_PARAMETERS = 4024
    const val INVALID_EMAIL_FORMAT = 4025
    const val INVALID_PASSWORD_FORMAT = 4026
    const val INVALID_CONFIRM_PASSWORD = 4027
    const val EMAIL_HAS_BEEN_USED = 4028

    const val INVALID_USERNAME_OR_PASSWORD = 4043
    const val FACEBOOK_HAS_BEEN_USED = 4022
    const val FACEBOOK_USER_NOT_FOUND = 4042
    const val INVALID_FACEBOOK_ACCESS_TOKEN = 4060
}
