/*
 * Models the JSON body of a file sync request: a last sync time plus a list of change records,
 * with each field mapped to a snake_case key through Gson's SerializedName. The open base record
 * holds project id, bucket name and update time. Each subclass passes those three values up and
 * adds the before and after fields for one kind of change.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.body

import com.google.gson.annotations.SerializedName

data class SyncFileBody(
    @SerializedName("last_sync_time") val lastSyncTime: String,
    @SerializedName("architecture_infos") val architectureInfos: List<ArchitectureInfo>
) {
    open class ArchitectureInfo(@SerializedName("project_id") val projectId: String,
                                @SerializedName("bucket_name") val bucketName: String,
                                @SerializedName("updated_at") val updatedAt: String)

    /**
     * Records a move between parents by their previous and current parent ids, and either id may
     * be null.
     */
    class ArchitectureInfoMoveExist(projectId: String, bucketName: String, updatedAt: String,
                                    @SerializedName("prev_parent_id") val prevParentId: Int?,
                                    @SerializedName("cur_parent_id") val curParentId: Int?)
        : ArchitectureInfo(projectId, bucketName, updatedAt)

    // 移動到新位置
    class ArchitectureInfoMoveNew(projectId: String, bucketName: String, updatedAt: String,
                                  @SerializedName("cur_path") val curPath: String?)
        : ArchitectureInfo(projectId, bucketName, updatedAt)

    /**
     * Records a rename with the previous and current names, both nullable.
     */
    class ArchitectureInfoRename(projectId: String, bucketName: String, updatedAt: String,
                                 @SerializedName("prev_name") val prevName: String?,
                                 @SerializedName("cur_name") val curName: String?)
        : ArchitectureInfo(projectId, bucketName, updatedAt)
}
