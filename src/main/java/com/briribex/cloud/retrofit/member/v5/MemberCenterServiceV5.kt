/*
 * Declares the v5 member endpoints as Retrofit suspend functions. Each call returns a Response
 * wrapping BaseApiResponse, so callers can read both the HTTP status and the decoded payload.
 * Authenticated calls take the full Authorization header value from the caller, which must supply
 * any prefix itself. JSON calls default Content-Type to application/json.
 */
package com.briribex.cloud.retrofit.member.v5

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MemberCenterServiceV5 {

    companion object {
        /**
         * Path prefix for this version; the endpoint paths below have no leading slash, so
         * Retrofit resolves them relative to the configured base URL.
         */
        const val BASE_URL = "/api/v5/"
    }

    /**
     * Takes no Authorization header, so it can be called before any login; on success the payload
     * is a UserInfo.
     */
    @POST("member/register")
    suspend fun register(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: RegisterRequestBody
    ): Response<BaseApiResponse<UserInfo>>

    /**
     * DELETE with no body, so only the Authorization header identifies the session being ended.
     */
    @DELETE("member/logout")
    suspend fun logout(
        @Header("Authorization") authorization: String
    ): Response<BaseApiResponse<String>>

    /**
     * POST without a body; the account to act on comes only from the Authorization header.
     */
    @POST("member/send_confirm")
    suspend fun sendConfirm(
        @Header("Authorization") authorization: String
    ): Response<BaseApiResponse<String>>

    @POST("member/forget_password")
    suspend fun forgetPassword(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ForgetPasswordRequestBody
    ): Response<BaseApiResponse<String>>

    /**
     * Shares the unauthenticated shape of register and returns UserInfo as well, so one handler
     * can treat sign-in and sign-up alike.
     */
    @POST("member/verification/third_party")
    suspend fun thirdPartySignInUp(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ThirdPartyRequestBody,
    ): Response<BaseApiResponse<UserInfo>>

    @GET("member_info/private")
    suspend fun getMemberPrivateInfo(
        @Header("Authorization") authorization: String
    ): Response<BaseApiResponse<UserInfo>>

    /**
     * Returns the updated UserInfo, so callers can refresh local state without a separate
     * getMemberPrivateInfo call.
     */
    @PUT("member_info/modify")
    suspend fun modifyMemberInfo(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ModifyMemberInfoRequestBody
    ): Response<BaseApiResponse<UserInfo>>


    /**
     * Passing null makes Retrofit leave the lang query parameter out of the URL entirely.
     */
    @GET("general/country_list")
    suspend fun getCountryList(
        @Query("lang") language: String? = null
    ): Response<BaseApiResponse<List<GetCountryListResponse>>>

    /**
     * Both values are sent as URL-encoded query parameters; the result comes back as a String
     * inside BaseApiResponse.
     */
    @GET("member_info/check_member")
    suspend fun isMemberExist(
        @Query("check_type") checkType: String,
        @Query("check_value") checkValue: String,
    ): Response<BaseApiResponse<String>>

    /**
     * The Content-Type header is sent even though a GET carries no body.
     */
    @GET("member_icon/default_icon_list")
    suspend fun getDefaultIconList(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String = "application/json"
    ): Response<BaseApiResponse<List<GetDefaultIconListResponse>>>

    /**
     * The contact to remove is named by the email query parameter, because this DELETE sends no
     * body.
     */
    @DELETE("contact_info/remove")
    suspend fun removeContact(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Query("email") email: String
    ): Response<BaseApiResponse<String>>

    @GET("contact_info/list")
    suspend fun getContactList(
        @Header("Authorization") authorization: String
    ): Response<BaseApiResponse<List<GetContactListResponse>>>

    @PUT("member_icon/set_default_icon")
    suspend fun setDefaultIcon(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: SetDefaultIconRequestBody
    ): Response<BaseApiResponse<String>>

    /**
     * Has no Content-Type parameter, because OkHttp takes the multipart type, including its
     * boundary, from the MultipartBody itself.
     */
    @POST("member_icon/upload_icon")
    suspend fun uploadIcon(
        @Header("Authorization") authorization: String,
        @Body body: MultipartBody,
    ): Response<BaseApiResponse<String>>

    /**
     * The consent flag travels as the JSON field value inside EdmConsentRequestBody.
     */
    @POST("member_info/edm_consent")
    suspend fun sendReceiveEdmConsent(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: EdmConsentRequestBody
    ): Response<BaseApiResponse<String>>

}
