/*
 * Models a response with an optional message, plus status constants that callers can compare
 * against a returned status code.
 */
package com.briribex.cloud.retrofit.member.v2.data.icon

/**
 * Set default icon data.
 */
data class SetDefaultIconData(
    val message: String?
) {

    companion object {

        const val STATUS_SUCCESS = 200
        const val STATUS_BAD_REQUEST = 400
        const val STATUS_UNAUTHORIZED = 401
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403

    }

}
