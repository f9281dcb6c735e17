/*
 * Declares the Retrofit endpoints for share links: reading one link by its url_token, paging
 * through links, creating a link, deleting it, changing its status, looking up the folder behind a
 * token and asking for a folder download for an email address. Each call returns an RxJava
 * Observable that emits the Gson-parsed response, so no request goes out until something
 * subscribes. The access token is passed in as an Authorization header on every call except
 * getFolderToken. The url_token identifies the link in the read, delete, update, folder and
 * download calls.
 */
package com.briribex.cloud.retrofit.datacenter.v3.share

import com.briribex.cloud.retrofit.datacenter.v3.share.body.CreateShareLinkBody
import com.briribex.cloud.retrofit.datacenter.v3.share.data.CreateShareLinkData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.DeleteShareLinkData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.DownloadLinkData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.FolderTokenData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.ShareLinkData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.ShareLinkListData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.ShareLinkPageListData
import com.briribex.cloud.retrofit.datacenter.v3.share.data.UpdateShareLinkData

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

interface ShareLinkService {

    companion object {
        /**
         * The trailing slash matters: resolving against a base without it would replace
         * share_links instead of appending to it, so "list" would land on api/v3/list.
         */
        const val BASE_URL = "api/v3/share_links/"
    }

    // GET /api/v3/share_links
    @GET(".")
    fun getShareLinkInfo(
        @Header("Authorization") accessToken: String?,
        @Query("url_token") urlToken: String?
    ): Observable<ShareLinkData?>?

    // GET /api/v3/share_links/list
    @GET("list")
    fun getShareLinkList(
        @Header("Authorization") accessToken: String?,
        @Query("page") page: Int?
    ): Observable<ShareLinkListData?>?

    @GET("page_list")
    fun getShareLinkPageList(
        @Header("Authorization") accessToken: String?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Observable<ShareLinkPageListData?>?

    // POST /api/v3/share_links
    @POST(".")
    fun createShareLink(
        @Header("Authorization") accessToken: String?,
        @Header("Content-Type") contentType: String?,
        @Body createShareLinkBody: CreateShareLinkBody?
    ): Observable<CreateShareLinkData?>?

    // DELETE
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = ".", hasBody = true)
    fun deleteShareLink(
        @Header("Authorization") accessToken: String?,
        @Field("url_token") urlToken: String?
    ): Observable<DeleteShareLinkData?>?
    // PUT /api/v3/share_links/
    @PUT(".")
    @FormUrlEncoded
    fun updateShareLink(
        @Header("Authorization") accessToken: String?,
        @Field("url_token") urlToken: String?,
        @Field("status") status: String?
    ): Observable<UpdateShareLinkData?>?

    //GET /api/v3/share_links/folder_token
    @GET("folder_token")
    fun getFolderToken(@Query("url_token") urlToken: String?): Observable<FolderTokenData?>?

    //POST /api/v3/share_links/download_folder
    @FormUrlEncoded
    @POST("download_folder")
    fun getDownloadLink(
        @Header("Authorization") accessToken: String?,
        @Field("url_token") urlToken: String?,
        @Field("email") email: String?
    ): Observable<DownloadLinkData?>?

}
