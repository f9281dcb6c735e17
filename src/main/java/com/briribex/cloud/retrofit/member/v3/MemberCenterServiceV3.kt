/*
 * Declares two Retrofit POST endpoints that send client credentials and arguments as URL query
 * parameters and return an Observable of the raw Response, exposing the HTTP status alongside the
 * parsed data. Deprecation at ERROR level makes Kotlin calls fail to compile, pointing to v4
 * replacements.
 */
package com.briribex.cloud.retrofit.member.v3

import com.briribex.cloud.retrofit.member.v3.data.IsEmailExistData
import com.briribex.cloud.retrofit.member.v3.data.ThirdPartySignInUpData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Member center v3 endpoints, superseded by the v4 service.
 */
interface MemberCenterServiceV3 {

    companion object {
        /**
         * Base path of the v3 API.
         */
        const val BASE_URL = "/api/v3/"
    }

    @kotlin.Deprecated("",
            ReplaceWith(expression = "MemberCenterServiceV4::isMemberExist"),
            level = DeprecationLevel.ERROR)
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL.
     */
    @POST("verification/email_existed")
    fun isEmailExist(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("email") email: String
    ): Observable<Response<IsEmailExistData>>

    @kotlin.Deprecated("",
            ReplaceWith(expression = "MemberCenterServiceV4::thirdPartySignInUp"),
            DeprecationLevel.ERROR)
    /**
     * Retrofit leaves out a query parameter whose value is null, so the defaulted email and
     * password are sent only when given.
     */
    @POST("verification/through_omniauth")
    fun thirdPartySignInUp(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("provider") provider: String,
            @Query("omniauth_token") omniauthToken: String,
            @Query("email") email: String? = null,
            @Query("password") password: String? = null
    ): Observable<Response<ThirdPartySignInUpData>>
}
