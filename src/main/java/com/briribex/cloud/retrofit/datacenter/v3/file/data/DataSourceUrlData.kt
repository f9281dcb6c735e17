/*
 * Wraps a reply whose "data" is one plain string next to a message.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class DataSourceUrlData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: String
)
