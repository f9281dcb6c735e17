/*
 * Retrofit declarations for member endpoints, each a suspend call returning the parsed body as its
 * own data class. Every call sends the access token in the Authorization header and a Client
 * header that defaults to "android". The @GET paths are relative, so they resolve against the base
 * URL of whichever Retrofit instance creates this interface.
 */
package com.briribex.android.podsnote.service.notecenter.member

import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData
import com.briribex.android.podsnote.service.notecenter.member.data.GetTagListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetTotalListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetUserInfoData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MemberService {
    companion object {
        /**
         * The trailing slash matters if this is used in a Retrofit base URL, since relative paths
         * then append after "member/" instead of replacing that segment.
         */
        const val BASE_URL = "api/v1/member/"
    }

    /**
     * When noteType is null, Retrofit omits note_type from the query string entirely.
     */
    @GET("total_list")
    suspend fun getTotalList(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("note_type") noteType: String? = null
    ): GetTotalListData

    @GET("tag_list")
    suspend fun getTagList(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("note_type") noteType: String? = null
    ): GetTagListData

    /**
     * A null sourceType likewise drops source_type from the request.
     */
    @GET("recent_watch_log")
    suspend fun getRecentWatchLog(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("source_type") sourceType: String? = null
    ): GetRecentWatchLogData

    @GET("info")
    suspend fun getUserInfo(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
    ): GetUserInfoData
}
