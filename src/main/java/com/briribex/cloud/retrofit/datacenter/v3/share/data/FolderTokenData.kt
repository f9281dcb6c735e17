/*
 * Parsed response of getFolderToken, carrying the folder id and folder token inside data.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

data class FolderTokenData (
        @SerializedName("message")
        val message: String,

        @SerializedName("data")
        val data: Data
) {
        /**
         * Gson fills these reflectively, so a missing key leaves folderToken null or folderId 0
         * despite the non-null types.
         */
        data class Data(
                @SerializedName("folder_id")
                val folderId: Int,
                @SerializedName("folder_token")
                val folderToken: String
        )
}
