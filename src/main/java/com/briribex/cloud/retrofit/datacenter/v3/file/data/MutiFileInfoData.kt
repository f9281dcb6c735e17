package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

/**
 * Gson builds these objects reflectively and does not run Kotlin's null checks, so a JSON field
 * that is absent or null still lands in a non-null property such as message, data, uploader or
 * unitToken as null. Any read of such a property can then throw a NullPointerException far from
 * parsing. Mark a property nullable if the server may omit it.
 */
data class MutiFileInfoData(
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<File>
) {
    /**
     * 檔案資訊
     *
     * @property objectType 物件類型
     * @property id 檔案 ID
     * @property userId 使用者 ID
     * @property appId 應用程式 ID
     * @property projectId 專案 ID
     * @property url 檔案連結
     * @property size 檔案大小
     * @property createdAt 建立時間
     * @property updatedAt 更新時間
     * @property projectName 專案名稱
     * @property projectCreatedAt 專案建立時間
     * @property version 版本號
     * @property coverName 專案封面名稱
     * @property appForeignId appForeignId
     * @property category 分類
     * @property bucketId bucketId
     * @property shortUrl 短網址
     * @property urlCreatedAt 短網址 建立時間
     * @property hasZipfile 是否包含 Zip 檔
     * @property isDeleted 是否被刪除
     * @property projectType 專案類型
     * @property otherInfos 其他資訊
     * @property isDownloadFileReady 是否為可供下載檔案
     * @property thumbnailUrl 縮圖列表
     * @property auth auth
     * @property tagSample 標籤名稱
     * @property passwordProtected 是否設定密碼保護
     * @property isConvertedFile 是否為已經轉換之檔案
     * @property sortPriority 排序
     * @property userIdBackup userIdBackup
     * @property platform 平台
     * @property currentAppVersion currentAppVersion
     * @property dataFormatVersion dataFormatVersion
     * @property unitToken unitToken
     * @property folderId 所屬資料夾 ID
     * @property appBundleId appBundleId
     * @property currentVersion currentVersion
     * @property mainfileKey mainfileKey
     * @property userUpdatedAt 使用者更新時間
     * @property status 狀態
     * @property activeStatus 啟用狀態
     * @property uploaderId 上傳者 ID
     * @property bucketName bucketName
     * @property compressUrl 壓縮連結
     * @property ownerId 擁有者 ID
     * @property uploader 上傳者
     */
    data class File(
        @SerializedName("object_type") val objectType: String,
        @SerializedName("id") val id: Int,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("app_id") val appId: Int,
        @SerializedName("project_id") val projectId: String,
        @SerializedName("url") val url: String?,
        @SerializedName("size") val size: Int,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("project_name") val projectName: String,
        @SerializedName("project_created_at") val projectCreatedAt: String?,
        @SerializedName("version") val version: Int?,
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
        /**
         * Uploader
         *
         * @property id 使用者 ID
         * @property uid uid
         * @property account 使用者帳號
         * @property folderNameHash folderNameHash
         * @property email Email
         * @property fullStorage 總儲存空間容量
         * @property usedStorage 已使用容量
         * @property name 姓名
         * @property iconUrl 使用者頭像
         */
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
             * The property names x100 and x280 are only labels. Gson fills them from the JSON keys
             * "100" and "280", which are not valid Kotlin identifiers, so keep the SerializedName
             * strings when renaming. Either key missing leaves a null in a non-null String.
             */
            data class IconUrl(@SerializedName("100") val x100: String, @SerializedName("280") val x280: String)
        }
    }
}
