/*
 * Parsed response of getDownloadLink: the server's message and, inside data, the receiver string.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

data class DownloadLinkData (
        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: Data
) {
        data class Data (
                @SerializedName("receiver")
                val receiver: String
        )
}
