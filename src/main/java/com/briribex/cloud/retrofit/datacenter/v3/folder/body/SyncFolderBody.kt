/*
 * Request body that lists folder-tree changes made since last_sync_time as ArchitectureInfo
 * records. Each record gets updated_at and depth from the base class. The three subclasses add the
 * fields for a new folder, a moved folder or a renamed folder.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.body

import com.google.gson.annotations.SerializedName

data class SyncFolderBody(
    @SerializedName("last_sync_time")
    val lastSyncTime: String,
    @SerializedName("architecture_infos")
    val architectureInfos: List<ArchitectureInfo>,
) {
    /**
     * This class is open so that the change kinds below can extend it. Each subclass passes
     * updated_at and depth up to this constructor, which declares those serialized fields.
     */
    open class ArchitectureInfo(
        @SerializedName("updated_at")
        val updated_at: String,
        @SerializedName("depth")
        val depth: Int,
    )

    /**
     * This record has no folder_id and names the folder by cur_name; cur_parent_id and cur_path
     * may be null.
     */
    class ArchitectureInfoNewFolder(
        updated_at: String,
        depth: Int,
        @SerializedName("cur_name")
        val curName: String,
        @SerializedName("cur_parent_id")
        val curParentId: Int?,
        @SerializedName("cur_path")
        val curPath: String?,
    ) : ArchitectureInfo(updated_at, depth)

    class ArchitectureInfoMoveFolder(
        updated_at: String,
        depth: Int,
        @SerializedName("folder_id")
        val folderId: Int,
        @SerializedName("prev_parent_id")
        val prevParentId: Int,
        @SerializedName("cur_parent_id")
        val curParentId: Int?,
        @SerializedName("cur_path")
        val curPath: String?,
    ) : ArchitectureInfo(updated_at, depth)

    class ArchitectureInfoRenameFolder(
        updated_at: String,
        depth: Int,
        @SerializedName("folder_id")
        val folderId: Int,
        @SerializedName("prev_name")
        val prevName: String,
        @SerializedName("cur_name")
        val curName: String,
    ) : ArchitectureInfo(updated_at, depth)
}
