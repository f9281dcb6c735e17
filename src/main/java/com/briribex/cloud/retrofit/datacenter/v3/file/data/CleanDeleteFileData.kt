/*
 * Models a JSON reply with a message and an empty data object.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class CleanDeleteFileData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
) {
    /**
     * With no fields, Gson drops anything the server sends under "data".
     */
    class Data
}
