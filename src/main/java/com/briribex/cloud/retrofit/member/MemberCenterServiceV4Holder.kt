/*
 * Wraps a MemberCenterServiceV4 built by KdanCloudService and forwards every interface call to it
 * unchanged, so callers keep one holder while the wrapped service can be swapped. The holder
 * starts against ApiConstants.HOST_MEMBER_CENTER_V4, and changeBaseUrl rebuilds the wrapped
 * service for a new host, doing nothing when the host is the same. Each forwarder returns the
 * service's RxJava Observable of a Retrofit Response directly, so subscription, threading and
 * error handling stay with the caller. Calls made after changeBaseUrl use the new service, while
 * Observables obtained earlier still belong to the service that created them.
 */
package com.briribex.cloud.retrofit.member

import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.retrofit.member.v4.MemberCenterServiceV4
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
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * Holder purpose:
 * There are two points that we have to do
 * 1. Replace each other in reasonable circumstance
 * 2. Create a single instance to avoid duplicating create for each time we use
 * @see MemberCenterServiceV4
 */
@Deprecated("Please use v5. (Sam Jun 8, 2022)")
class MemberCenterServiceV4Holder(private val okHttpClient: OkHttpClient) : MemberCenterServiceV4 {

    /**
     * Records the host the current service was built for; it is read only by changeBaseUrl to
     * decide whether a rebuild is needed.
     */
    private var baseUrl = ApiConstants.HOST_MEMBER_CENTER_V4
    /**
     * Built with the overload that takes no URL, while baseUrl above holds HOST_MEMBER_CENTER_V4,
     * so a later changeBaseUrl with that same constant keeps this instance.
     */
    private var service: MemberCenterServiceV4 = KdanCloudService.buildMemberCenterServiceV4(okHttpClient)

    /**
     * Must be called before the requests that should reach the new host, because every forwarder
     * reads service at call time.
     */
    fun changeBaseUrl(baseUrl: String) {
        // Plain string equality, so calling changeBaseUrl(X) twice builds a service only the first
        // time, and the second call returns here.
        if (baseUrl == this.baseUrl) return
        this.baseUrl = baseUrl
        // The old service is dropped and replaced, so every later call on this holder goes to the
        // new host with the same OkHttpClient.
        service = KdanCloudService.buildMemberCenterServiceV4(baseUrl, okHttpClient)
    }

    /**
     * The forwarders below add no logic; each passes its arguments straight through in the same
     * order and returns the service's Observable.
     */
    override fun thirdPartySignInUp(contentType: String, body: ThirdPartySignInUpBody): Observable<Response<RegisterData>> =
        service.thirdPartySignInUp(contentType, body)

    override fun register(contentType: String, body: RegisterBody): Observable<Response<RegisterData>> =
        service.register(contentType, body)

    /**
     * The authorization value is passed exactly as the caller gives it, and the holder adds no
     * prefix or token handling.
     */
    override fun logout(authorization: String): Observable<Response<LogoutData>> =
        service.logout(authorization)

    override fun forgetPassword(contentType: String, body: ForgetPasswordBody): Observable<Response<ForgetPasswordData>> =
        service.forgetPassword(contentType, body)

    override fun sendConfirm(authorization: String): Observable<Response<SendConfirmData>> =
        service.sendConfirm(authorization)

    override fun getMemberPrivateInfo(authorization: String): Observable<Response<MemberPrivateInfoData>> =
        service.getMemberPrivateInfo(authorization)

    override fun getMemberPublicInfo(uuid: String): Observable<Response<MemberPublicInfoData>> =
        service.getMemberPublicInfo(uuid)

    override fun modifyMemberInfo(authorization: String, contentType: String, body: ModifyMemberInfoBody): Observable<Response<MemberPrivateInfoData>> =
        service.modifyMemberInfo(authorization, contentType, body)

    override fun bindingThirdParty(authorization: String, contentType: String, body: BindingThirdPartyBody): Observable<Response<BindingThirdPartyData>> =
        service.bindingThirdParty(authorization, contentType, body)

    override fun unlinkThirdParty(authorization: String, contentType: String, provider: String): Observable<Response<UnLinkThirdPartyData>> =
        service.unlinkThirdParty(authorization, contentType, provider)

    /**
     * This getMemberPrivateInfo overload differs by parameter types: it sends contentType and a
     * body instead of an authorization value.
     */
    override fun getMemberPrivateInfo(contentType: String, body: GetMemberPrivateInfoBody): Observable<Response<MemberPrivateInfoData>> =
        service.getMemberPrivateInfo(contentType, body)

    override fun isMemberExist(checkType: String, checkValue: String): Observable<Response<IsMemberExistData>> =
        service.isMemberExist(checkType, checkValue)

    override fun acceptInvite(contentType: String, body: AcceptInviteBody): Observable<Response<AcceptInviteData>> =
        service.acceptInvite(contentType, body)

    /**
     * imgFormat is nullable and is forwarded unchanged, null included.
     */
    override fun getUploadLink(authorization: String, imgFormat: String?): Observable<Response<GetUploadLinkData>> =
        service.getUploadLink(authorization, imgFormat)

    override fun setDefaultIcon(authorization: String, contentType: String, body: SetDefaultIconBody): Observable<Response<SetDefaultIconData>> =
        service.setDefaultIcon(authorization, contentType, body)

    override fun getDefaultIconList(authorization: String, contentType: String): Observable<Response<GetDefaultIconListData>> =
        service.getDefaultIconList(authorization, contentType)

    /**
     * Takes only the body, so no authorization or contentType is passed by the holder.
     */
    override fun updateCustomAvatar(body: SetCustomIconBody): Observable<Response<SetCustomIconData>> =
        service.updateCustomAvatar(body)

    override fun getContactList(authorization: String): Observable<Response<GetContactListData>> =
        service.getContactList(authorization)

    override fun getContactDetail(authorization: String, contentType: String, email: String): Observable<Response<GetContactDetailData>> =
        service.getContactDetail(authorization, contentType, email)

    override fun setupContact(authorization: String, contentType: String, body: SetupContactBody): Observable<Response<SetupContactData>> =
        service.setupContact(authorization, contentType, body)

    override fun removeContact(authorization: String, contentType: String, email: String): Observable<Response<RemoveContactData>> =
        service.removeContact(authorization, contentType, email)

    /**
     * language is nullable and is forwarded as given, null included.
     */
    override fun getCountryList(language: String?): Observable<Response<GetCountryListData>> =
        service.getCountryList(language)

}
