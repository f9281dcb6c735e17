/*
 * Parsed response of updateShareLink: a message, with the link's status returned inside data.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

data class UpdateShareLinkData (
        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: Data
) {
        data class Data (
                @SerializedName("status")
                val status: String
        )
}
