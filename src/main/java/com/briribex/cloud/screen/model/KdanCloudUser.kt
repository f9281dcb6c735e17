/*
 * Holds the signed-in member's account state and carries out account actions. Login, profile,
 * storage and subscription state come from three injected managers and are re-exposed as
 * StateFlows and as LiveData that read null or false while logged out. Member-center requests go
 * through injected Retrofit services: login, registration, third-party sign-in and binding,
 * avatars, password reset, profile edits and receipts. Most requests block inside RxJava Singles
 * or Completables, so subscribing on a background scheduler keeps the network wait off the
 * caller's thread. Results come back as UserDataStore.Response codes rather than errors, and
 * successful logins push data into the login manager so the flows update. A SharedPreferences file
 * keeps remember-me fields and a flag for the sent locale, which two collectors started in init
 * maintain.
 */
package com.briribex.cloud.screen.model

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.briribex.cloud.Config
import com.briribex.cloud.KdanProductGroup
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.billing.CloudReceiptStore
import com.briribex.cloud.iaputil.Purchase
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.model.member.LoginData
import com.briribex.cloud.model.member.LoginWith3rdPtyData
import com.briribex.cloud.model.member.MemberPrivateInfo
import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserInfoData
import com.briribex.cloud.retrofit.extension.member.v4.toLoginData
import com.briribex.cloud.retrofit.extension.member.v4.toMemberPrivateInfo
import com.briribex.cloud.retrofit.extension.member.v4.toUserInfo
import com.briribex.cloud.retrofit.iap.v4.IapCenterService
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData
import com.briribex.cloud.retrofit.iap.v4.data.PlayStoreVerificationData
import com.briribex.cloud.retrofit.member.MessageCode
import com.briribex.cloud.retrofit.member.StatusCode
import com.briribex.cloud.retrofit.member.oauth.MemberCenterServiceOauth
import com.briribex.cloud.retrofit.member.oauth.body.RequireTokenBody
import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData
import com.briribex.cloud.retrofit.member.v4.MemberCenterServiceV4
import com.briribex.cloud.retrofit.member.v4.body.icon.SetDefaultIconBody
import com.briribex.cloud.retrofit.member.v4.body.info.BindingThirdPartyBody
import com.briribex.cloud.retrofit.member.v4.body.info.GetMemberPrivateInfoBody
import com.briribex.cloud.retrofit.member.v4.body.setup.ForgetPasswordBody
import com.briribex.cloud.retrofit.member.v4.body.verification.ThirdPartySignInUpBody
import com.briribex.cloud.retrofit.member.v4.data.icon.GetDefaultIconListData
import com.briribex.cloud.retrofit.member.v4.data.info.BindingThirdPartyData
import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData
import com.briribex.cloud.retrofit.member.v4.data.setup.ForgetPasswordData
import com.briribex.cloud.retrofit.member.v4.data.setup.LogoutData
import com.briribex.cloud.retrofit.member.v4.data.setup.SendConfirmData
import com.briribex.cloud.retrofit.member.v5.MemberCenterServiceV5
import com.briribex.cloud.retrofit.member.v5.request.info.edm.EdmConsentRequestBody
import com.briribex.cloud.retrofit.member.v5.request.member.basic.RegisterRequestBody
import com.briribex.cloud.retrofit.member.v5.request.info.memberinfo.ModifyMemberInfoRequestBody
import com.briribex.cloud.retrofit.rx.ApiException
import com.briribex.cloud.retrofit.rx.ResponseTransformer
import com.briribex.util.LogUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Response
import java.io.File
import java.util.Locale

/**
 * Get user related info
 */
