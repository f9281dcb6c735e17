/*
 * Request body that creates a folder from folder_name; parent_id and other_infos stay null unless
 * assigned after construction.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.body

import com.google.gson.annotations.SerializedName

data class CreateFolderByNameBody(
    @SerializedName("folder_name")
    val folderName: String,
) {
    @SerializedName("parent_id")
    var parentId: Int? = null

    @SerializedName("other_infos")
    var otherInfos: OtherInfos? = null

    data class OtherInfos(
        @SerializedName("color")
        val color: String,
    )
}
