/*
 * Describes the JSON body of a share-link response as nested Kotlin data classes that Gson fills
 * through the @SerializedName keys. ShareLinkData carries a message and one Data record. Data
 * holds the link's token, status, verification settings and URLs, and nests AccessCheck and
 * ShareableInfo, which in turn nests ShareableDetail. No logic runs here: timestamps stay raw
 * strings, and the two HashMap fields keep whatever keys the server sends. Only the fields typed
 * with ? are declared as allowing null.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Top-level response object; Gson matches the JSON keys message and data through the annotations,
 * so renaming a Kotlin property leaves deserialization unchanged, while a changed server key must
 * be updated in the annotation string.
 */
data class ShareLinkData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
){

    /**
     * Link record whose camelCase properties map to the server's snake_case keys. verifyType here
     * is a separate field from the verifyType inside AccessCheck, and verifyData is a
     * HashMap<String, String> built from the verify_data object.
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("shareable_id")
        val shareableId: Int,
        @SerializedName("url_token")
        val urlToken: String,
        @SerializedName("is_alive")
        val isAlive: Boolean,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("verify_type")
        val verifyType: String,
        @SerializedName("verify_info")
        val verifyInfo: String?,
        @SerializedName("shareable_type")
        val shareableType: String,
        @SerializedName("mission_id")
        val missionId: Int?,
        @SerializedName("verify_data")
        val verifyData: HashMap<String, String>,
        @SerializedName("app_id")
        val appId: Int?,
        @SerializedName("user_id_backup")
        val userIdBackup: Int?,
        @SerializedName("app_bundle_id")
        val appBundleId: String?,
        @SerializedName("access_check")
        val accessCheck: AccessCheck,
        @SerializedName("status")
        val status: String,
        @SerializedName("expires_at")
        val expiresAt: String?,
        @SerializedName("shareable_info")
        val shareableInfo: ShareableInfo,
        @SerializedName("link_url")
        val linkUrl: String,
        @SerializedName("preview_token")
        val previewToken: String
    ){

        /**
         * Holds allow_action and its own verify_type as plain strings; no set of allowed values is
         * enforced here.
         */
        data class AccessCheck(
            @SerializedName("allow_action")
            val allowAction: String,
            @SerializedName("verify_type")
            val verifyType: String
        )


        /**
         * Groups the shareableExists flag with the shareable_detail object and three nullable
         * fields, downloadUrl, viewer and fileReady, which are the only ones here declared as
         * allowing null.
         */
        data class ShareableInfo(
            @SerializedName("shareable_exists")
            val shareableExists: Boolean,
            @SerializedName("shareable_detail")
            val shareableDetail: ShareableDetail,
            @SerializedName("download_url")
            val downloadUrl: String?,
            @SerializedName("viewer")
            val viewer: String?,
            @SerializedName("file_ready")
            val fileReady: Boolean?
        ){

            /**
             * Detail of the shared item; every field is non-null. otherInfos is a HashMap<String,
             * String>, so each value under other_infos is read as a string.
             */
            data class ShareableDetail(
                @SerializedName("id")
                val id: Int,
                @SerializedName("user_id")
                val userId: Int,
                @SerializedName("folder_name")
                val folderName: String,
                @SerializedName("created_at")
                val createdAt: String,
                @SerializedName("updated_at")
                val updatedAt: String,
                @SerializedName("is_deleted")
                val isDeleted: Boolean,
                @SerializedName("full_path")
                val fullPath: String,
                @SerializedName("user_updated_at")
                val userUpdatedAt: String,
                @SerializedName("active_status")
                val activeStatus: String,
                @SerializedName("other_infos")
                val otherInfos: HashMap<String, String>,
                @SerializedName("folder_type")
                val folderType: String,
                @SerializedName("parent_id")
                val parentId: Int,
                @SerializedName("in_share_folder")
                val inShareFolder: Boolean
            )
        }
    }

}
