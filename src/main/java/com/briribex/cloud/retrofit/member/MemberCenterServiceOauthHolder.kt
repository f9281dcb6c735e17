package com.briribex.cloud.retrofit.member

import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.retrofit.member.oauth.MemberCenterServiceOauth
import com.briribex.cloud.retrofit.member.oauth.body.RefreshTokenBody
import com.briribex.cloud.retrofit.member.oauth.body.RequireTokenBody
import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * Holder purpose:
 * There are two points that we have to do
 * 1. Replace each other in reasonable circumstance
 * 2. Create a single instance to avoid duplicating create for each time we use
 * @see MemberCenterServiceOauth
 */
class MemberCenterServiceOauthHolder(private val okHttpClient: OkHttpClient) : MemberCenterServiceOauth {

    /**
     * Compared by changeBaseUrl to skip a rebuild; starts as the V5 host, so switching to that
     * same host keeps the initial service.
     */
    private var baseUrl = ApiConstants.HOST_MEMBER_CENTER_V5 // For [refreshToken] and [requireToken]
    /**
     * Built without a base URL, so it takes the builder's default; every call goes to whichever
     * service was built last.
     */
    private var service: MemberCenterServiceOauth = KdanCloudService.buildMemberCenterServiceOauth(okHttpClient)

    /**
     * Rebuilds the service only when the URL really changes, and reuses the same OkHttpClient.
     * Calls already started keep the old service.
     */
    fun changeBaseUrl(baseUrl: String) {
        if (baseUrl == this.baseUrl) return
        this.baseUrl = baseUrl
        service = KdanCloudService.buildMemberCenterServiceOauth(baseUrl, okHttpClient)
    }

    override fun refreshToken(contentType: String, body: RefreshTokenBody): Observable<Response<OathTokenData>> {
        return service.refreshToken(contentType, body)
    }

    override fun requireToken(contentType: String, body: RequireTokenBody): Observable<Response<OathTokenData>> {
        return service.requireToken(contentType, body)
    }
}
