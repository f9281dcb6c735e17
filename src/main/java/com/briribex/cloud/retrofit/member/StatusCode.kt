/*
 * Holds status values, mostly three-digit, as inlined compile-time constants.
 */
package com.briribex.cloud.retrofit.member

object StatusCode {

    const val SUCCESS = 200
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val USER_NOT_FOUND = 404
    const val INVALID_CLIENT_ID_OR_SECRET = 403
    const val SUCCESS_SEND_CONFIRMATION = 202

    const val INVALID_PARAMETERS = 402

    /**
     * Same value as MessageCode.INVALID_EMAIL_FORMAT, just as 4026 below matches
     * INVALID_PASSWORD_FORMAT.
     */
    const val EMAIL_NOT_AVAILABLE = 4025

    const val INVALID_PASSWORD = 4026

    const val INVALID_FACEBOOK_ACCESS_TOKEN = 406

}
