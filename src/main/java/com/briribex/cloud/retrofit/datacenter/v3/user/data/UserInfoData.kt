/*
 * Describes the JSON body of a user-info response so that Gson can turn it into objects. A
 * top-level message sits beside a Data block, which nests SourceLocation, then DataSource, then
 * four bucket and root-path pairs. Each property is bound to the key in its SerializedName, so a
 * property can be renamed freely but changing the string breaks the mapping.
 */
package com.briribex.cloud.retrofit.datacenter.v3.user.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class UserInfoData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
) {
    /**
     * The projects_count map and the project_count number are separate keys read into separate
     * properties, and timestamps stay as raw strings. usingVersion is the only property here
     * declared nullable.
     */
    data class Data(
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("account")
        val account: String,
        @SerializedName("folder_name_hash")
        val folderNameHash: String,
        @SerializedName("full_storage")
        val fullStorage: Long,
        @SerializedName("used_storage")
        val usedStorage: Long,
        @SerializedName("active")
        val active: Boolean,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("projects_count")
        val projectsCount: HashMap<String,Int>,
        @SerializedName("content_category_count")
        val contentCategoryCount: HashMap<String,Int>,
        @SerializedName("bucket_category_count")
        val bucketCategoryCount: HashMap<String,Int>,
        @SerializedName("storage_expired_at")
        val storageExpiredAt: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("using_version")
        val usingVersion: String?,
        @SerializedName("project_count")
        val projectCount: Int,
        @SerializedName("source_location")
        val sourceLocation: SourceLocation
    ) {
        /**
         * Holds nothing but the data_source object.
         */
        data class SourceLocation(
            @SerializedName("data_source")
            val dataSource: DataSource
        ) {
            /**
             * Each of the four sources has its own class even though all four share one shape, so
             * adding a source needs a new class and a new property here.
             */
            data class DataSource(
                @SerializedName("knote")
                val knote: Knote,
                @SerializedName("pdf_source")
                val pdfSource: PdfSource,
                @SerializedName("fax")
                val fax: Fax,
                @SerializedName("clipboard")
                val clipboard: Clipboard
            ) {
                /**
                 * Keeps a bucket name and a root path as strings, exactly as received.
                 */
                data class Knote(
                    @SerializedName("bucket")
                    val bucket: String,
                    @SerializedName("root_path")
                    val rootPath: String
                )

                /**
                 * Same two keys as Knote.
                 */
                data class PdfSource(
                    @SerializedName("bucket")
                    val bucket: String,
                    @SerializedName("root_path")
                    val rootPath: String
                )

                /**
                 * Same two keys as Knote.
                 */
                data class Fax(
                    @SerializedName("bucket")
                    val bucket: String,
                    @SerializedName("root_path")
                    val rootPath: String
                )

                /**
                 * Same two keys as Knote.
                 */
                data class Clipboard(
                    @SerializedName("bucket")
                    val bucket: String,
                    @SerializedName("root_path")
                    val rootPath: String
                )
            }
        }
    }
}
