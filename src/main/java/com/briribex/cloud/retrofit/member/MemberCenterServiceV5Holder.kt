/*
 * Wraps a MemberCenterServiceV5 and forwards each call to it, so the wrapped service can be
 * rebuilt for another host without callers replacing their reference. changeBaseUrl compares the
 * new host with the tracked one and rebuilds through KdanCloudService only when they differ. The
 * methods are suspend functions returning Retrofit Responses that carry BaseApiResponse payloads,
 * so callers must run them in a coroutine. Every forwarder passes its arguments through unchanged
 * except forgetPassword, which drops contentType.
 */
package com.briribex.cloud.retrofit.member

import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.retrofit.member.v5.MemberCenterServiceV5
import com.briribex.cloud.retrofit.member.v5.request.info.edm.EdmConsentRequestBody
import com.briribex.cloud.retrofit.member.v5.request.info.membericon.SetDefaultIconRequestBody
import com.briribex.cloud.retrofit.member.v5.request.info.memberinfo.ModifyMemberInfoRequestBody
import com.briribex.cloud.retrofit.member.v5.request.member.basic.ForgetPasswordRequestBody
import com.briribex.cloud.retrofit.member.v5.request.member.basic.RegisterRequestBody
import com.briribex.cloud.retrofit.member.v5.request.member.verification.ThirdPartyRequestBody
import com.briribex.cloud.retrofit.member.v5.response.BaseApiResponse
import com.briribex.cloud.retrofit.member.v5.response.common.UserInfo
import com.briribex.cloud.retrofit.member.v5.response.general.GetCountryListResponse
import com.briribex.cloud.retrofit.member.v5.response.info.contactinfo.GetContactListResponse
import com.briribex.cloud.retrofit.member.v5.response.info.membericon.GetDefaultIconListResponse
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * Holder purpose:
 * There are two points that we have to do
 * 1. Replace each other in reasonable circumstance
 * 2. Create a single instance to avoid duplicating create for each time we use
 * @see MemberCenterServiceV5
 */
class MemberCenterServiceV5Holder(private val okHttpClient: OkHttpClient) : MemberCenterServiceV5 {

    /**
     * Holds the host of the current service and is read only by changeBaseUrl's equality check.
     */
    private var baseUrl = ApiConstants.HOST_MEMBER_CENTER_V5
    /**
     * Built with the no-URL overload, and since baseUrl starts at HOST_MEMBER_CENTER_V5, passing
     * that constant to changeBaseUrl leaves this instance in place.
     */
    private var service: MemberCenterServiceV5 = KdanCloudService.buildMemberCenterServiceV5(okHttpClient)

    fun changeBaseUrl(baseUrl: String) {
        // The same host string returns early, so repeated calls with one URL build the service
        // once.
        if (baseUrl == this.baseUrl) return
        this.baseUrl = baseUrl
        // Later calls on this holder go to the rebuilt service, which shares the same
        // OkHttpClient.
        service = KdanCloudService.buildMemberCenterServiceV5(baseUrl, okHttpClient)
    }

    /**
     * Suspends until the wrapped call completes and returns its Response directly, with no
     * Observable involved.
     */
    override suspend fun register(
        contentType: String,
        body: RegisterRequestBody
    ): Response<BaseApiResponse<UserInfo>> {
        return service.register(contentType, body)
    }

    override suspend fun logout(
        authorization: String
    ): Response<BaseApiResponse<String>> {
        return service.logout(authorization)
    }

    override suspend fun forgetPassword(
        contentType: String,
        body: ForgetPasswordRequestBody
    ): Response<BaseApiResponse<String>> {
        // The caller's contentType is not passed on: body is given by name, so the default that
        // MemberCenterServiceV5 declares for contentType applies instead.
        return service.forgetPassword(body = body)
    }

    override suspend fun sendConfirm(
        authorization: String,
    ): Response<BaseApiResponse<String>> {
        return service.sendConfirm(authorization)
    }

    override suspend fun thirdPartySignInUp(
        contentType: String,
        body: ThirdPartyRequestBody
    ): Response<BaseApiResponse<UserInfo>> {
        return service.thirdPartySignInUp(contentType, body)
    }

    /**
     * The payload here is a list wrapped in BaseApiResponse.
     */
    override suspend fun getContactList(authorization: String): Response<BaseApiResponse<List<GetContactListResponse>>> {
        return service.getContactList(authorization)
    }

    override suspend fun removeContact(
        authorization: String,
        contentType: String,
        email: String,
    ): Response<BaseApiResponse<String>> {
        return service.removeContact(authorization, contentType, email)
    }

    /**
     * The caller builds the OkHttp MultipartBody, and the holder forwards it unchanged.
     */
    override suspend fun uploadIcon(
        authorization: String,
        body: MultipartBody,
    ): Response<BaseApiResponse<String>> {
        return service.uploadIcon(authorization, body)
    }

    override suspend fun setDefaultIcon(
        authorization: String,
        contentType: String,
        body: SetDefaultIconRequestBody
    ): Response<BaseApiResponse<String>> {
        return service.setDefaultIcon(authorization, contentType, body)
    }

    override suspend fun getDefaultIconList(
        authorization: String,
        contentType: String,
    ): Response<BaseApiResponse<List<GetDefaultIconListResponse>>> {
        return service.getDefaultIconList(authorization, contentType)
    }

    override suspend fun getMemberPrivateInfo(authorization: String): Response<BaseApiResponse<UserInfo>> {
        return service.getMemberPrivateInfo(authorization)
    }

    override suspend fun modifyMemberInfo(
        authorization: String,
        contentType: String,
        body: ModifyMemberInfoRequestBody
    ): Response<BaseApiResponse<UserInfo>> {
        return service.modifyMemberInfo(authorization, contentType, body)
    }

    override suspend fun isMemberExist(
        checkType: String,
        checkValue: String
    ): Response<BaseApiResponse<String>> {
        return service.isMemberExist(checkType, checkValue)
    }

    override suspend fun sendReceiveEdmConsent(
        authorization: String,
        contentType: String,
        body: EdmConsentRequestBody,
    ): Response<BaseApiResponse<String>> {
        return service.sendReceiveEdmConsent(authorization, contentType, body)
    }

    /**
     * language may be null and is forwarded as given.
     */
    override suspend fun getCountryList(
        language: String?
    ): Response<BaseApiResponse<List<GetCountryListResponse>>> {
        return service.getCountryList(language)
    }
}
