/*
 * Models a list of file names under a bucket and key prefix. Unlike the sibling replies, every
 * property here is nullable.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class FileListAtCloudData(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * A missing key leaves its property null, so callers must null-check both data and fileList
     * before iterating.
     */
    data class Data(
        @SerializedName("bucket_name")
        val bucketName: String?,
        @SerializedName("key_prefix")
        val keyPrefix: String?,
        @SerializedName("file_list")
        val fileList: List<String>?
    )
}
