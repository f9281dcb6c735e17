/*
 * Declares Retrofit GET calls for user account data. Each call sends the caller's token string
 * unchanged as the Authorization header and returns an RxJava Observable. Typed results are parsed
 * by the configured converter, while ResponseBody results are left for the caller to read and
 * close.
 */
package com.briribex.cloud.retrofit.datacenter.v3.user

import com.briribex.cloud.retrofit.datacenter.v3.user.data.SearchUserData
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserCredentialData
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserInfoData
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserService {
    companion object {
        /**
         * The trailing slash keeps relative paths such as search appended after users/ rather than
         * replacing that segment.
         */
        const val BASE_URL = "api/v3/users/"
    }

    @GET(".")
    fun getUserInfo(
        @Header("Authorization") accessToken: String
    ): Observable<UserInfoData>

    @GET("recent_logs")
    fun getUserRecentLogs(
        @Header("Authorization") accessToken: String
    ): Observable<ResponseBody>

    @GET("search")
    fun searchUser(
        @Header("Authorization") accessToken: String,
        @Query("search_string") searchText: String
    ): Observable<SearchUserData>

    @GET("share_folders")
    fun getUserShareFolders(
        @Header("Authorization") accessToken: String
    ): Observable<ResponseBody>

    @GET("team_list")
    fun getUserTeamList(
        @Header("Authorization") accessToken: String
    ): Observable<ResponseBody>

    @GET("credential")
    fun getUserCredential(
        @Header("Authorization") accessToken: String
    ): Observable<UserCredentialData>

}
