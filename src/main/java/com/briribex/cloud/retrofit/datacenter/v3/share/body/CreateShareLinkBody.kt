/*
 * JSON request body for createShareLink; Gson writes each property under the snake_case key given
 * in its @SerializedName.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.body

import com.google.gson.annotations.SerializedName

data class CreateShareLinkBody (
        @SerializedName("object_id")
        val objectId: Int
) {
        /**
         * Only objectId is a constructor argument; object_type, verify_type and verify_info are
         * set afterwards and stay null if never assigned.
         */
        @SerializedName("object_type")
        var objectType: String? = null

        @SerializedName("verify_type")
        var verifyType: String? = null

        @SerializedName("verify_info")
        var verifyInfo: VerifyInfo? = null


        data class VerifyInfo(
                @SerializedName("password")
                val password: Int?,

                @SerializedName("expires_at")
                val expiresAt: String?
        )
}
