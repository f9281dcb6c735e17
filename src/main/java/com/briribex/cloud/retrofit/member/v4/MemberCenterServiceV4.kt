/*
 * Declares the Retrofit endpoints of the version-4 member API, each returning an RxJava Observable
 * that sends its HTTP request when subscribed and emits the whole Response. Non-2xx replies still
 * arrive as a Response whose isSuccessful() is false, with the error body left for the caller to
 * read; onError carries only transport or parsing failures. Endpoint paths have no leading slash
 * and resolve under the path of the Retrofit instance's base URL, whose path part is the companion
 * constant. The interface holds no shared state, so every token-protected call takes the access
 * token as an explicit Authorization argument on each request.
 */
package com.briribex.cloud.retrofit.member.v4

import com.briribex.cloud.retrofit.member.v4.body.contact.SetupContactBody
import com.briribex.cloud.retrofit.member.v4.body.icon.SetCustomIconBody
import com.briribex.cloud.retrofit.member.v4.body.icon.SetDefaultIconBody
import com.briribex.cloud.retrofit.member.v4.body.info.BindingThirdPartyBody
import com.briribex.cloud.retrofit.member.v4.body.info.GetMemberPrivateInfoBody
import com.briribex.cloud.retrofit.member.v4.body.info.ModifyMemberInfoBody
import com.briribex.cloud.retrofit.member.v4.body.invite.AcceptInviteBody
import com.briribex.cloud.retrofit.member.v4.body.setup.ForgetPasswordBody
import com.briribex.cloud.retrofit.member.v4.body.setup.RegisterBody
import com.briribex.cloud.retrofit.member.v4.body.verification.ThirdPartySignInUpBody
import com.briribex.cloud.retrofit.member.v4.data.contact.GetContactDetailData
import com.briribex.cloud.retrofit.member.v4.data.contact.GetContactListData
import com.briribex.cloud.retrofit.member.v4.data.contact.RemoveContactData
import com.briribex.cloud.retrofit.member.v4.data.contact.SetupContactData
import com.briribex.cloud.retrofit.member.v4.data.general.GetCountryListData
import com.briribex.cloud.retrofit.member.v4.data.icon.GetDefaultIconListData
import com.briribex.cloud.retrofit.member.v4.data.icon.GetUploadLinkData
import com.briribex.cloud.retrofit.member.v4.data.icon.SetCustomIconData
import com.briribex.cloud.retrofit.member.v4.data.icon.SetDefaultIconData
import com.briribex.cloud.retrofit.member.v4.data.info.BindingThirdPartyData
import com.briribex.cloud.retrofit.member.v4.data.info.IsMemberExistData
import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData
import com.briribex.cloud.retrofit.member.v4.data.info.MemberPublicInfoData
import com.briribex.cloud.retrofit.member.v4.data.info.UnLinkThirdPartyData
import com.briribex.cloud.retrofit.member.v4.data.invite.AcceptInviteData
import com.briribex.cloud.retrofit.member.v4.data.setup.ForgetPasswordData
import com.briribex.cloud.retrofit.member.v4.data.setup.LogoutData
import com.briribex.cloud.retrofit.member.v4.data.setup.RegisterData
import com.briribex.cloud.retrofit.member.v4.data.setup.SendConfirmData

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MemberCenterServiceV4 {

    // region GET
    /**
     * 取得個人訊息列表
     * @return 個人資料
     */
    @GET("member_info/private")
    fun getMemberPrivateInfo(
        @Header("Authorization") accessToken: String
    ): Observable<Response<MemberPrivateInfoData>>

    /**
     * （第三方登入用途）取得個人訊息列表
     * @param body 用password登入時所需的body
     * @return 個人資料
     */
    @POST("member_info/auth")
    fun getMemberPrivateInfo(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: GetMemberPrivateInfoBody
    ): Observable<Response<MemberPrivateInfoData>>

    /**
     * 會員相關的資訊（公開）
     * @return 會員基本資料
     */
    @GET("member_info/public")
    fun getMemberPublicInfo(
        @Query("uuid") uuid: String
    ): Observable<Response<MemberPublicInfoData>>

    /**
     * 取得預設的頭像清單
     * @return 頭像清單
     */
    @GET("member_icon/default_icon_list")
    fun getDefaultIconList(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json"
    ): Observable<Response<GetDefaultIconListData>>

    /**
     * 取得國家列表
     * @param language zh_tw/en
     * @return 國家列表
     */
    @GET("general/country_list")
    fun getCountryList(
        @Query("lang") language: String? = null
    ): Observable<Response<GetCountryListData>>

    /**
     * 取得聯絡人（包含自己）詳細資料
     * @param email 欲查詢的 email
     * @return 聯絡人詳細資料
     */
    @GET("contact_info/detail")
    fun getContactDetail(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Query("email") email: String
    ): Observable<Response<GetContactDetailData>>

    /**
     * 取得聯絡人（包含自己）列表
     * @return 聯絡人詳細資料
     */
    @GET("contact_info/list")
    fun getContactList(
        @Header("Authorization") accessToken: String
    ): Observable<Response<GetContactListData>>

    /**
     * 取得上傳自訂頭像的網址
     * @return 上傳網址
     */
    @GET("member_icon/upload_link")
    fun getUploadLink(
        @Header("Authorization") accessToken: String,
        @Query("img_format") imgFormat: String? = null
    ): Observable<Response<GetUploadLinkData>>

    /**
     * 會員是否存在資訊
     * @param checkType uuid OR email
     * @return 是否有此會員
     */
    @GET("member_info/check_member")
    fun isMemberExist(
        @Query("check_type") checkType: String,
        @Query("check_value") checkValue: String
    ): Observable<Response<IsMemberExistData>>
    // endregion GET

    // region PUT
    /**
     * 更新會員資訊
     * @param body 需要更新的欄位
     * @return 個人資料
     */
    @PUT("member_info/modify")
    fun modifyMemberInfo(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ModifyMemberInfoBody
    ): Observable<Response<MemberPrivateInfoData>>

    /**
     * 更新系統預設頭像
     * @param body 需要更新頭像的欄位
     * @return 個人資料
     */
    @PUT("member_icon/set_default_icon")
    fun setDefaultIcon(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: SetDefaultIconBody
    ): Observable<Response<SetDefaultIconData>>
    // endregion PUT

    // region POST
    /**
     * 註冊信箱
     * @param body 註冊資料
     * @return email 等
     */
    @POST("member/register")
    fun register(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: RegisterBody
    ): Observable<Response<RegisterData>>

    /**
     * 重發驗證信
     * @return 確認訊息
     */
    @POST("member/send_confirm")
    fun sendConfirm(
        @Header("Authorization") accessToken: String
    ): Observable<Response<SendConfirmData>>

    /**
     * 忘記密碼
     * @param body 重設密碼資訊
     * @return 確認訊息
     */
    @POST("member/forget_password")
    fun forgetPassword(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ForgetPasswordBody
    ): Observable<Response<ForgetPasswordData>>

    /**
     * 第三方登入
     * @param body 第三方登入資訊
     * @return email 等
     */
    @POST("member/verification/third_party")
    fun thirdPartySignInUp(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ThirdPartySignInUpBody
    ): Observable<Response<RegisterData>>

    /**
     * 接受邀請
     * @param body 要接受的邀請資料
     * @return 確認訊息
     */
    @POST("member/invite/accept")
    fun acceptInvite(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: AcceptInviteBody
    ): Observable<Response<AcceptInviteData>>

    /**
     * 設定聯絡人（包含自己）
     * @param body 聯絡人資料 + 是否要設定聯絡人給自己
     * @return 新增的聯絡人列表
     */
    @POST("contact_info/setup")
    fun setupContact(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: SetupContactBody
    ): Observable<Response<SetupContactData>>

    /**
     * 登出
     * @return 確認訊息
     */
    @DELETE("member/logout")
    fun logout(
        @Header("Authorization") accessToken: String
    ): Observable<Response<LogoutData>>

    //region - 綁定第三帳平台 -
    /**
     * 將本地會員綁定第三方平台
     * @return snsToken 等
     */
    @POST("member_info/binding_third_party")
    fun bindingThirdParty(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: BindingThirdPartyBody
    ): Observable<Response<BindingThirdPartyData>>

    /**
     * 將綁定於會員帳號的第三方平台取消關聯
     * @param provider 欲取消的第三方登入平台
     * @return 確認訊息
     */
    @DELETE("member_info/unlink_third_party")
    fun unlinkThirdParty(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Query("provider") provider: String
    ): Observable<Response<UnLinkThirdPartyData>>
    //endregion - 綁定第三帳平台 -
    // endregion POST

    // region DELETE
    /**
     * 刪除聯絡人（包含自己）
     * @param email 欲刪除的 email
     * @return 刪除的聯絡人列表
     */
    @DELETE("contact_info/remove")
    fun removeContact(
        @Header("Authorization") accessToken: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Query("email") email: String
    ): Observable<Response<RemoveContactData>>
    // endregion DELETE

    companion object {
        // Holds only a path, with no scheme or host, so it must be joined after a scheme and host
        // before Retrofit can take it as a base URL. The trailing slash matters: with a host root
        // R, the base R/api/v4/ makes "member/logout" resolve to R/api/v4/member/logout. Without
        // that slash, the final segment "v4" would be replaced, giving R/api/member/logout. Adding
        // a leading slash to an endpoint path would drop /api/v4 as well.
        const val BASE_URL = "/api/v4/"
    }

    /**
     * Unlike its neighbours, this method declares no relative path, no Authorization header and no
     * Content-Type parameter. Its only input is the SetCustomIconBody, which the Retrofit
     * converter serializes into the POST body, and the reply is parsed as SetCustomIconData.
     */
    @POST
    fun updateCustomAvatar(
        @Body body: SetCustomIconBody
    ): Observable<Response<SetCustomIconData>>
}
