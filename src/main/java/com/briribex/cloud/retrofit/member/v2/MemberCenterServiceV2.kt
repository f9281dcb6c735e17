/*
 * Declares the version 2 member endpoints as a Retrofit interface, where each method maps to one
 * HTTP call on a path relative to the service base. Every argument goes out as a URL query
 * parameter, even for POST and PUT, so no request body is built. Each method returns an RxJava
 * Observable of a Retrofit Response, so non-2xx replies arrive as emitted values that callers must
 * check, while network and conversion failures reach onError. Every method is deprecated at ERROR
 * level, so Kotlin callers fail to compile and are pointed at a V4 method.
 */
package com.briribex.cloud.retrofit.member.v2

import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookBindingData
import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookRegisterData
import com.briribex.cloud.retrofit.member.v2.data.facebook.FacebookSignInData
import com.briribex.cloud.retrofit.member.v2.data.icon.GetDefaultIconInfoData
import com.briribex.cloud.retrofit.member.v2.data.icon.SetDefaultIconData
import com.briribex.cloud.retrofit.member.v2.data.icon.UploadIconPathData
import com.briribex.cloud.retrofit.member.v2.data.member.MemberRegisterData
import com.briribex.cloud.retrofit.member.v2.data.member.MemberSignInData
import com.briribex.cloud.retrofit.member.v2.data.modify.ModifyMemberInfoData
import com.briribex.cloud.retrofit.member.v2.data.modify.ResetPasswordData
import com.briribex.cloud.retrofit.member.v2.data.query.SendConfirmationInstructionsData

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Member center API, version 2.
 */
interface MemberCenterServiceV2 {
    companion object {
        /**
         * Relative path prefix for the endpoints below. Their paths have no leading slash, so URL
         * resolution appends them after this segment: /api/v2/ plus verification/sign_in_member
         * gives /api/v2/verification/sign_in_member. Without the trailing slash, resolution would
         * replace the v2 segment instead.
         */
        const val BASE_URL = "/api/v2/"
    }

    /**
     * DeprecationLevel.ERROR makes any Kotlin call to this method a compile error, and the
     * ReplaceWith expression is offered as the substitute. Every method in this interface carries
     * the same level.
     */
    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::bindingThirdParty"),
            level = DeprecationLevel.ERROR)
    @POST("verification/facebook_binding")
    fun facebookBinding(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("access_token") accessToken: String,
            @Query("facebook_token ") facebookToken: String
    ): Observable<Response<FacebookBindingData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::thirdPartySignInUp"),
            level = DeprecationLevel.ERROR)
    @POST("verification/facebook_sign_up")
    fun facebookRegister(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("username") username: String,
            @Query("name") name: String? = null,
            @Query("email") email: String? = null,
            @Query("facebook_token ") facebookToken: String
    ): Observable<Response<FacebookRegisterData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::thirdPartySignInUp"),
            level = DeprecationLevel.ERROR)
    /**
     * The token is the only member credential here; no username or password is sent besides the
     * client pair.
     */
    @POST("verification/facebook_sign_in")
    fun facebookSignIn(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("facebook_token ") facebookToken: String
    ): Observable<Response<FacebookSignInData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("??"),
            level = DeprecationLevel.ERROR)
    /**
     * The only endpoint in this interface with no parameters, so the request carries neither the
     * client pair nor an access token.
     */
    @GET("user_icon/default_icon_info")
    fun getDefaultIconInfo() : Observable<Response<GetDefaultIconInfoData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::getUploadLink"),
            level = DeprecationLevel.ERROR)
    @GET("user_icon/upload_path")
    fun getUploadIconPath(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("access_token") accessToken: String,
            @Query("file_format") fileFormat: String
    ) : Observable<Response<UploadIconPathData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::register / MemberCenterServiceV4::thirdPartySignInUp"),
            level = DeprecationLevel.ERROR)
    /**
     * name and email have non-null defaults, so they are always included in the query, while
     * facebook_token and reg_source default to null and are dropped when not given. password and
     * password_confirm are forwarded as given; nothing here compares them.
     */
    @POST("verification/register_member")
    fun memberRegister(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("username") username: String,
            @Query("password") password: String,
            @Query("password_confirm") passwordConfirm: String,
            @Query("name") name: String = "",
            @Query("email") email: String = "",
            @Query("facebook_token ") facebookToken: String? = null,
            @Query("reg_source") registerSource: String? = null
    ): Observable<Response<MemberRegisterData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::getMemberPrivateInfo"),
            level = DeprecationLevel.ERROR)
    /**
     * The mock class answers this call with a fixed body that carries an access token and a
     * refresh token.
     */
    @POST("verification/sign_in_member")
    fun memberSignIn(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("username") username: String,
            @Query("password") password: String
    ): Observable<Response<MemberSignInData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::modifyMemberInfo"),
            level = DeprecationLevel.ERROR)
    /**
     * Unlike most endpoints here, it carries only the access_token and no client_id or
     * client_secret. Each optional field left null is omitted, so a call can change just one of
     * name, display_name or email.
     */
    @POST("verification/member_info")
    fun modifyMemberInfo(
            @Query("access_token") accessToken: String,
            @Query("name") name: String? = null,
            @Query("display_name") displayName: String? = null,
            @Query("email") email: String? = null
    ): Observable<Response<ModifyMemberInfoData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::forgetPassword"),
            level = DeprecationLevel.ERROR)
    /**
     * The member is identified by username alone, with no access token.
     */
    @POST("verification/send_forgot_password_instructions")
    fun resetPassword(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("username") username: String
    ): Observable<Response<ResetPasswordData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith("MemberCenterServiceV4::sendConfirm"),
            level = DeprecationLevel.ERROR)
    @POST("verification/send_confirmation_instructions")
    fun sendConfirmationInstructions(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("access_token") accessToken: String
    ): Observable<Response<SendConfirmationInstructionsData>>

    @Deprecated(
            message = "",
            replaceWith = ReplaceWith(
                    expression = "MemberCenterServiceV4::setDefaultIcon"
            ),
            level = DeprecationLevel.ERROR)
    /**
     * The only PUT in this interface. iconDefaultId is sent as icon_default_id, the same key that
     * appears under icon_info in the sign-in mock's body.
     */
    @PUT("user_icon/set_default_icon")
    fun setDefaultIcon(
            @Query("client_id") clientId: String,
            @Query("client_secret") clientSecret: String,
            @Query("access_token") accessToken: String,
            @Query("icon_default_id") iconDefaultId: String
    ) : Observable<Response<SetDefaultIconData>>

}
