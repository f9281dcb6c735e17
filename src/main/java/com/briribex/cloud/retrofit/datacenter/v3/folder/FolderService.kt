/*
 * Declares the Retrofit endpoints for folder operations: reading info, creating by name or by
 * path, updating, copying, moving, soft and hard deletion, restoring and syncing the folder
 * structure. Each call takes the Authorization value as a header and sends it unchanged. Each
 * returns an RxJava Observable, so Retrofit needs an RxJava call adapter and no request is sent
 * until subscription. Copy, move, delete, restore and hard delete each come in pairs that share a
 * path and differ only in sending one folder_id or a folder_id_list[] array, so the argument type
 * picks the form.
 */
package com.briribex.cloud.retrofit.datacenter.v3.folder

import com.briribex.cloud.retrofit.datacenter.v3.folder.body.CreateFolderByNameBody
import com.briribex.cloud.retrofit.datacenter.v3.folder.body.CreateFolderByPathBody
import com.briribex.cloud.retrofit.datacenter.v3.folder.body.SyncFolderBody
import com.briribex.cloud.retrofit.datacenter.v3.folder.body.UpdateFolderBody
import com.briribex.cloud.retrofit.datacenter.v3.folder.data.CreateFolderData
import com.briribex.cloud.retrofit.datacenter.v3.folder.data.DeleteFolderData
import com.briribex.cloud.retrofit.datacenter.v3.folder.data.FolderInfoData
import com.briribex.cloud.retrofit.datacenter.v3.folder.data.SyncFolderData
import com.briribex.cloud.retrofit.datacenter.v3.folder.data.UpdateFolderData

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

interface FolderService {

    /**
     * 取得資料夾資訊
     */
    @GET(".")
    fun getFolderInfo(@Header("Authorization") accessToken: String,
                      @Query("folder_id") folderId: Int?,
                      @Query("depth") depth: Int?,
                      @Query("category") category: String?,
                      @Query("app_series") appSeries: String?): Observable<FolderInfoData>

    /**
     * 創建資料夾
     */
    @POST(".")
    fun createFolder(@Header("Authorization") accessToken: String,
                     @Header("Content-Type") contentType: String,
                     @Body createFolderByNameBody: CreateFolderByNameBody): Observable<CreateFolderData>

    /**
     * 依照路徑創建資料夾
     */
    @POST("recursive_create")
    fun createFolder(@Header("Authorization") accessToken: String,
                     @Header("Content-Type") contentType: String,
                     @Body createFolderByPathBody: CreateFolderByPathBody): Observable<CreateFolderData>

    /**
     * 更新資料夾資訊
     */
    @PUT(".")
    fun updateFolder(@Header("Authorization") accessToken: String,
                     @Header("Content-Type") contentType: String,
                     @Body updateFolderBody: UpdateFolderBody): Observable<UpdateFolderData>

    /**
     * 複製資料夾到指定目標
     */
    @FormUrlEncoded
    @POST("copy")
    fun copyFolder(@Header("Authorization") accessToken: String,
                   @Field("parent_id") parentId: Int?,
                   @Field("folder_id") folderId: Int): Observable<FolderInfoData>

    /**
     * 複製多個資料夾到指定目標
     */
    @FormUrlEncoded
    @POST("copy")
    fun copyFolder(@Header("Authorization") accessToken: String,
                   @Field("parent_id") parentId: Int?,
                   @Field("folder_id_list[]") folderIdList: IntArray): Observable<FolderInfoData>

    /**
     * 資料夾移動至指定目標。
     */
    @FormUrlEncoded
    @PUT("move")
    fun moveFolder(@Header("Authorization") accessToken: String,
                   @Field("parent_id") parentId: Int?,
                   @Field("folder_id") folderId: Int): Observable<FolderInfoData>

    /**
     * 資料夾移動至指定目標。
     */
    @FormUrlEncoded
    @PUT("move")
    fun moveFolder(@Header("Authorization") accessToken: String,
                   @Field("parent_id") parentId: Int?,
                   @Field("folder_id_list[]") folderIdList: IntArray): Observable<FolderInfoData>

    /**
     * 刪除資料夾
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = ".", hasBody = true)
    fun deleteFolder(@Header("Authorization") accessToken: String,
                     @Field("folder_id") folderId: Int): Observable<DeleteFolderData>

    /**
     * 刪除資料夾
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = ".", hasBody = true)
    fun deleteFolder(@Header("Authorization") accessToken: String,
                     @Field("folder_id_list[]") folderIdList: IntArray): Observable<DeleteFolderData>

    /**
     * 還原資料夾
     */
    @FormUrlEncoded
    @PUT("restore")
    fun restoreFolder(@Header("Authorization") accessToken: String,
                    @Field("folder_id") folderId: Int): Observable<FolderInfoData>

    /**
     * 還原多項資料夾
     */
    @FormUrlEncoded
    @PUT("restore")
    fun restoreFolder(@Header("Authorization") accessToken: String,
                    @Field("folder_id_list[]") folderIdList: IntArray): Observable<FolderInfoData>

    /**
     * 永久刪除資料夾
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "hard_destroy", hasBody = true)
    fun hardDeleteFolder(@Header("Authorization") accessToken: String,
                         @Field("folder_id") folderId: Int): Observable<DeleteFolderData>

    /**
     * 永久刪除多項資料夾
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "hard_destroy", hasBody = true)
    fun hardDeleteFolder(@Header("Authorization") accessToken: String,
                         @Field("folder_id_list[]") folderIdList: IntArray): Observable<DeleteFolderData>

    /**
     * 同步架構
     */
    @PUT("sync_architecture")
    fun syncFolder(@Header("Authorization") accessToken: String,
                   @Header("Content-Type") contentType: String,
                   @Body syncFolderBody: SyncFolderBody): Observable<SyncFolderData>

    companion object {
        // The trailing slash matters because method paths resolve relative to it: "." maps to
        // api/v3/folders/ itself and "copy" to api/v3/folders/copy, while without the slash both
        // would replace the last segment and land under api/v3/.
        const val BASE_URL = "api/v3/folders/"
    }
}
