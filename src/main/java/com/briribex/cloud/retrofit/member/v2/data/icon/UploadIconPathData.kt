/*
 * Carries a nullable presigned upload URL, which Gson reads from the JSON key presign_url, plus
 * status constants for comparing response codes.
 */
package com.briribex.cloud.retrofit.member.v2.data.icon

import com.google.gson.annotations.SerializedName

/**
 * Upload icon path data.
 */
data class UploadIconPathData(
    @SerializedName("presign_url") val presignUrl: String?
) {

    companion object {

        const val STATUS_SUCCESS = 200
        const val STATUS_BAD_REQUEST = 400
        const val STATUS_UNAUTHORIZED = 401
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403

    }

}
