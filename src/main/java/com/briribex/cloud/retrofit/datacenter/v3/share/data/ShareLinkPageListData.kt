/*
 * Describes the JSON body of a paged list of share links, with Gson matching each property to its
 * @SerializedName key. The outer object holds a message and one Data page. The page carries paging
 * counters and a list of LinkInfo entries, and each entry nests its access rule and the details of
 * the shared item. No logic runs here, and timestamps stay raw strings. Gson fills fields
 * reflectively without running the Kotlin constructor, so a property typed non-null can still be
 * null at runtime when its key is absent.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share.data

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ShareLinkPageListData(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * One page of results, with the counters kept exactly as the response sends them; nothing here
     * checks that linkInfos holds at most limitValue items or that currentPage lies within
     * totalPages.
     */
    data class Data(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("limit_value")
        val limitValue: Int,
        @SerializedName("link_infos")
        val linkInfos: List<LinkInfo>,
        @SerializedName("total_count")
        val totalCount: Int,
        @SerializedName("total_pages")
        val totalPages: Int
    ) {
        /**
         * One share link, where only the fields marked with ? are declared optional. verifyData
         * maps each key to a string, so Gson reads number or boolean values there as text but
         * fails on a nested object or array.
         */
        data class LinkInfo(
            @SerializedName("access_check")
            val accessCheck: AccessCheck,
            @SerializedName("app_bundle_id")
            val appBundleId: String?,
            @SerializedName("app_id")
            val appId: Int?,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("expires_at")
            val expiresAt: String?,
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_alive")
            val isAlive: Boolean,
            @SerializedName("link_url")
            val linkUrl: String,
            @SerializedName("mission_id")
            val missionId: Int?,
            @SerializedName("preview_token")
            val previewToken: String,
            @SerializedName("shareable_id")
            val shareableId: Int,
            @SerializedName("shareable_info")
            val shareableInfo: ShareableInfo,
            @SerializedName("shareable_type")
            val shareableType: String,
            @SerializedName("status")
            val status: String,
            @SerializedName("updated_at")
            val updatedAt: String,
            @SerializedName("url_token")
            val urlToken: String,
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("user_id_backup")
            val userIdBackup: Int?,
            @SerializedName("verify_data")
            val verifyData: HashMap<String, String>,
            @SerializedName("verify_info")
            val verifyInfo: String?,
            @SerializedName("verify_type")
            val verifyType: String
        ) {
            // The access rule attached to a link, held as two raw strings; its verifyType is
            // separate from the link's own verifyType, and the two are not compared here.
            data class AccessCheck(
                @SerializedName("allow_action")
                val allowAction: String,
                @SerializedName("verify_type")
                val verifyType: String
            )

            // fileUploadExpire is a nullable Boolean, so a missing key stays null rather than
            // becoming false.
            data class ShareableInfo(
                @SerializedName("shareable_detail")
                val shareableDetail: ShareableDetail,
                @SerializedName("shareable_exists")
                val shareableExists: Boolean,
                @SerializedName("file_upload_expire")
                val fileUploadExpire: Boolean?
            ) {
                /**
                 * Details of the shared item. otherInfos follows the same string-only value rule
                 * as verifyData, and id, category, projectId and projectName are its only nullable
                 * fields.
                 */
                data class ShareableDetail(
                    @SerializedName("active_status")
                    val activeStatus: String,
                    @SerializedName("created_at")
                    val createdAt: String,
                    @SerializedName("folder_name")
                    val folderName: String,
                    @SerializedName("folder_type")
                    val folderType: String,
                    @SerializedName("full_path")
                    val fullPath: String,
                    @SerializedName("id")
                    val id: Int?,
                    @SerializedName("in_share_folder")
                    val inShareFolder: Boolean,
                    @SerializedName("is_deleted")
                    val isDeleted: Boolean,
                    @SerializedName("other_infos")
                    val otherInfos: HashMap<String, String>,
                    @SerializedName("parent_id")
                    val parentId: Int,
                    @SerializedName("path_string")
                    val pathString: String,
                    @SerializedName("updated_at")
                    val updatedAt: String,
                    @SerializedName("user_id")
                    val userId: Int,
                    @SerializedName("user_updated_at")
                    val userUpdatedAt: String,
                    @SerializedName("category")
                    val category: String?,
                    @SerializedName("project_id")
                    val projectId: String?,
                    @SerializedName("project_name")
                    val projectName: String?
                )
            }
        }
    }
}
