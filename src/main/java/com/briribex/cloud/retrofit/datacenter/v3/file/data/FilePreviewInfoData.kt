/*
 * Describes the JSON body of a file preview response so that Gson can turn it into an immutable
 * tree of Kotlin data classes. Every property has a @SerializedName that maps a snake_case JSON
 * key to a camelCase property, so renaming a property leaves the wire format unchanged. The top
 * level holds a message and one Data object, which nests the file's metadata, its uploader, a
 * credential block and share-link settings. The classes hold no logic and share no state.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Gson fills these objects by reflection without running the Kotlin constructor, so non-null types
 * are not checked during parsing. A key missing from the JSON leaves the matching non-null
 * property null. Only the properties marked with a question mark declare that null is expected.
 */
data class FilePreviewInfoData (

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: Data
) {
    /**
     * The values for bucket, s3Location and downloadUrl are stored exactly as received, without
     * parsing or validation.
     */
    data class Data (

        @SerializedName("credential")
        val credential: Credential,

        @SerializedName("bucket")
        val bucket: String,

        @SerializedName("s3_location")
        val s3Location: String,

        @SerializedName("file_info")
        val fileInfo: FileInfo,

        @SerializedName("download_url")
        val downloadUrl: String,

        @SerializedName("share_link_setting")
        val shareLinkSetting: ShareLinkSetting
    ) {

        /**
         * Ids are Int and currentAppVersion is Long, so a JSON number too large for the declared
         * type makes Gson fail the whole parse rather than truncate it. The otherInfos,
         * thumbnailUrl and compressUrl values must be JSON objects, which Gson reads into
         * string-to-string maps. Timestamps such as createdAt stay as strings.
         */
        data class FileInfo (

            @SerializedName("object_type")
            val objectType: String,

            @SerializedName("id")
            val id: Int,

            @SerializedName("user_id")
            val userId: Int,

            @SerializedName("app_id")
            val appId: Int,

            @SerializedName("project_id")
            val projectId: String,

            @SerializedName("url")
            val url: String?,

            @SerializedName("size")
            val size: Int,

            @SerializedName("created_at")
            val createdAt: String,

            @SerializedName("updated_at")
            val updatedAt: String,

            @SerializedName("project_name")
            val projectName: String,

            @SerializedName("project_created_at")
            val projectCreatedAt: String?,

            @SerializedName("version")
            val version: Int?,

            @SerializedName("cover_name")
            val coverName: String?,

            @SerializedName("app_foreign_id")
            val appForeignId: Int,

            @SerializedName("category")
            val category: String?,

            @SerializedName("bucket_id")
            val bucketId: Int,

            @SerializedName("short_url")
            val shortUrl: String?,

            @SerializedName("url_created_at")
            val urlCreatedAt: String?,

            @SerializedName("has_zipfile")
            val hasZipfile: Boolean,

            @SerializedName("is_deleted")
            val isDeleted: Boolean,

            @SerializedName("project_type")
            val projectType: String?,

            @SerializedName("other_infos")
            val otherInfos: HashMap<String, String>,

            @SerializedName("is_download_file_ready")
            val isDownloadFileReady: Boolean,

            @SerializedName("thumbnail_url")
            val thumbnailUrl: HashMap<String, String>,

            @SerializedName("auth")
            val auth: String?,

            @SerializedName("tag_sample")
            val tagSample: List<String>?,

            @SerializedName("password_protected")
            val passwordProtected: Boolean?,

            @SerializedName("is_converted_file")
            val isConvertedFile: Boolean,

            @SerializedName("sort_priority")
            val sortPriority: Int,

            @SerializedName("user_id_backup")
            val userIdBackup: Int?,

            @SerializedName("platform")
            val platform: String?,

            @SerializedName("current_app_version")
            val currentAppVersion: Long,

            @SerializedName("data_format_version")
            val dataFormatVersion: Int,

            @SerializedName("unit_token")
            val unitToken: String,

            @SerializedName("folder_id")
            val folderId: Int,

            @SerializedName("app_bundle_id")
            val appBundleId: String,

            @SerializedName("current_version")
            val currentVersion: String?,

            @SerializedName("mainfile_key")
            val mainfileKey: String,

            @SerializedName("user_updated_at")
            val userUpdatedAt: String,

            @SerializedName("status")
            val status: String,

            @SerializedName("active_status")
            val activeStatus: String,

            @SerializedName("uploader_id")
            val uploaderId: Int?,

            @SerializedName("bucket_name")
            val bucketName: String,

            @SerializedName("compress_url")
            val compressUrl: HashMap<String, String>,

            @SerializedName("owner_id")
            val ownerId: Int,

            @SerializedName("uploader")
            val uploader: Uploader
        ) {

            // fullStorage and usedStorage are Long, so a value such as 5,000,000,000 parses even
            // though it is above Int's limit of 2,147,483,647. iconUrl must be a nested object,
            // not a string.
            data class Uploader (
                @SerializedName("id")
                val id: Int,

                @SerializedName("uid")
                val uid: Int,

                @SerializedName("account")
                val account: String,

                @SerializedName("folder_name_hash")
                val folderNameHash: String,

                @SerializedName("email")
                val email: String,

                @SerializedName("full_storage")
                val fullStorage: Long,

                @SerializedName("used_storage")
                val usedStorage: Long,

                @SerializedName("name")
                val name: String,

                @SerializedName("icon_url")
                val iconUrl: IconUrl
            ) {

                data class IconUrl (
                    @SerializedName("100")
                    val x100: String,

                    @SerializedName("280")
                    val x280: String
                )
            }
        }

        data class Credential (
            @SerializedName("credentials")
            val credentials: Credentials,

            @SerializedName("federated_user")
            val federatedUser: FederatedUser,

            @SerializedName("packed_policy_size")
            val packedPolicySize: Int
        ) {

            /**
             * expiration is kept as a raw string, so nothing in this class can tell whether the
             * credentials have expired.
             */
            data class Credentials (
                @SerializedName("access_key_id")
                val accessKeyId: String,

                @SerializedName("secret_access_key")
                val secretAccessKey: String,

                @SerializedName("session_token")
                val sessionToken: String,

                @SerializedName("expiration")
                val expiration: String
            )

            data class FederatedUser (
                @SerializedName("federated_user_id")
                val federatedUserId: String,

                @SerializedName("arn")
                val arn: String
            )
        }

        /**
         * All three settings are Strings even where the names suggest yes/no values, so readers
         * compare text rather than booleans. Gson's string adapter turns a JSON true into "true".
         */
        data class ShareLinkSetting (
            @SerializedName("available")
            val available: String,

            @SerializedName("need_password")
            val needPassword: String,

            @SerializedName("expired_time")
            val expiredTime: String
        )
    }

}
