/*
 * Holds the JSON reply of a share-link listing, as Gson maps it through the @SerializedName keys.
 * The reply carries a message and a list of Data entries. Each entry describes one share link: its
 * verification settings, an AccessCheck, and a ShareableInfo that in turn nests a ShareableDetail
 * with folder fields. The classes only carry values and have no behaviour beyond the equals,
 * hashCode, copy and toString that data classes generate.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Top-level reply, with message and data read from keys of the same name.
 */
data class ShareLinkListData(
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<Data>
) {
    /**
     * One share link. Fields typed with ? are the keys that may come back null. createdAt,
     * updatedAt and expiresAt stay raw strings, so any date parsing happens wherever they are
     * used. verifyData is a java.util.HashMap, so Gson builds that concrete map and reads each
     * value as a string.
     */
    data class Data(
        @SerializedName("id") val id: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("shareable_id") val shareableId: Int,
        @SerializedName("url_token") val urlToken: String,
        @SerializedName("is_alive") val isAlive: Boolean,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("verify_type") val verifyType: String,
        @SerializedName("verify_info") val verifyInfo: String?,
        @SerializedName("shareable_type") val shareableType: String,
        @SerializedName("mission_id") val missionId: Int?,
        @SerializedName("verify_data") val verifyData: HashMap<String, String>,
        @SerializedName("app_id") val appId: Int?,
        @SerializedName("user_id_backup") val userIdBackup: Int?,
        @SerializedName("app_bundle_id") val appBundleId: String?,
        @SerializedName("access_check") val accessCheck: AccessCheck,
        @SerializedName("status") val status: String,
        @SerializedName("expires_at") val expiresAt: String?,
        @SerializedName("shareable_info") val shareableInfo: ShareableInfo,
        @SerializedName("link_url") val linkUrl: String,
        @SerializedName("preview_token") val previewToken: String
    ) {
        /**
         * Pairs an allowed action with a verification type, both kept as plain strings.
         */
        data class AccessCheck(
            @SerializedName("allow_action") val allowAction: String,
            @SerializedName("verify_type") val verifyType: String
        )

        /**
         * downloadUrl, viewer and fileReady are nullable, so these keys may be absent or null in
         * the reply.
         */
        data class ShareableInfo(
            @SerializedName("shareable_exists") val shareableExists: Boolean,
            @SerializedName("shareable_detail") val shareableDetail: ShareableDetail,
            @SerializedName("download_url") val downloadUrl: String?,
            @SerializedName("viewer") val viewer: String?,
            @SerializedName("file_ready") val fileReady: Boolean?
        ) {
            /**
             * otherInfos is a string-to-string HashMap, read the same way as verifyData.
             */
            data class ShareableDetail(
                @SerializedName("id") val id: Int,
                @SerializedName("user_id") val userId: Int,
                @SerializedName("folder_name") val folderName: String,
                @SerializedName("created_at") val createdAt: String,
                @SerializedName("updated_at") val updatedAt: String,
                @SerializedName("is_deleted") val isDeleted: Boolean,
                @SerializedName("full_path") val fullPath: String,
                @SerializedName("user_updated_at") val userUpdatedAt: String,
                @SerializedName("active_status") val activeStatus: String,
                @SerializedName("other_infos") val otherInfos: HashMap<String, String>,
                @SerializedName("folder_type") val folderType: String,
                @SerializedName("parent_id") val parentId: Int,
                @SerializedName("in_share_folder") val inShareFolder: Boolean
            )
        }
    }
}
