/*
 * Declares the Retrofit endpoints for file objects under one common path: getting info, data
 * source, download and preview links, and credentials; copying, moving, deleting, restoring,
 * updating name and parent, syncing, and creating upload missions. Every call except
 * getFilePreviewInfo passes the caller's token verbatim as the Authorization header, and each
 * returns an RxJava Observable. Operations on several objects come as overloads that send
 * object_id_list[] instead of a single object_id. Paths are relative, so the Retrofit instance's
 * base URL decides the host.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file

import com.briribex.cloud.retrofit.datacenter.v3.file.body.SyncFileBody
import com.briribex.cloud.retrofit.datacenter.v3.file.body.UploadMissionBody
import com.briribex.cloud.retrofit.datacenter.v3.file.data.CleanDeleteFileData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.DataSourceUrlData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileCredentialData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileDownloadUrlData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileInfoData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FileListAtCloudData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FilePreviewInfoData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.FilePreviewTokenData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.MutiFileInfoData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.SyncFileData
import com.briribex.cloud.retrofit.datacenter.v3.file.data.UploadMissionData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface FileService {
    companion object {
        /**
         * As a base path it needs the trailing slash, so that relative paths such as list and .
         * resolve beneath file_objects/; without the slash they would replace its last segment.
         */
        const val BASE_URL = "api/v3/file_objects/"
    }

    /**
     * Retrofit adds one object_id_list[] query parameter per array element, so ids 3 and 7 become
     * two parameters and an empty array sends none; a null objectState, category or appSeries is
     * left out of the URL.
     */
    @GET("list")
    fun getFileInfo(
        @Header("Authorization") accessToken: String,
        @Query("object_type") objectType: String,
        @Query("object_state") objectState: String?,
        @Query("object_id_list[]") objectIdList: IntArray,
        @Query("category") category: String?,
        @Query("app_series") appSeries: String?
    ): Observable<MutiFileInfoData>

    /**
     * The path . resolves to the base path itself, so this single-object GET uses the same URL as
     * deleteFile and updateFile, differing only in HTTP method.
     */
    @GET(".")
    fun getFileInfo(
        @Header("Authorization") accessToken: String,
        @Query("object_type") objectType: String,
        @Query("object_id") objectId: Int
    ): Observable<FileInfoData>

    @GET("data_source_url")
    fun getDataSourceUrl(
        @Header("Authorization") accessToken: String,
        @Query("object_id") objectId: Int
    ): Observable<DataSourceUrlData>

    @GET("download_url")
    fun getFileDownloadUrl(
        @Header("Authorization") accessToken: String,
        @Query("object_id") objectId: Int,
        @Query("object_type") objectType: String
    ): Observable<FileDownloadUrlData>

    @GET("preview_token")
    fun getFilePreviewToken(
        @Header("Authorization") accessToken: String,
        @Query("object_id") objectId: Int,
        @Query("object_type") objectType: String
    ): Observable<FilePreviewTokenData>

    /**
     * This is the only call without an Authorization header; it sends just the token query
     * parameter, such as a value obtained from getFilePreviewToken.
     */
    @GET("preview_info")
    fun getFilePreviewInfo(
        @Query("token") previewToken: String
    ): Observable<FilePreviewInfoData>

    @FormUrlEncoded
    @POST("copy")
    fun copyFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id_list[]") objectIdList: IntArray,
        @Field("parent_id") parentId: Int
    ): Observable<MutiFileInfoData>

    /**
     * Uses the same endpoint as the list form but sends one object_id field; Kotlin picks the
     * overload by whether an Int or an IntArray is passed.
     */
    @FormUrlEncoded
    @POST("copy")
    fun copyFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id") objectId: Int,
        @Field("parent_id") parentId: Int
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = ".", hasBody = true)
    fun deleteFile(
        @Header("Authorization") accessToken: String,
        @Field("object_id_list[]") objectIdList: IntArray,
        @Field("object_type") objectType: String
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = ".", hasBody = true)
    fun deleteFile(
        @Header("Authorization") accessToken: String,
        @Field("object_id") objectId: Int,
        @Field("object_type") objectType: String
    ): Observable<MutiFileInfoData>

    /**
     * Sends only the Authorization header; no object ids or form fields are attached.
     */
    @HTTP(method = "DELETE", path = "clean", hasBody = true)
    fun cleanDeleteFile(
        @Header("Authorization") accessToken: String
    ): Observable<CleanDeleteFileData>

    /**
     * Uses the hard_destroy path instead of the plain DELETE on ., with the same form-encoded body
     * shape.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "hard_destroy", hasBody = true)
    fun hardDeleteFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id_list[]") objectIdList: IntArray
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "hard_destroy", hasBody = true)
    fun hardDeleteFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id") objectId: Int
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @PUT("move")
    fun moveFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id_list[]") objectIdList: IntArray,
        @Field("parent_id") parentId: Int
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @PUT("move")
    fun moveFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id") objectId: Int,
        @Field("parent_id") parentId: Int
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @PUT("restore")
    fun restoreFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id_list[]") objectIdList: IntArray
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @PUT("restore")
    fun restoreFile(
        @Header("Authorization") accessToken: String,
        @Field("object_type") objectType: String,
        @Field("object_id") objectId: Int
    ): Observable<MutiFileInfoData>

    @FormUrlEncoded
    @PUT(".")
    fun updateFile(
        @Header("Authorization") accessToken: String,
        @Field("object_id") objectId: Int,
        @Field("project_name") projectName: String,
        @Field("parent_id") parentId: Int?
    ): Observable<FileInfoData>

    /**
     * Here objectId is a String, as in getFileCredential, while the other calls take an Int.
     */
    @GET("project_file_list")
    fun getFileListAtCloud(
        @Header("Authorization") accessToken: String,
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: String
    ): Observable<FileListAtCloudData>

    /**
     * The Retrofit converter serializes the body, and the Content-Type argument overrides that
     * body's media type; a malformed value makes Retrofit throw while building the request.
     */
    @PUT("sync_architecture")
    fun syncFile(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String,
        @Body syncFileBody: SyncFileBody
    ): Observable<SyncFileData>

    /**
     * Uses the same header handling as syncFile: the caller supplies Content-Type, and the
     * converter writes uploadMissionBody as the POST body.
     */
    @POST("upload_mission")
    fun createUploadFileMission(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String,
        @Body uploadMissionBody: UploadMissionBody
    ): Observable<UploadMissionData>

    @GET("file_credential")
    fun getFileCredential(
        @Header("Authorization") accessToken: String,
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: String
    ): Observable<FileCredentialData>
}
