/*
 * Gson-mapped model of a folder-update response. It holds an outer message and a nested Data
 * record, and each property binds to the snake_case JSON key named in its @SerializedName.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class UpdateFolderData(
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Data
) {
    /**
     * Folder record: otherInfos takes a JSON object of string values, size is a Long, the ids are
     * Ints, and the timestamps stay raw strings.
     */
    data class Data(
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("folder_name")
            val folderName: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_deleted")
            val isDeleted: Boolean,
            @SerializedName("user_updated_at")
            val userUpdatedAt: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("updated_at")
            val updatedAt: String,
            @SerializedName("full_path")
            val fullPath: String,
            @SerializedName("active_status")
            val activeStatus: String,
            @SerializedName("other_infos")
            val otherInfos: HashMap<String, String>,
            @SerializedName("folder_type")
            val folderType: String,
            @SerializedName("parent_id")
            val parentId: Int,
            @SerializedName("size")
            val size: Long
    )
}
