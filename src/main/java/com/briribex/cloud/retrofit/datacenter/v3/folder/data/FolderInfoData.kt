/*
 * Gson-annotated Kotlin data classes that describe a folder-listing JSON response and hold no
 * logic of their own. The top-level object carries a message and a list of folders. Each folder
 * nests subfolders of the same type plus its files, each file carries one uploader, and each
 * uploader carries an icon URL pair. Every property is bound to a JSON key by @SerializedName, so
 * renaming a Kotlin property does not change parsing, while editing an annotation string changes
 * which key is read. As data classes, equals and copy cover every constructor property.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Root of the response. The data list may hold any number of top-level folders, and an empty JSON
 * array gives an empty list.
 */
data class FolderInfoData(
    @SerializedName("message") val message: String,
    @SerializedName("data") val `data`: List<Folder>
) {

    /**
     * One node in a recursive tree: folderChildren holds further Folder values to any depth. Code
     * that needs every file must recurse through folderChildren and collect fileChildren at each
     * level, not just read the top-level list. Gson fills these properties by reflection rather
     * than through the constructor, so the non-null Kotlin types are not checked against the JSON
     * while parsing.
     */
    data class Folder(
        @SerializedName("id") val id: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("folder_name") val folderName: String?,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("is_deleted") val isDeleted: Boolean,
        @SerializedName("full_path") val fullPath: String,
        @SerializedName("user_updated_at") val userUpdatedAt: String,
        @SerializedName("active_status") val activeStatus: String,
        @SerializedName("other_infos") val otherInfos: HashMap<String, String>,
        @SerializedName("folder_type") val folderType: String,
        @SerializedName("parent_id")  val parentId: Int?,
        @SerializedName("in_share_folder")  val inShareFolder: Boolean,
        @SerializedName("folder_children")  val folderChildren: List<Folder>,
        @SerializedName("file_children")  val fileChildren: List<File>
    ) {

        /**
         * File entry. The three map-typed fields, otherInfos, thumbnailUrl and compressUrl, take
         * JSON objects as string-to-string maps, so whatever keys the server sends are kept
         * without changes to this model. Size and the version fields use Long, so values beyond
         * Int range still parse.
         */
        data class File(
            @SerializedName("object_type") val objectType: String,
            @SerializedName("id") val id: Int,
            @SerializedName("user_id") val userId: Int,
            @SerializedName("app_id") val appId: Int,
            @SerializedName("project_id") val projectId: String,
            @SerializedName("url") val url: String?,
            @SerializedName("size") val size: Long,
            @SerializedName("created_at") val createdAt: String,
            @SerializedName("updated_at") val updatedAt: String,
            @SerializedName("project_name") val projectName: String?,
            @SerializedName("project_created_at") val projectCreatedAt: String?,
            @SerializedName("version") val version: Long?,
            @SerializedName("cover_name") val coverName: String?,
            @SerializedName("app_foreign_id") val appForeignId: Int,
            @SerializedName("category") val category: String?,
            @SerializedName("bucket_id") val bucketId: Int,
            @SerializedName("short_url") val shortUrl: String?,
            @SerializedName("url_created_at") val urlCreatedAt: String?,
            @SerializedName("has_zipfile") val hasZipfile: Boolean,
            @SerializedName("is_deleted") val isDeleted: Boolean,
            @SerializedName("project_type") val projectType: String?,
            @SerializedName("other_infos") val otherInfos: HashMap<String, String>,
            @SerializedName("is_download_file_ready") val isDownloadFileReady: Boolean,
            @SerializedName("thumbnail_url") val thumbnailUrl: HashMap<String, String>,
            @SerializedName("auth") val auth: String?,
            @SerializedName("tag_sample") val tagSample: List<String>?,
            @SerializedName("password_protected") val passwordProtected: Boolean?,
            @SerializedName("is_converted_file") val isConvertedFile: Boolean,
            @SerializedName("sort_priority") val sortPriority: Int,
            @SerializedName("user_id_backup") val userIdBackup: Int?,
            @SerializedName("platform") val platform: String?,
            @SerializedName("current_app_version") val currentAppVersion: Long,
            @SerializedName("data_format_version") val dataFormatVersion: Int,
            @SerializedName("unit_token") val unitToken: String,
            @SerializedName("folder_id") val folderId: Int,
            @SerializedName("app_bundle_id") val appBundleId: String,
            @SerializedName("current_version") val currentVersion: String?,
            @SerializedName("mainfile_key") val mainfileKey: String,
            @SerializedName("user_updated_at") val userUpdatedAt: String,
            @SerializedName("status") val status: String,
            @SerializedName("active_status") val activeStatus: String,
            @SerializedName("uploader_id") val uploaderId: Int?,
            @SerializedName("bucket_name") val bucketName: String,
            @SerializedName("compress_url") val compressUrl: HashMap<String, String>,
            @SerializedName("owner_id") val ownerId: Int,
            @SerializedName("uploader") val uploader: Uploader
        ) {

            // A single nested object per file, not a list. fullStorage and usedStorage are Long
            // for the same range reason as the file size.
            data class Uploader(
                @SerializedName("id") val id: Int,
                @SerializedName("uid") val uid: Int,
                @SerializedName("account") val account: String,
                @SerializedName("folder_name_hash") val folderNameHash: String,
                @SerializedName("email") val email: String,
                @SerializedName("full_storage") val fullStorage: Long,
                @SerializedName("used_storage") val usedStorage: Long,
                @SerializedName("name") val name: String,
                @SerializedName("icon_url") val iconUrl: IconUrl
            ) {

                /**
                 * The JSON keys "100" and "280" cannot start a Kotlin identifier, so the
                 * annotations map them onto x100 and x280.
                 */
                data class IconUrl(
                    @SerializedName("100") val x100: String,
                    @SerializedName("280") val x280: String
                )
            }
        }
    }
}
