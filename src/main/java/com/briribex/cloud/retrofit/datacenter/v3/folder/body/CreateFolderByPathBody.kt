/*
 * Request body that creates a folder from one full path instead of a name and parent id;
 * other_infos is optional and starts null.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.body

import com.google.gson.annotations.SerializedName

data class CreateFolderByPathBody(
    @SerializedName("full_path")
    val fullPath: String,
) {
    @SerializedName("other_infos")
    var otherInfos: OtherInfos? = null

    data class OtherInfos(
        @SerializedName("color")
        val color: String,
    )
}
