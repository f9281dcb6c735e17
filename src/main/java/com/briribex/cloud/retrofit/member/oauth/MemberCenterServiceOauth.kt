/*
 * Retrofit interface for the OAuth token endpoint: both calls POST JSON to the same relative path
 * "token" and differ only in body type, each emitting the whole Response in an RxJava Observable
 * so callers see HTTP status beside the parsed OathTokenData.
 */
package com.briribex.cloud.retrofit.member.oauth

import com.briribex.cloud.retrofit.member.oauth.body.RefreshTokenBody
import com.briribex.cloud.retrofit.member.oauth.body.RequireTokenBody
import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MemberCenterServiceOauth {
    @POST("token")
    fun requireToken(
            @Header("Content-Type") contentType: String = "application/json",
            @Body body: RequireTokenBody
    ): Observable<Response<OathTokenData>>

    @POST("token")
    fun refreshToken(
            @Header("Content-Type") contentType: String = "application/json",
            @Body body: RefreshTokenBody
    ): Observable<Response<OathTokenData>>

    companion object {
        // With a base URL ending in this path, "token" resolves to /oauth/token; the trailing
        // slash keeps the last segment from being replaced.
        const val BASE_URL = "/oauth/"
    }
}
