/*
 * Parsed response of deleteShareLink: a message plus a data object.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

data class DeleteShareLinkData (
        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: Data
) {
        /**
         * Has no properties, so Gson ignores any keys inside data.
         */
        class Data
}
