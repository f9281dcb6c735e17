/*
 * Declares a Retrofit GET for the v1 member-info endpoint that passes the token as a query
 * parameter and returns an RxJava Observable of the full Response, so the HTTP code is readable
 * beside the parsed body.
 */
package com.briribex.cloud.retrofit.member.v1

import com.briribex.cloud.retrofit.member.v1.data.MemberInfoData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberCenterServiceV1 {
    companion object {
        const val BASE_URL = "/api/v1/"
    }

    /**
     * Deprecated at ERROR level, so any Kotlin call fails to compile and points to
     * MemberCenterServiceV4::getMemberPrivateInfo.
     */
    @GET("member_info")
    @Deprecated(level = DeprecationLevel.ERROR, message = "", replaceWith = ReplaceWith("MemberCenterServiceV4::getMemberPrivateInfo"))
    fun getMemberInfo(@Query("access_token") accessToken: String): Observable<Response<MemberInfoData>>
}
