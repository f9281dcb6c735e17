/*
 * Maps lowercase status strings to constants; Gson yields null for any unlisted string.
 */
package com.briribex.cloud.retrofit.converter.v1.data.fax

import com.google.gson.annotations.SerializedName

enum class FaxMissionStatus {
    @SerializedName("created")
    CREATED,

    @SerializedName("requested")
    REQUESTED,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED
}
