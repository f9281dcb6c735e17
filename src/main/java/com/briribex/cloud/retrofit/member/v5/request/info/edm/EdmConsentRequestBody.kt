package com.briribex.cloud.retrofit.member.v5.request.info.edm

import com.google.gson.annotations.SerializedName

/**
 * Request body for the EDM consent status.
 *
 * @param value true if the user consents to receiving EDM, false otherwise.
 */
class EdmConsentRequestBody(
    @SerializedName("value")
    val value: Boolean
)