class KdanCloudUser(
    private val context: Context,
    private val kdanCloudLoginManager: KdanCloudLoginManager,
    private val kdanCloudIapManager: KdanCloudIapManager,
    private val kdanCloudUserStorageInfoManager: KdanCloudUserStorageInfoManager,
) : CloudReceiptStore, UserDataStore {
    /**
     * Koin lazy injection, so the service is resolved on first access; only loginWithEmail uses
     * it, to request OAuth tokens with email and password.
     */
    private val oAuthHolder: MemberCenterServiceOauth by inject(MemberCenterServiceOauth::class.java)

    /**
     * Serves most member-center calls here: icons, password reset, confirmation mail, private
     * info, logout, third-party sign-in and binding, and the member-exists check.
     */
    private val v4Holder: MemberCenterServiceV4 by inject(MemberCenterServiceV4::class.java)

    /**
     * Serves registration, avatar upload, member-info edits and the marketing-mail consent call,
     * all as suspend or direct calls rather than Rx streams.
     */
    private val v5Holder: MemberCenterServiceV5 by inject(MemberCenterServiceV5::class.java)

    /**
     * One editor shared by every preference setter in this class; each setter commits
     * synchronously through it, so writes from different threads go through the same editor
     * object.
     */
    private val spEditor = getRememberSP().edit()

    /**
     * True only while postReceiptToCloud runs; its finally block resets it even when the post
     * throws.
     */
    private val isSendingReceiptToKdanCloudImp = MutableStateFlow(false)
    override val isSendingReceiptToKdanCloudFlow: StateFlow<Boolean> = isSendingReceiptToKdanCloudImp

    /**
     * The no-op forever observer keeps this LiveData active without UI observers, so its value
     * stays current; MustLoggedInLiveData and the C365/D365 mediator read that value directly.
     */
    private val isLoginLiveData = kdanCloudLoginManager.isLoginLiveData.observeForever()
    override val isLoginFlow: StateFlow<Boolean> = kdanCloudLoginManager.isLoginFlow

    /**
     * Wrapped so it reads null whenever the user is logged out; the wrapper observes itself
     * forever so its sources stay attached.
     */
    private val loginDataLiveData =
        MustLoggedInObserveForeverLiveData(kdanCloudLoginManager.loginDataLiveData)
    override val loginDataFlow: StateFlow<LoginData?> = kdanCloudLoginManager.loginDataFlow

    private val userInfoLiveData =
        MustLoggedInObserveForeverLiveData(kdanCloudLoginManager.userInfoLiveData)
    override val userInfoFlow: StateFlow<UserInfo?> = kdanCloudLoginManager.userInfoFlow

    private val avatarUrlLiveData =
        MustLoggedInObserveForeverLiveData(kdanCloudLoginManager.avatarUrlLiveData)
    override val avatarUrlFlow: StateFlow<String?> = kdanCloudLoginManager.avatarUrlFlow

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "See ReplaceWith. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("memberPrivateInfoFlow"),
    )
    /**
     * Hidden from callers by DeprecationLevel.HIDDEN; the lazy block throws
     * UnsupportedOperationException on its first access.
     */
    val memberPrivateInfoDataFlow: StateFlow<MemberPrivateInfoData?> by lazy {
        throw UnsupportedOperationException()
    }
    override val memberPrivateInfoFlow: StateFlow<MemberPrivateInfo?> = kdanCloudLoginManager.memberPrivateInfoFlow

    /**
     * Unlike the neighbouring LiveData, this one is not masked by login state and, as asLiveData,
     * only collects while something observes it.
     */
    private val memberPrivateInfoLiveData = memberPrivateInfoFlow.asLiveData()

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "See replaceWith. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("memberPrivateInfoFlow"),
    )
    /**
     * Hidden and fixed at null.
     */
    val memberPrivateInfoData: MemberPrivateInfoData? = null

    private val userInfoDataLiveData =
        MustLoggedInObserveForeverLiveData(kdanCloudUserStorageInfoManager.userInfoDataLiveData)
    override val userInfoDataFlow = kdanCloudUserStorageInfoManager.userInfoDataFlow

    /**
     * Masked by login state like the other wrapped LiveData, so it reads null after logout even if
     * the IAP manager still holds data.
     */
    private val iapDataLiveData = MustLoggedInObserveForeverLiveData(kdanCloudIapManager.iapDataLiveData)
    override val iapDataFlow = kdanCloudIapManager.iapDataFlow

    /**
     * For a Boolean-typed source the masked value is null, not false, while logged out.
     */
    override val subscribedItemGroupLiveData: LiveData<List<KdanProductGroup>?> =
        MustLoggedInObserveForeverLiveData(kdanCloudIapManager.subscribedItemGroupLiveData)
    override val subscribedItemGroupFlow: StateFlow<List<KdanProductGroup>?> =
        kdanCloudIapManager.subscribedItemGroupFlow

    override val hasSubscribedD365LiveData: LiveData<Boolean> =
        MustLoggedInObserveForeverLiveData(kdanCloudIapManager.hasSubscribedD365LiveData)
    override val hasSubscribedD365Flow = kdanCloudIapManager.hasSubscribedD365Flow

    override val hasSubscribedC365LiveData: LiveData<Boolean> =
        MustLoggedInObserveForeverLiveData(kdanCloudIapManager.hasSubscribedC365LiveData)
    override val hasSubscribedC365Flow = kdanCloudIapManager.hasSubscribedC365Flow

    private val hasSubscribedSignhereProLiveData =
        MustLoggedInObserveForeverLiveData(kdanCloudIapManager.hasSubscribedSignhereProLiveData)
    private val hasSubscribedSignhereProFlow = kdanCloudIapManager.hasSubscribedSignhereProFlow

    /**
     * Posting receipts is allowed exactly when logged in; both members reuse the login LiveData
     * and flow objects themselves.
     */
    override val isAvailableToPostReceiptLiveData: LiveData<Boolean> = isLoginLiveData
    override val isAvailableToPostReceiptFlow: StateFlow<Boolean> = isLoginFlow

    override val hasSubscribedCloudStorageLiveData: LiveData<Boolean> =
        MustLoggedInObserveForeverLiveData(kdanCloudIapManager.hasSubscribedCloudStorageLiveData)
    override val hasSubscribedCloudStorageFlow =
        kdanCloudIapManager.hasSubscribedCloudStorageFlow

    /**
     * Recomputed whenever either subscription or the login state changes; the third source is the
     * same object as isLoginLiveData. Example: logged in, C365 true, D365 null gives true; logged
     * out gives false whatever the subscriptions say.
     */
    override val hasSubscribedC365OrD365LiveData = MediatorLiveData<Boolean>().apply {
        // The ?: false defaults cover the null that masked sources read while logged out.
        fun update() {
            value = if (isLoginLiveData.value == true) {
                (hasSubscribedC365LiveData.value ?: false) or (hasSubscribedD365LiveData.value ?: false)
            } else {
                false
            }
        }
        addSource(hasSubscribedD365LiveData) {
            update()
        }
        addSource(hasSubscribedC365LiveData) {
            update()
        }
        addSource(isAvailableToPostReceiptLiveData) {
            update()
        }
    }.observeForever()

    /**
     * Starts collecting at once in an Unconfined scope that is never cancelled, so the value can
     * be read synchronously; it is false until the first combined emission and whenever the user
     * is logged out.
     */
    override val hasSubscribedC365OrD365Flow: StateFlow<Boolean> =
        hasSubscribedC365Flow.combine(hasSubscribedD365Flow) { _c365, _d365 ->
            _c365 || _d365
        }.combine(isLoginFlow) { _partialAnswer, _loginDataFlow ->
            _partialAnswer && _loginDataFlow
        }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    /**
     * These three flows are taken straight from the IAP manager, with no login masking here.
     */
    override val hasPurchasedAnimationDeskProWithoutCloudStorageFlow: StateFlow<Boolean> =
        kdanCloudIapManager.hasPurchaseAnimationDeskProWithoutCloud

    override val hasPurchasedNoteLedgeProWithoutCloudStorageFlow: StateFlow<Boolean> =
        kdanCloudIapManager.hasPurchaseNoteLedgeProWithoutCloud

    override val hasPurchasedWriteOnVideoProWithoutCloudStorageFlow: StateFlow<Boolean> =
        kdanCloudIapManager.hasPurchaseWriteOnVideoProWithoutCloud

    /**
     * Unlike most fields, the refresh token flow is passed through without login gating.
     */
    override val refreshTokenFlow: StateFlow<String?> = kdanCloudLoginManager.refreshTokenFlow

    private val refreshTokenLiveData = refreshTokenFlow.asLiveData()

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use same field but flow type. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("emailFlow"),
    )
    /**
     * Lazy, so the LiveData is only built if this hidden member is touched.
     */
    private val emailLiveDataImp: LiveData<String?> by lazy { emailFlow.asLiveData() }
    /**
     * Prefers the private-info email and falls back to the login data's email; null while logged
     * out. Example: logged in, private info still null, login data email set gives the login
     * data's email.
     */
    override val emailFlow: StateFlow<String?> =
        combine(isLoginFlow, memberPrivateInfoFlow, loginDataFlow) { _isLogin, _memberPrivateInfo, _loginData ->
            if (_isLogin) {
                _memberPrivateInfo?.email
                    ?: // In case of member private info may nullable when log in first time.
                    _loginData?.email
            } else null
        }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use same field but flow type. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("emailFlow"),
    )
    val emailLiveData: LiveData<String?> by lazy { emailFlow.asLiveData() }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use same field but flow type. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("nameFlow"),
    )
    private val nameLiveDataImp: LiveData<String?> by lazy { nameFlow.asLiveData() }
    /**
     * Unlike emailFlow this is not gated on login, so it can hold a name while logged out if
     * either source still has one.
     */
    override val nameFlow: StateFlow<String?> =
        combine(memberPrivateInfoFlow, loginDataFlow) { _memberPrivateInfo, _loginData ->
            _memberPrivateInfo?.name
                ?: // In case of member private info may nullable when log in first time.
                _loginData?.name
        }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use same field but flow type. (Alex Jun 8, 2022)",
        replaceWith = ReplaceWith("nameFlow"),
    )
    val nameLiveData: LiveData<String?> by lazy { nameFlow.asLiveData() }

    /**
     * Loaded once from preferences at construction; setHasSentLocaleToServer keeps this field, the
     * preference and the flow in step.
     */
    private var hasSentLocaleToServer: Boolean =
        getRememberSP().getBoolean(SP_HAS_SEND_LOCALE_TO_SERVER, false)

    /**
     * Seeded from the stored flag so the init collectors see the persisted state on start.
     */
    private val hasSendLocaleToServerFlowImp = MutableStateFlow(hasSentLocaleToServer)

    private val hasSendLocaleToServerFlow: StateFlow<Boolean> = hasSendLocaleToServerFlowImp

    /**
     * Both collectors run in GlobalScope and are never cancelled, so they live as long as the
     * process.
     */
    init {
        // Logging out clears the sent flag so the locale is sent again after the next log in.
        GlobalScope.launch {
            // Every false login emission clears the sent flag; the setter returns early when it is
            // already false.
            isLoginFlow.collect {
                if (!it) setHasSentLocaleToServer(false)
            }
        }

        // Log in to server would let login data set and it would trigger sending locale data
        // to server also.
        GlobalScope.launch(Dispatchers.IO) {
            // Sends only after login has held with the flag unset for the 3 s debounce; a login
            // then logout inside 3 s ends on false and sends nothing. Both sources are StateFlows
            // that emit only on change, so after a failed send the combined value stays true
            // without re-emitting, and no new attempt happens until login or the flag changes.
            isLoginFlow.combine(hasSendLocaleToServerFlowImp) { _isLogin, _hasSent ->
                _isLogin && !_hasSent
            }.debounce(SEND_LOCALE_TO_SERVER_AFTER_LOG_IN_DEBOUNCE_TIME).collect {
                // sendLocaleToServer blocks on the Rx call, which is why this collector runs on
                // Dispatchers.IO.
                if (it) sendLocaleToServer()
            }
        }
    }


    /**
     * These accessors return the same LiveData objects as the fields; the login one is not masked,
     * the others read null while logged out.
     */
    @Deprecated("Please use same field but flow type")
    fun isLoginLiveData(): LiveData<Boolean> {
        return isLoginLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getLoginDataLiveData(): LiveData<LoginData?> {
        return loginDataLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getUserInfoLiveData(): LiveData<UserInfo?> {
        return userInfoLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getAvatarUrlLiveData(): LiveData<String?> {
        return avatarUrlLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getMemberPrivateInfoLiveData(): LiveData<MemberPrivateInfo?> {
        return memberPrivateInfoLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getUserInfoDataLiveData(): LiveData<UserInfoData?> {
        return userInfoDataLiveData
    }
    @Deprecated("Please use same field but flow type")
    fun getIapDataLiveData(): LiveData<GetIapServiceData?> {
        return iapDataLiveData
    }
    /**
     * The Signhere accessors stay available although the field is private, since nothing else
     * exposes it.
     */
    @Deprecated("Use subscribedItemGroupLiveData to determine has subscribed or not in client.")
    fun getHasSubscribedSignhereProLiveData(): LiveData<Boolean> {
        return hasSubscribedSignhereProLiveData
    }
    @Deprecated("Use subscribedItemGroupFlow to determine has subscribed or not in client.")
    fun getHasSubscribedSignhereProFlow(): StateFlow<Boolean> {
        return hasSubscribedSignhereProFlow
    }
    @Deprecated("Please use same field but flow type")
    fun getRefreshTokenLiveData(): LiveData<String?> {
        return refreshTokenLiveData
    }
    /**
     * Each getter reads the current snapshot of its flow or manager value at call time, with no
     * caching here.
     */
    override val hasSubscribedD365: Boolean
        get() = hasSubscribedD365Flow.value
    override val hasSubscribedC365: Boolean
        get() = hasSubscribedC365Flow.value
    override val hasSubscribedC365OrD365: Boolean
        get() = hasSubscribedC365OrD365Flow.value
    override val hasSubscribedSignherePro: Boolean
        get() = hasSubscribedSignhereProFlow.value
    override val hasSubscribedCloudStorage: Boolean
        get() = hasSubscribedCloudStorageFlow.value
    override val isLogin: Boolean
        get() = isLoginFlow.value
    override val loginData: LoginData?
        get() = loginDataFlow.value
    override val userInfo: UserInfo?
        get() = userInfoFlow.value
    /**
     * Read from the login manager on each access rather than from a flow.
     */
    override val lastSetPrivateInfoMills: Long
        get() = kdanCloudLoginManager.lastSetPrivateInfoMills
    override val avatarUrl: String?
        get() = avatarUrlFlow.value
    override val userInfoData: UserInfoData?
        get() = userInfoDataFlow.value
    override val iapData: GetIapServiceData?
        get() = iapDataFlow.value
    /**
     * Both storage figures are asked of the storage manager on every read.
     */
    override val usedCloudStorage: Long
        get() = kdanCloudUserStorageInfoManager.retrieveUsedStorage()
    override val fullCloudStorage: Long
        get() = kdanCloudUserStorageInfoManager.retrieveFullStorage()
    override val tokenExpireTime: Long
        get() = kdanCloudLoginManager.tokenExpiredTime
    override val isRefreshingToken: Boolean
        get() = kdanCloudLoginManager.isRefreshingToken
    override val accessToken: String?
        get() = kdanCloudLoginManager.accessToken
    override val refreshToken: String?
        get() = refreshTokenFlow.value
    override val email: String?
        get() = emailFlow.value
    override val name: String?
        get() = nameFlow.value
    override val uuid: String?
        get() = loginData?.uuid
    /**
     * The early return skips rewriting the preference and re-emitting an equal value. The order is
     * field, then committed preference, then flow, so collectors reacting to the flow see an
     * already persisted flag.
     */
    private fun setHasSentLocaleToServer(value: Boolean) {
        if (hasSentLocaleToServer == value) return

        hasSentLocaleToServer = value
        // commit() writes synchronously on the calling thread, which here is the IO dispatcher or
        // the caller of sendLocaleToServer.
        spEditor.putBoolean(SP_HAS_SEND_LOCALE_TO_SERVER, value).commit()
        hasSendLocaleToServerFlowImp.value = value
    }
    /**
     * Every preference read here goes through this file, including the locale flag, so all share
     * one store.
     */
    private fun getRememberSP(): SharedPreferences {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }
    /**
     * The remember-me setters write through the shared editor and commit before returning, so a
     * following read sees the value.
     */
    override fun setRemember(value: Boolean) {
        spEditor.putBoolean(SP_REMEMBER, value)
        spEditor.commit()
    }
    override fun isRemember(): Boolean {
        return getRememberSP().getBoolean(SP_REMEMBER, false)
    }
    override fun setRememberEmail(value: String) {
        spEditor.putString(SP_EMAIL, value)
        spEditor.commit()
    }
    /**
     * orEmpty turns a missing entry into a non-null String for the interface.
     */
    override fun getRememberEmail(): String {
        return getRememberSP().getString(SP_EMAIL, "").orEmpty()
    }
    override fun setRememberPwd(value: String) {
        spEditor.putString(SP_PWD, value)
        spEditor.commit()
    }
    override fun getRememberPwd(): String {
        return getRememberSP().getString(SP_PWD, "").orEmpty()
    }

    /**
     * These members delegate to the managers without extra logic.
     */
    override fun setUserAvatarUrl(url: String?) {
        kdanCloudLoginManager.setUserAvatarUrl(url)
    }

    override fun requestUserDataAsync() {
        kdanCloudUserStorageInfoManager.requestUserDataAsync()
    }

    /**
     * Synchronized on this instance, so concurrent callers through this object wait in turn
     * instead of running the manager's refresh at the same time.
     */
    @Synchronized
    override fun requestRefreshTokenSynchronized(): Boolean {
        return kdanCloudLoginManager.requestRefreshTokenSynchronized()
    }

    override fun notifyUserInfoChanged() {
        kdanCloudLoginManager.notifyUserInfoChanged()
    }

    override fun requestGetMemberInfoAsync() {
        kdanCloudLoginManager.requestGetMemberInfoAsync(context)
    }

    /**
     * The token is read when this method is called, not at subscription. On subscription the icon
     * request blocks, private info is refreshed whatever the outcome, and then SUCCESS or FAIL is
     * emitted from the HTTP status; a thrown network error turns into the Single's error.
     */
    override fun setDefaultAvatarRx(defaultIconId: String): Single<UserDataStore.Response> {
        val accessToken = kdanCloudLoginManager.loginData?.access_token
        return Single.create<UserDataStore.Response> { emitter ->
            val response = v4Holder
                .setDefaultIcon("Bearer $accessToken", body = SetDefaultIconBody(defaultIconId))
                .blockingFirst()

            refreshMemberPrivateInfo()

            if (response.isSuccessful) {
                emitter.onSuccess(UserDataStore.Response.SUCCESS)
            } else {
                emitter.onSuccess(UserDataStore.Response.FAIL)
            }
        }
    }

    override suspend fun uploadAvatar(iconFile: File): UserDataStore.Response {
        val bearer = "Bearer ${kdanCloudLoginManager.loginData?.access_token}"
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "icon",
                iconFile.name,
                RequestBody.create(MediaType.parse("image/*"), iconFile)
            )
            .build()
        val response = v5Holder.uploadIcon(bearer, multipartBody)
        return if (response.isSuccessful) {
            refreshMemberPrivateInfo()
            UserDataStore.Response.SUCCESS
        } else {
            UserDataStore.Response.FAIL
        }
    }

    /**
     * On a normal answer, status 200 maps to SUCCESS and any other status to FAIL. On an error,
     * codes 400 and 404 map to EMAIL_NOT_EXISTED, 500 to AUTH_FAIL and any other code to FAIL.
     * Example: a thrown exception whose cause is an ApiException with code 404 emits
     * EMAIL_NOT_EXISTED.
     */
    override fun forgetPwd(email: String): Single<UserDataStore.Response> =
        Single.create<UserDataStore.Response> { emitter ->
            val response = try {
                val data = v4Holder.forgetPassword(
                    body = ForgetPasswordBody(email)
                )
                    .compose(ResponseTransformer.handleResult<ForgetPasswordData>())
                    .blockingFirst()

                if (data.status == ForgetPwdResponseCode.SUCCESS.code) {
                    UserDataStore.Response.SUCCESS
                } else {
                    null
                }
            } catch (e: Exception) {
                // Only an ApiException found as the cause is matched; any other exception yields
                // null and so FAIL.
                val errorCode = (e.cause as? ApiException)?.code
                when (errorCode) {
                    ForgetPwdResponseCode.INVALID_SENDER.code,
                    ForgetPwdResponseCode.MEMBER_NOT_EXISTED.code,
                    -> UserDataStore.Response.EMAIL_NOT_EXISTED
                    ForgetPwdResponseCode.SMTP_ERROR.code -> UserDataStore.Response.AUTH_FAIL
                    else -> null
                }
            }

            emitter.onSuccess(response ?: UserDataStore.Response.FAIL)
        }

    /**
     * Runs synchronously on the caller's thread. It prefers the manager's current access token
     * over the login data's, returns SUCCESS for a matching status or ALREADY_CONFIRMED for that
     * error code, and returns null for everything else.
     */
    override fun sendConfirmation(): UserDataStore.SendConfirmResponse? {
        val accessToken = accessToken ?: kdanCloudLoginManager.loginData?.access_token
        return try {
            val data = v4Holder
                .sendConfirm("Bearer $accessToken")
                .compose(ResponseTransformer.handleResult<SendConfirmData>())
                .blockingFirst()

            if (data.status == UserDataStore.SendConfirmResponse.SUCCESS.code)
                UserDataStore.SendConfirmResponse.SUCCESS
            else
                null
        } catch (e: Exception) {
            when ((e.cause as? ApiException)?.code) {
                UserDataStore.SendConfirmResponse.ALREADY_CONFIRMED.code -> UserDataStore.SendConfirmResponse.ALREADY_CONFIRMED
                else -> null
            }
        }
    }

    /**
     * Blocks on the private-info request, returns (FAIL, false) at once without a token, and does
     * not push the fetched info into the login manager. Example: SUCCESS with confirmed missing
     * gives (SUCCESS, false).
     */
    override fun refreshConfirmation(): Pair<UserDataStore.Response, Boolean> {
        val accessToken: String = kdanCloudLoginManager.loginData?.access_token
            ?: return UserDataStore.Response.FAIL to false

        val result = refreshMemberPrivateInfoByAccessToken(accessToken)
        val data = result.second
        val confirmed = data?.data?.confirmed

        return result.first to (confirmed ?: false)
    }

    /**
     * Fire-and-forget: the fetch runs on the io scheduler and the result is handled on the main
     * thread. Only a SUCCESS result is loaded into the login manager, and errors are dropped.
     */
    override fun refreshMemberPrivateInfo() {
        Single.create<Pair<UserDataStore.Response?, MemberPrivateInfoData?>> { emitter ->
            val data = kdanCloudLoginManager.loginData?.access_token?.let { accessToken ->
                refreshMemberPrivateInfoByAccessToken(accessToken)
            }

            // Without a token the pair is (null, null), which fails the SUCCESS check, so nothing
            // is loaded.
            emitter.onSuccess(data?.first to data?.second)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.first == UserDataStore.Response.SUCCESS) {
                        kdanCloudLoginManager.loadMemberPrivateInfo(
                            it.second.toMemberPrivateInfo()
                        )
                    }
                },
                {
                },
            )
    }

    /**
     * Blocks until the request ends and returns (SUCCESS, data) or (FAIL, null); request errors
     * are swallowed. A null argument falls back to the login data's token.
     */
    private fun refreshMemberPrivateInfoByAccessToken(accessToken: String? = null): Pair<UserDataStore.Response, MemberPrivateInfoData?> {
        var left = UserDataStore.Response.FAIL
        var right: MemberPrivateInfoData? = null
        val token: String? = accessToken ?: kdanCloudLoginManager.loginData?.access_token
        // blockingSubscribe runs its callbacks before returning, so left and right are set by the
        // time the pair is built.
        v4Holder.getMemberPrivateInfo("Bearer $token")
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseTransformer.handleResult<MemberPrivateInfoData>())
            .subscribeOn(Schedulers.io())
            .blockingSubscribe({ response ->
                left = UserDataStore.Response.SUCCESS
                right = response
            }, {
            })
        return left to right
    }

    /**
     * Local logout happens when this method is called, before any subscription, so the local state
     * is cleared even if the Completable is never subscribed. The server call runs only on
     * subscription, and its errors surface through the Completable.
     */
    override fun logoutRx(): Completable {
        val authorization = "Bearer ${kdanCloudLoginManager.loginData?.access_token}"
        // The header is built first so it holds the token as it was before the local logout.
        kdanCloudLoginManager.logout()
        return v4Holder.logout(authorization)
            .subscribeOn(Schedulers.io())
            .compose(ResponseTransformer.handleResult<LogoutData>())
            .ignoreElements()
    }

    /**
     * Subscribes and ignores both outcomes; the local logout inside logoutRx has already happened
     * by then.
     */
    override fun logoutAsync() {
        logoutRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    /**
     * The login manager returns a triple of status, token data and private info. Only on SUCCESS
     * are the token and the info also written to their own preference files before the status is
     * emitted.
     */
    override fun loginAndWriteData(email: String, pwd: String): Single<UserDataStore.Response> =
        Single.create<UserDataStore.Response> { emitter ->
            val dataFromKdanCloud = kdanCloudLoginManager.loginAndFetchData(email, pwd)

            if (dataFromKdanCloud.first == UserDataStore.Response.SUCCESS) {
                saveOathTokenData(dataFromKdanCloud.second)
                saveToSharePreference(dataFromKdanCloud.third)
            }
            emitter.onSuccess(dataFromKdanCloud.first)
        }

    /**
     * Writes the token data as JSON under "login data" in the access-token file; apply() persists
     * in the background, and null data writes nothing.
     */
    private fun saveOathTokenData(oathTokenData: OathTokenData?) {
        val accessToken = context.getSharedPreferences(SP_ACCESS_TOKEN_NAME, Context.MODE_PRIVATE)
        if (oathTokenData != null && accessToken != null) {
            accessToken.edit()?.putString("login data", Gson().toJson(oathTokenData))?.apply()
        }
    }

    /**
     * Stores the login data and user info derived from the private info as JSON under two keys in
     * the "info" file; null input writes nothing.
     */
    private fun saveToSharePreference(memberPrivateInfoData: MemberPrivateInfoData?) {
        val infoSP = context.getSharedPreferences("info", Context.MODE_PRIVATE)
        if (memberPrivateInfoData != null) {
            val gson = Gson()
            val mapLoginData: LoginWith3rdPtyData? = memberPrivateInfoData.data.toLoginData()
            val mapUserInfo = memberPrivateInfoData.data.toUserInfo()
            infoSP?.edit()?.putString("login data", gson.toJson(mapLoginData))
                ?.putString("user data", gson.toJson(mapUserInfo))
                ?.apply()
        }
    }

    /**
     * Steps run strictly in order: register, log in with the same credentials, fetch private info,
     * save, then load into the login manager. The first non-SUCCESS status is emitted and the rest
     * skipped. The Unconfined coroutine starts on the subscribing thread and may continue
     * elsewhere after registerWithEmail suspends.
     */
    override fun registerAndFetchData(
        name: String,
        email: String,
        pwd: String,
        langCode: String?,
    ) = Single.create<UserDataStore.Response> { emitter ->
        CoroutineScope(Dispatchers.Unconfined).launch {
            // Assigned before any read on every path that reaches it.
            lateinit var oathTokenDataWithStatus: Pair<UserDataStore.Response, OathTokenData?>
            lateinit var memberPrivateInfoDataWithStatus: Pair<UserDataStore.Response, MemberPrivateInfoData?>

            val response = registerWithEmail(name, email, pwd, langCode).first
            if (response != UserDataStore.Response.SUCCESS) {
                emitter.onSuccess(response)
                return@launch
            }

            oathTokenDataWithStatus = loginWithEmail(email, pwd)
            if (oathTokenDataWithStatus.first != UserDataStore.Response.SUCCESS) {
                emitter.onSuccess(oathTokenDataWithStatus.first)
                return@launch
            }

            // The token is saved before the private-info status is checked, so it is stored even
            // when this step fails; a null info makes the next save a no-op.
            memberPrivateInfoDataWithStatus = getMemberPrivateInfo(email, pwd)
            saveOathTokenData(oathTokenDataWithStatus.second)
            // If getMemberPrivateInfo() failed, this is registration fail
            saveToSharePreference(memberPrivateInfoDataWithStatus.second)

            if (memberPrivateInfoDataWithStatus.first != UserDataStore.Response.SUCCESS) {
                emitter.onSuccess(memberPrivateInfoDataWithStatus.first)
                return@launch
            }

            // Loading both results into the login manager is what updates the login, profile and
            // email flows.
            kdanCloudLoginManager.loadDataFromEmailLogin(
                oathTokenDataWithStatus.second,
                memberPrivateInfoDataWithStatus.second
            )

            emitter.onSuccess(UserDataStore.Response.SUCCESS)
        }
    }

    /**
     * Uses the token passed in rather than the stored one; firstOrError turns an empty stream into
     * an error.
     */
    override fun getDefaultIconList(accessToken: String?): Single<GetDefaultIconListData> {
        return v4Holder.getDefaultIconList("Bearer $accessToken").compose(ResponseTransformer.handleResult<GetDefaultIconListData>())
            .firstOrError()
    }

    /**
     * Passes no langCode, so the interface's default applies; both outcomes are ignored.
     */
    override fun modifyUserInfoAsync(
        email: String?,
        name: String?,
        password: String?,
        displayName: String?,
        lang: String?,
    ) {
        modifyUserInfoRx(email, name, password, displayName, lang)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                },
                {
                },
            )
    }

    /**
     * The token is captured when the method is called. A blank token emits false without a
     * request; otherwise any exception or unsuccessful HTTP response gives false.
     */
    override fun modifyUserInfoRx(
        email: String?,
        name: String?,
        password: String?,
        displayName: String?,
        lang: String?,
        langCode: String?,
    ): Single<Boolean> {
        val accessToken: String? = kdanCloudLoginManager.loginData?.access_token

        return Single.create<Boolean> { emitter ->
            CoroutineScope(Dispatchers.Unconfined).launch {
                // Every outcome, including the blank-token case, triggers a member-info reload
                // before the result is emitted.
                fun emitResult(isSuccess: Boolean) {
                    kdanCloudLoginManager.requestGetMemberInfoAsync(context)
                    emitter.onSuccess(isSuccess)
                }

                if (accessToken.isNullOrBlank()) {
                    emitResult(false)
                    return@launch
                }

                val isSuccess = try {
                    v5Holder.modifyMemberInfo(
                        "Bearer $accessToken",
                        body = ModifyMemberInfoRequestBody(email, name, password, displayName, lang, langCode),
                    ).isSuccessful
                } catch (e: Exception) {
                    false
                }

                emitResult(isSuccess)
            }
        }
    }

    /**
     * Logs in with the existing email account, binds the third-party token to it, then runs the
     * full email login to store the data. Any failure to get a token emits THIRD_PTY_BIND_FAIL.
     */
    private fun bindThirdPtyToExistedAccountThenFetchData(
        thirdPty: ThirdPty,
        thirdToken: String,
        existedEmail: String,
        existedPwd: String,
        thirdSecret: String? = null,
    ) = Single.create<UserDataStore.Response> { emitter ->
        val loginResult = loginWithEmail(existedEmail, existedPwd)
        val accessToken: String? = loginResult.second?.accessToken
        if (loginResult.first == UserDataStore.Response.ACCOUNT_DEACTIVATED) {
            emitter.onSuccess(UserDataStore.Response.ACCOUNT_DEACTIVATED)
            return@create
        } else if (loginResult.first != UserDataStore.Response.SUCCESS || loginResult.second == null || accessToken == null) {
            emitter.onSuccess(UserDataStore.Response.THIRD_PTY_BIND_FAIL)
            return@create
        }

        // Blocks until the bind answer arrives; only the HTTP success flag is examined.
        val bindingResult = bindingThirdPty(thirdPty.provider, thirdToken, accessToken, thirdSecret)

        if (!bindingResult.isSuccessful) {
            emitter.onSuccess(UserDataStore.Response.THIRD_PTY_BIND_FAIL)
            return@create
        }

        // The login's status is ignored, but an error thrown by blockingGet makes this Single fail
        // instead of reporting BIND_SUC.
        loginAndWriteData(existedEmail, existedPwd).blockingGet()
        emitter.onSuccess(UserDataStore.Response.THIRD_PTY_BIND_SUC)
    }

    /**
     * Returns the raw Retrofit response after blocking, so callers check isSuccessful themselves.
     */
    private fun bindingThirdPty(
        provider: String,
        thirdToken: String,
        accessToken: String,
        thirdSecret: String?,
    ): Response<BindingThirdPartyData> {
        return v4Holder.bindingThirdParty(
            "Bearer $accessToken",
            body = BindingThirdPartyBody(provider, thirdToken, thirdSecret),
        )
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).blockingFirst()
    }

    /**
     * Each provider entry point calls the shared sign-in flow with only its provider value; only
     * the Twitter one sends a secret.
     */
    override fun loginWithGoogleAndFetchData(googleToken: String): Single<UserDataStore.Response> =
        loginWithThirdPtyAndFetchData(
            ThirdPty.Google,
            googleToken,
        )

    override fun loginWithFbAndFetchData(fbToken: String): Single<UserDataStore.Response> =
        loginWithThirdPtyAndFetchData(
            ThirdPty.Facebook,
            fbToken,
        )

    override fun loginWithMicrosoftAndFetchData(msToken: String): Single<UserDataStore.Response> =
        loginWithThirdPtyAndFetchData(
            ThirdPty.Microsoft,
            msToken,
        )

    override fun loginWithTwitterAndFetchData(twitterToken: String, twitterSecret: String): Single<UserDataStore.Response> =
        loginWithThirdPtyAndFetchData(
            ThirdPty.Twitter,
            twitterToken,
            twitterSecret,
        )

    override fun loginWithAppleAndFetchData(appleToken: String): Single<UserDataStore.Response> =
        loginWithThirdPtyAndFetchData(
            ThirdPty.Apple,
            appleToken,
        )

    /**
     * Signs in or up with the provider token, fetches private info with the returned access token,
     * then loads both into the login manager. Uncaught exceptions from the blocking calls reach
     * the Single through the handler and tryOnError.
     */
    private fun loginWithThirdPtyAndFetchData(
        thirdPty: ThirdPty,
        thirdToken: String,
        thirdSecret: String? = null,
        landCode: String = Locale.getDefault().toLanguageTag(),
    ) = Single.create<UserDataStore.Response> { emitter ->
        CoroutineScope(Dispatchers.Unconfined).launch(CoroutineExceptionHandler { _, e -> emitter.tryOnError(e) }) {
            val signInResult = v4Holder.thirdPartySignInUp(
                body = ThirdPartySignInUpBody(
                    code = thirdToken,
                    provider = thirdPty.provider,
                    client_id = ApiConstants.getClientId(),
                    client_secret = ApiConstants.getClientSecret(),
                    secret = thirdSecret,
                ),
            ).blockingFirst()
            val loginData = signInResult.body()?.data?.toLoginData()
            val accessToken: String? = loginData?.access_token
            // A missing body, data or token counts as failure; only the member center's
            // EMAIL_NOT_AVAILABLE error code gives a distinct result.
            if (!signInResult.isSuccessful || loginData == null || accessToken == null) {
                emitter.onSuccess(
                    if (signInResult.errorCode() == StatusCode.EMAIL_NOT_AVAILABLE) UserDataStore.Response.EMAIL_NOT_AVAILABLE
                    else UserDataStore.Response.FAIL
                )
                return@launch
            }

            val memberInfoResult = refreshMemberPrivateInfoByAccessToken(accessToken)
            if (memberInfoResult.first != UserDataStore.Response.SUCCESS) {
                emitter.onSuccess(UserDataStore.Response.FAIL)
                return@launch
            }

            // Private info is loaded into the manager before the login data.
            kdanCloudLoginManager.loadMemberPrivateInfo(memberInfoResult.second.toMemberPrivateInfo())
            kdanCloudLoginManager.loadDataFrom3rdPtyLogin(loginData)
            emitter.onSuccess(UserDataStore.Response.SUCCESS)
        }
    }

    /**
     * Returns SUCCESS whenever the call returns without throwing; the returned value is not
     * examined.
     */
    override suspend fun sendReceiveEdmConsent(agree: Boolean): UserDataStore.Response {
        val accessToken: String = accessToken ?: kdanCloudLoginManager.loginData?.access_token
            ?: return UserDataStore.Response.FAIL

        return try {
            v5Holder.sendReceiveEdmConsent("Bearer $accessToken", body = EdmConsentRequestBody(agree))
            UserDataStore.Response.SUCCESS
        } catch (e: Exception) {
            UserDataStore.Response.FAIL
        }
    }

    /**
     * The registration variants differ only in provider and the optional secret;
     * registerWithThirdPtyAndEmail adds provider-specific fields.
     */
    override fun registerWithGoogleAndEmail(
        googleToken: String,
        newEmail: String,
    ): Single<UserDataStore.Response> = registerWithThirdPtyAndEmail(
        ThirdPty.Google,
        googleToken,
        newEmail,
    )

    override fun registerWithFbAndEmail(fbToken: String, newEmail: String): Single<UserDataStore.Response> = registerWithThirdPtyAndEmail(
        ThirdPty.Facebook,
        fbToken,
        newEmail,
    )

    override fun registerWithTwitterAndEmail(
        twitterToken: String,
        twitterSecret: String,
        newEmail: String,
    ): Single<UserDataStore.Response> = registerWithThirdPtyAndEmail(
        ThirdPty.Twitter,
        twitterToken,
        newEmail,
        twitterSecret,
    )

    override fun bindFbToExistingAccount(
        fbToken: String,
        email: String,
        pwd: String,
    ): Single<UserDataStore.Response> = bindThirdPtyToExistedAccountThenFetchData(
        ThirdPty.Facebook,
        fbToken,
        email,
        pwd,
    )

    override fun bindGoogleToExistingAccount(
        googleToken: String,
        email: String,
        pwd: String,
    ): Single<UserDataStore.Response> = bindThirdPtyToExistedAccountThenFetchData(
        ThirdPty.Google,
        googleToken,
        email,
        pwd,
    )

    override fun bindTwitterToExistingAccount(
        twitterToken: String,
        twitterSecret: String,
        email: String,
        pwd: String,
    ): Single<UserDataStore.Response> = bindThirdPtyToExistedAccountThenFetchData(
        ThirdPty.Twitter,
        twitterToken,
        email,
        pwd,
        twitterSecret,
    )

    /**
     * Runs the manager's blocking call on subscription and emits only the status from its result
     * pair.
     */
    override fun registerOrBindApple(
        appleToken: String,
        createNewUser: Boolean,
        email: String?,
        otpCode: String?
    ): Single<UserDataStore.Response> = Single.create<UserDataStore.Response> { emitter ->
        emitter.onSuccess(
            kdanCloudLoginManager.registerOrBindAppleAndFetchData(
                appleToken,
                createNewUser,
                email,
                otpCode
            ).first
        )
    }

    /**
     * Checks the email first, then signs up with the provider token plus the new email, fetches
     * private info and loads both into the login manager. Success here is reported as
     * THIRD_PTY_BIND_SUC, not SUCCESS.
     */
    private fun registerWithThirdPtyAndEmail(
        thirdPty: ThirdPty,
        thirdToken: String,
        newEmail: String,
        thirdSecret: String? = null,
    ): Single<UserDataStore.Response> {
        return Single.create<UserDataStore.Response> { emitter ->
            if (isEmailExisted(newEmail).isExisted) {
                emitter.onSuccess(UserDataStore.Response.EMAIL_EXISTED)
                return@create
            }

            // The secret is sent only for Twitter and lang is set to 1 only for Google; other
            // providers send null for both.
            val bindingResult = v4Holder.thirdPartySignInUp(
                body = ThirdPartySignInUpBody(
                    code = thirdToken,
                    provider = thirdPty.provider,
                    client_id = ApiConstants.getClientId(),
                    client_secret = ApiConstants.getClientSecret(),
                    secret = if (thirdPty == ThirdPty.Twitter) thirdSecret else null,
                    email = newEmail,
                    lang = if (thirdPty == ThirdPty.Google) 1 else null,
                ),
            ).blockingFirst()
            val boundLoginData = bindingResult.body()?.data?.toLoginData()
            val accessToken: String? = boundLoginData?.access_token
            // Any missing piece of the sign-up answer gives THIRD_PTY_BIND_FAIL, whereas a failed
            // private-info fetch afterwards gives FAIL.
            if (!bindingResult.isSuccessful || boundLoginData == null || accessToken == null) {
                emitter.onSuccess(UserDataStore.Response.THIRD_PTY_BIND_FAIL)
                return@create
            }

            val memberInfoResult = refreshMemberPrivateInfoByAccessToken(accessToken)
            if (memberInfoResult.first != UserDataStore.Response.SUCCESS) {
                emitter.onSuccess(UserDataStore.Response.FAIL)
                return@create
            }
            val memberInfo = memberInfoResult.second

            kdanCloudLoginManager.loadMemberPrivateInfo(memberInfo.toMemberPrivateInfo())
            kdanCloudLoginManager.loadDataFrom3rdPtyLogin(boundLoginData)
            emitter.onSuccess(UserDataStore.Response.THIRD_PTY_BIND_SUC)
        }
    }

    /**
     * Blocks on the token request and returns (SUCCESS, token) or (FAIL, null); errors are
     * swallowed, so no other status comes out.
     */
    private fun loginWithEmail(
        email: String,
        pwd: String,
    ): Pair<UserDataStore.Response, OathTokenData?> {
        var left = UserDataStore.Response.FAIL
        var right: OathTokenData? = null

        oAuthHolder.requireToken(
            body = RequireTokenBody(
                ApiConstants.getClientId(),
                ApiConstants.getClientSecret(),
                email,
                pwd,
            ),
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(
                ResponseTransformer.handleResult(
                    ofClass = OathTokenData::class.java,
                ),
            )
            .blockingSubscribe(
                {
                    left = UserDataStore.Response.SUCCESS
                    right = it
                },
                {
                },
            )

        return Pair(left, right)
    }

    /**
     * Same blocking pattern as loginWithEmail, but it authenticates the private-info request with
     * client credentials plus email and password instead of a bearer token.
     */
    private fun getMemberPrivateInfo(
        email: String,
        pwd: String,
    ): Pair<UserDataStore.Response, MemberPrivateInfoData?> {
        var left = UserDataStore.Response.FAIL
        var right: MemberPrivateInfoData? = null

        v4Holder.getMemberPrivateInfo(
            body = GetMemberPrivateInfoBody(
                client_id = ApiConstants.getClientId(),
                client_secret = ApiConstants.getClientSecret(),
                username = email,
                password = pwd,
            ),
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseTransformer.handleResult<MemberPrivateInfoData>()).blockingSubscribe(
                {
                    left = UserDataStore.Response.SUCCESS
                    right = it
                },
                {
                },
            )

        return Pair(left, right)
    }

    /**
     * Both fields are set together, so isSuccess always equals isExisted: true only when the
     * request passes the result handler.
     */
    private fun isEmailExisted(email: String): IsEmailExistedResponse {
        var left: Boolean = false
        var right: Boolean = false

        v4Holder.isMemberExist("email", email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(ResponseTransformer.handleResult())
            .blockingSubscribe(
                {
                    left = true
                    right = true
                },
                {
                },
            )

        return IsEmailExistedResponse(left, right)
    }

    /**
     * A thrown Throwable becomes a null response and so FAIL. An error body whose error_code
     * equals EMAIL_HAS_BEEN_USED gives EMAIL_EXISTED, and the body's data comes back only on
     * success.
     */
    private suspend fun registerWithEmail(
        name: String,
        email: String,
        pwd: String,
        langCode: String?,
    ): Pair<UserDataStore.Response, com.briribex.cloud.retrofit.member.v5.response.common.UserInfo?> {
        val holder = v5Holder
        val response = try {
            holder.register(
                body = RegisterRequestBody(
                    client_id = ApiConstants.getClientId(),
                    client_secret = ApiConstants.getClientSecret(),
                    email,
                    pwd,
                    name,
                    langCode,
                ),
            )
        } catch (t: Throwable) {
            null
        }

        val status = if (response?.isSuccessful == true) {
            UserDataStore.Response.SUCCESS
        } else if (response?.errorCode() == MessageCode.EMAIL_HAS_BEEN_USED) {
            UserDataStore.Response.EMAIL_EXISTED
        } else {
            UserDataStore.Response.FAIL
        }

        return status to response?.body()?.data
    }

    /**
     * Receipt fetching is left to the IAP manager.
     */
    override fun fetchReceiptsFromServerAsync() {
        kdanCloudIapManager.fetchReceiptsFromServerAsync()
    }

    override fun fetchReceiptsFromServer(): Completable {
        return kdanCloudIapManager.fetchReceiptsFromServer()
    }

    /**
     * Forwards the purchase's original JSON and signature, the pair the verification call takes.
     */
    override fun postReceiptToServer(info: Purchase): Boolean {
        return postReceiptToCloud(info.originalJson, info.signature)
    }

    /**
     * Blocks until the fetch completes; any error is dropped.
     */
    override fun fetchReceiptFromCloud() {
        try {
            fetchReceiptsFromServer().blockingAwait()
        } catch (e: Exception) {
        }
    }

    /**
     * Blocks on the verification call and reports true when the handled result is non-null, false
     * on any exception. Unlike the member calls, the token is passed without a Bearer prefix.
     */
    override fun postReceiptToCloud(originalJson: String, signature: String): Boolean {
        LogUtils.d("Posting receipt to cloud ...")
        isSendingReceiptToKdanCloudImp.value = true
        return try {
            val accessToken = kdanCloudLoginManager.loginData?.access_token
            // A fresh lazy injection is made and resolved on each post.
            val data = inject<IapCenterService>(IapCenterService::class.java).value
                .playStoreVerification(accessToken.orEmpty(), originalJson, signature)
                .compose(ResponseTransformer.handleResult<PlayStoreVerificationData>())
                .blockingFirst()
            data != null
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("Post receipt to cloud failed.")
            LogUtils.d(e.toString())
            false
        } finally {
            isSendingReceiptToKdanCloudImp.value = false
        }
    }

    /** The member center's "error_code" in a failed answer's body, or null. */
    private fun Response<*>.errorCode(): Int? =
        runCatching { Gson().fromJson(errorBody()?.string(), JsonObject::class.java).get("error_code").asInt }.getOrNull()

    /**
     * Attaches a no-op observer that is never removed, keeping the LiveData active for the life of
     * the process. It returns the same instance so it can be chained at declaration.
     */
    private fun <T> LiveData<T>.observeForever(): LiveData<T> {
        return this.apply {
            observeForever {
            }
        }
    }

    /**
     * Without login data this is false. tokenExpireTime is compared with epoch seconds, so it must
     * be in seconds. Example: expires_in 3600 gives a half of 1800; a token with 1000 s left gives
     * 1000 < 1800, so a refresh is needed.
     */
    override val isNeedRefreshToken: Boolean get() {
        val loginData = loginData ?: return false
        // Refresh once less than half of the token lifetime remains.
        val halfExpiresIn = loginData.expires_in / 2
        val nowSeconds = System.currentTimeMillis() / 1000
        return tokenExpireTime - nowSeconds < halfExpiresIn
    }

    /**
     * The codes are compared with the status field of a normal answer and with the ApiException
     * code of a failed one.
     */
    enum class ForgetPwdResponseCode(val code: Int) {
        SUCCESS(200),
        INVALID_SENDER(400),
        MEMBER_NOT_EXISTED(404),
        SMTP_ERROR(500),
    }

    /**
     * Mirrors the target's value only while logged in and reads null otherwise, even for Boolean
     * targets. Either source changing recomputes the value. Instances built during construction
     * need isLoginLiveData to be declared above them, as it is.
     */
    internal open inner class MustLoggedInLiveData<T>(target: LiveData<T>) : MediatorLiveData<T>() {

        init {
            addSource(target) {
                // takeIf reads the latest login value each time. Example: logged in with target
                // "x" gives "x"; after logout it gives null.
                value = target.value.takeIf { isLoginLiveData.value ?: false }
            }
            // isLoginLiveData() returns the same forever-observed field used in the lambdas.
            addSource(isLoginLiveData()) {
                value = target.value.takeIf { isLoginLiveData.value ?: false }
            }
        }
    }

    /**
     * Observing itself forever at construction keeps the mediator's sources active, so the value
     * is current even with no outside observers.
     */
    private inner class MustLoggedInObserveForeverLiveData<T>(target: LiveData<T>) :
        MustLoggedInLiveData<T>(target) {
        init {
            observeForever()
        }
    }

    /**
     * Result of isEmailExisted; both flags are set together.
     */
    private data class IsEmailExistedResponse(val isExisted: Boolean, val isSuccess: Boolean)

    /**
     * Keeps only language and country, dropping script and variant; the tag is sent if the
     * configured list contains it, otherwise English. Example: zh-Hant-TW becomes zh-TW, and if
     * zh-TW is not listed, "en" is sent.
     */
    private fun sendLocaleToServer() {
        // Check Server's available locale
        val serverAvailableLocale = Config.MEMBER_CENTER_AVAILABLE_LOCALES
        val currentLocale = Locale.getDefault().let { locale ->
            Locale(locale.language, locale.country)
        }
        val localeTag = if (serverAvailableLocale.contains(currentLocale.toLanguageTag())) {
            currentLocale.toLanguageTag()
        } else {
            Locale.ENGLISH.toLanguageTag()
        }

        /**
         * Blocks until modifyUserInfoRx emits; true marks the locale as sent, false leaves the
         * flag unset. That call also triggers a member-info reload.
         */
        setHasSentLocaleToServer(modifyUserInfoRx(lang = localeTag).blockingGet())
    }

    companion object {
        /**
         * In milliseconds, used by the init collector's debounce.
         */
        private const val SEND_LOCALE_TO_SERVER_AFTER_LOG_IN_DEBOUNCE_TIME = 3_000L
        /**
         * Name of the preference file that holds the remember-me fields and the locale-sent flag.
         */
        const val SP_NAME = "rememberAcc"
        const val SP_REMEMBER = "isRemember"
        const val SP_EMAIL = "email"
        const val SP_PWD = "password"
        const val SP_ACCESS_TOKEN_NAME = "accessToken"
        private const val SP_HAS_SEND_LOCALE_TO_SERVER = "hasSendLocaleToServer"
    }
}
