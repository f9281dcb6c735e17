/*
 * Models a reply that carries one token nested inside "data", next to a message.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class FilePreviewTokenData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * Because of this nesting, callers read data.token rather than data itself.
     */
    data class Data(
        @SerializedName("token")
        val token: String
    )
}
