/*
 * Gson-mapped sync-check response: a message plus a data object carrying the need_sync flag as
 * needSync.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class SyncFileData(
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("need_sync") val needSync: Boolean
    )
}
