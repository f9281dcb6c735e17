/*
 * Has the same shape as DataSourceUrlData: a message plus one string under "data".
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class FileDownloadUrlData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: String
)
