/*
 * Request body that updates the folder given by folder_id. folder_name, other_infos and parent_id
 * each stay null unless they are assigned after construction.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.body

import com.google.gson.annotations.SerializedName

data class UpdateFolderBody(
    @SerializedName("folder_id")
    val folderId: Int,
) {
    @SerializedName("folder_name")
    var folderName: String? = null

    @SerializedName("other_infos")
    var otherInfos: OtherInfos? = null

    @SerializedName("parent_id")
    var parentId: Int? = null

    data class OtherInfos(
        @SerializedName("color")
        val color: String,
    )
}
