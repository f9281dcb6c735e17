/*
 * Declares the contract for the user account layer: tokens, profile fields, subscription flags,
 * cloud storage quota, remembered sign-in fields, avatar handling, login, registration and
 * third-party binding, receipts and logout. Most state is offered twice, as a current snapshot
 * property and as a Flow for observers. Operations return RxJava Single or Completable, or are
 * suspend functions. Several have Async siblings that take no callbacks and return nothing.
 * Account operations report their outcome through the nested Response enum rather than through
 * exceptions in the result type.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.iaputil.Purchase
import com.briribex.cloud.model.member.LoginData
import com.briribex.cloud.model.member.MemberPrivateInfo
import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserInfoData
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData
import com.briribex.cloud.retrofit.member.v4.data.icon.GetDefaultIconListData
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.Locale

interface UserDataStore {

    val accessToken: String?

    val refreshToken: String?

    val uuid: String?

    val email: String?

    val name: String?

    val avatarUrl: String?

    val hasSubscribedSignherePro: Boolean
    /**
     * Each subscription flag is a plain Boolean snapshot; no Flow is declared for them.
     */
    val hasSubscribedC365: Boolean
    val hasSubscribedD365: Boolean
    val hasSubscribedC365OrD365: Boolean
    val hasSubscribedCloudStorage: Boolean

    /**
     * Storage amounts are Long values, the same type that UserInfoData's usedStorage and
     * fullStorage are read as in KdanCloudUserStorageInfoManager.
     */
    val usedCloudStorage: Long
    val fullCloudStorage: Long

    fun setRemember(value: Boolean)
    fun isRemember(): Boolean

    /**
     * The remembered email and password are stored and returned as non-null Strings.
     */
    fun setRememberEmail(value: String)
    fun getRememberEmail(): String

    fun setRememberPwd(value: String)
    fun getRememberPwd(): String

    val iapData: GetIapServiceData?

    val iapDataFlow: Flow<GetIapServiceData?>

    fun setUserAvatarUrl(url: String?)

    /**
     * Takes the access token explicitly, and it may be null, instead of reading the stored
     * accessToken.
     */
    fun getDefaultIconList(accessToken: String?): Single<GetDefaultIconListData>

    fun setDefaultAvatarRx(defaultIconId: String): Single<Response>

    suspend fun uploadAvatar(iconFile: File): Response

    /**
     * Single outcome type shared by the login, registration, binding, avatar and consent calls.
     */
    enum class Response {
        SUCCESS,
        FAIL,
        EMAIL_NOT_EXISTED,
        EMAIL_EXISTED,
        EMAIL_NOT_AVAILABLE,
        APPLE_SIGN_IN_NEW_OR_BIND,
        APPLE_SIGN_IN_BIND_OTP,
        APPLE_SIGN_IN_OTP_INVALID,
        AUTH_FAIL,
        THIRD_PTY_BIND_SUC,
        THIRD_PTY_BIND_FAIL,
        ACCOUNT_DEACTIVATED,
    }

    val tokenExpireTime: Long

    suspend fun sendReceiveEdmConsent(agree: Boolean): Response
    fun loginAndWriteData(email: String, pwd: String): Single<Response>
    fun loginWithGoogleAndFetchData(googleToken: String): Single<Response>
    fun loginWithFbAndFetchData(fbToken: String): Single<Response>
    fun loginWithTwitterAndFetchData(twitterToken: String, twitterSecret: String): Single<Response>
    fun loginWithAppleAndFetchData(appleToken: String): Single<Response>
    fun loginWithMicrosoftAndFetchData(msToken: String): Single<Response>
    /**
     * The default langCode is computed at each call from the device locale as a BCP 47 language
     * tag.
     */
    fun registerAndFetchData(name: String, email: String, pwd: String, langCode: String? = Locale.getDefault().toLanguageTag()): Single<Response>
    fun forgetPwd(email: String): Single<Response>

    fun bindGoogleToExistingAccount(googleToken: String, email: String, pwd: String): Single<Response>
    fun bindFbToExistingAccount(fbToken: String, email: String, pwd: String): Single<Response>
    fun bindTwitterToExistingAccount(twitterToken: String, twitterSecret: String, email: String, pwd: String): Single<Response>
    fun registerWithGoogleAndEmail(googleToken: String, newEmail: String): Single<Response>
    fun registerWithFbAndEmail(fbToken: String, newEmail: String): Single<Response>
    fun registerWithTwitterAndEmail(twitterToken: String, twitterSecret: String, newEmail: String): Single<Response>
    fun registerOrBindApple(appleToken: String, createNewUser: Boolean, email: String?, otpCode: String?): Single<Response>

    fun notifyUserInfoChanged()

    fun fetchReceiptsFromServerAsync()
    fun fetchReceiptsFromServer(): Completable

    fun postReceiptToServer(info: Purchase): Boolean

    fun modifyUserInfoAsync(email: String? = null, name: String? = null, password: String? = null, displayName: String? = null, lang: String? = null)
    /**
     * Unlike the Async variant, this adds langCode with the same locale default and returns a
     * Single that emits a Boolean.
     */
    fun modifyUserInfoRx(email: String? = null, name: String? = null, password: String? = null, displayName: String? = null, lang: String? = null, langCode: String? = Locale.getDefault().toLanguageTag()): Single<Boolean>

    fun refreshMemberPrivateInfo()
    fun requestGetMemberInfoAsync()

    val memberPrivateInfoFlow: Flow<MemberPrivateInfo?>

    val lastSetPrivateInfoMills: Long

    val userInfoFlow: Flow<UserInfo?>

    val emailFlow: Flow<String?>

    val nameFlow: Flow<String?>

    val avatarUrlFlow: Flow<String?>

    val refreshTokenFlow: Flow<String?>

    val isLogin: Boolean

    val isLoginFlow: Flow<Boolean>

    val loginData: LoginData?

    val loginDataFlow: Flow<LoginData?>

    /**
     * Returns a Boolean synchronously, so the caller's thread waits for the outcome.
     */
    fun requestRefreshTokenSynchronized(): Boolean

    fun requestUserDataAsync()

    val userInfo: UserInfo?

    val isRefreshingToken: Boolean

    /**
     * The result is nullable.
     */
    fun sendConfirmation(): SendConfirmResponse?

    enum class SendConfirmResponse(val code: Int) {
        SUCCESS(200),
        ALREADY_CONFIRMED(400)
    }

    val isNeedRefreshToken: Boolean

    /**
     * Uses the same UserInfoData type that KdanCloudUserStorageInfoManager caches and publishes.
     */
    val userInfoData: UserInfoData?

    val userInfoDataFlow: Flow<UserInfoData?>

    /**
     * Returns a Response together with a separate Boolean.
     */
    fun refreshConfirmation(): Pair<Response, Boolean>

    fun logoutAsync()

    /**
     * Rx counterpart of logoutAsync, returning a Completable the caller subscribes to.
     */
    fun logoutRx(): Completable
}
