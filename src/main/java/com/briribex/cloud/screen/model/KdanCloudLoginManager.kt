/*
 * Keeps the signed-in member's session in memory: login data with tokens, user info, private
 * profile data and the avatar URL. Each value is published through a StateFlow, with deprecated
 * LiveData views, and persisted in one SharedPreferences file. The login entry points are email
 * and password (OAuth token, then V4 profile), third-party sign-in (V5) and Apple register or bind
 * (V4). Each calls the network, maps the reply into LoginData and UserInfo, fetches storage and
 * IAP data, then publishes through loadData or loadDataFrom3rdPtyLogin, which set the fields and
 * save. The constructor restores state from preferences, token refresh is synchronized, and
 * several calls block their thread through blockingFirst or blockingAwait.
 */
package com.briribex.cloud.screen.model

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.model.member.LoginData
import com.briribex.cloud.model.member.MemberPrivateInfo
import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.extension.member.v4.toLoginData
import com.briribex.cloud.retrofit.extension.member.v4.toMemberPrivateInfo
import com.briribex.cloud.retrofit.extension.member.v4.toUserInfo
import com.briribex.cloud.retrofit.extension.member.v5.toLoginData
import com.briribex.cloud.retrofit.member.oauth.MemberCenterServiceOauth
import com.briribex.cloud.retrofit.member.oauth.body.RefreshTokenBody
import com.briribex.cloud.retrofit.member.oauth.body.RequireTokenBody
import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData
import com.briribex.cloud.retrofit.member.v4.MemberCenterServiceV4
import com.briribex.cloud.retrofit.member.v4.body.verification.ThirdPartySignInUpBody
import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData
import com.briribex.cloud.retrofit.member.v5.MemberCenterServiceV5
import com.briribex.cloud.retrofit.member.v5.request.member.verification.ThirdPartyRequestBody
import com.briribex.cloud.retrofit.rx.ResponseTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The context is used only to open the preferences file, and each login path picks one of the
 * three member service clients.
 */
class KdanCloudLoginManager(private val context: Context,
                            private val memberCenterServiceV4: MemberCenterServiceV4,
                            private val memberCenterServiceV5: MemberCenterServiceV5,
                            private val memberCenterServiceOauth: MemberCenterServiceOauth) {

    // <editor-fold desc="private fields">
    companion object {
        /**
         * Every key lives in this one file, so the clear() in logout wipes login data, user info,
         * private info and the login flag together.
         */
        private const val DATA_PREF_NAME = "loginDataAndUserInfo.pref"
        private const val LOGIN_DATA_KEY_NAME = "loginDataKeyName"
        private const val MEMBER_PRIVATE_INFO_DATA_KEY_NAME = "memberPrivateInfoDataKeyName"
        private const val USER_DATA_KEY_NAME = "userDataKeyName"
        /**
         * The login flag is stored apart from the JSON entries and is restored before them when
         * the manager is built.
         */
        private const val IS_LOGIN_KEY_NAME = "isLoginKeyName"
    }

    /**
     * These mutable flows are written only by the private setters below, while callers see them
     * through read-only StateFlow properties.
     */
    private val isLoginFlowImp = MutableStateFlow(false)
    private val loginDataFlowImp: MutableStateFlow<LoginData?> = MutableStateFlow(null)
    private val userInfoFlowImp: MutableStateFlow<UserInfo?> = MutableStateFlow(null)
    private val memberPrivateInfoFlowImp: MutableStateFlow<MemberPrivateInfo?> = MutableStateFlow(null)
    private val avatarUrlFlowImp = MutableStateFlow<String?>(null)
    // </editor-fold>

    // <editor-fold desc="public properties">
    var isLogin: Boolean = false
        /**
         * An equal value returns early, so nothing is emitted or written; a changed value is
         * emitted first and then written to preferences at once, unlike loginData and userInfo,
         * which are stored only by saveToSharedPreference.
         */
        private set(value) {
            if (field == value) return
            isLoginFlowImp.value = value
            getSharePreference().edit().putBoolean(IS_LOGIN_KEY_NAME, value).apply()
            field = value
        }
    /**
     * Set to true for the duration of requestRefreshTokenSynchronized and reset on both its
     * success and failure paths.
     */
    var isRefreshingToken = false
    var loginData: LoginData? = null
        /**
         * The comparison uses ==, so LoginData's equals decides whether a new value reaches
         * loginDataFlow and the token flows derived from it.
         */
        private set(value) {
            if (field == value) return
            loginDataFlowImp.value = value
            field = value
        }
    var memberPrivateInfo: MemberPrivateInfo? = null
        set(value) {
            // The timestamp is taken before the equality check, so every assignment, including the
            // same value or null, refreshes it.
            lastSetPrivateInfoMills = System.currentTimeMillis()

            if (field == value) return

            // The avatar changes only when the 100-size icon URL is present; a null or icon-less
            // value leaves the current avatarUrl in place.
            value?.profileData?.iconInfo?.iconUrl?.iconUrl_100?.let { // define avatar url
                setUserAvatarUrl(it)
            }
            memberPrivateInfoFlowImp.value = value
            field = value
        }
    var userInfo: UserInfo? = null
        private set(value) {
            if (field == value) return
            userInfoFlowImp.value = value
            field = value
        }
    var avatarUrl: String? = null
        private set(value) {
            if (field == value) return
            avatarUrlFlowImp.value = value
            field = value
        }
    /**
     * Read-only views of the backing flows, so outside code can observe the values but never emit
     * them.
     */
    val isLoginFlow: StateFlow<Boolean> = isLoginFlowImp
    @Deprecated(message = "Please use same field but flow type")
    val isLoginLiveData: LiveData<Boolean> = isLoginFlow.asLiveData()
    val loginDataFlow: StateFlow<LoginData?> = loginDataFlowImp
    @Deprecated(message = "Please use same field but flow type")
    val loginDataLiveData: LiveData<LoginData?> = loginDataFlow.asLiveData()
    val userInfoFlow: StateFlow<UserInfo?> = userInfoFlowImp
    @Deprecated(message = "Please use same field but flow type")
    val userInfoLiveData: LiveData<UserInfo?> = userInfoFlow.asLiveData()
    val avatarUrlFlow: StateFlow<String?> = avatarUrlFlowImp
    @Deprecated(message = "Please use same field but flow type")
    val avatarUrlLiveData: LiveData<String?> = avatarUrlFlow.asLiveData()
    /**
     * Public and writable, but also reset by the memberPrivateInfo setter on every assignment.
     */
    var lastSetPrivateInfoMills: Long = System.currentTimeMillis()
    val memberPrivateInfoFlow: StateFlow<MemberPrivateInfo?> = memberPrivateInfoFlowImp
    /**
     * Derived from loginDataFlow and collected eagerly from construction on, so accessToken
     * follows loginData without any setter of its own; with no login data it is null.
     */
    val accessTokenFlow: StateFlow<String?> =
            loginDataFlow.map {
                it?.access_token
            }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)
    @Deprecated(message = "Please use same field but flow type")
    val accessTokenLiveData: LiveData<String?> = accessTokenFlow.asLiveData().apply {
        observeForever {

        }
    }
    /**
     * Mirrors accessTokenFlow for the refresh token; requestRefreshTokenSynchronized reads it
     * through the refreshToken getter.
     */
    val refreshTokenFlow: StateFlow<String?> =
            loginDataFlow.map {
                it?.refresh_token
            }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)
    @Deprecated(message = "Please use same field but flow type")
    val refreshTokenLiveData: LiveData<String?> = refreshTokenFlow.asLiveData().apply {
        observeForever {

        }
    }
    // </editor-fold>

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the flows
        // above already exist when the restore goes through the setters and emits the stored
        // values.
        loadFromSharedPreference()
    }

    /**
     * The memberPrivateInfo setter also goes through this method when a profile carries an icon
     * URL.
     */
    fun setUserAvatarUrl(url: String?) {
        avatarUrl = url
    }

    val accessToken: String?
        get() = accessTokenFlow.value
    val refreshToken: String?
        get() = refreshTokenFlow.value
    /**
     * Returns 0 when there is no login data or no expires_in; otherwise it returns expires_in plus
     * created_at, so expires_in 3600 with created_at "1000" gives 4600.
     */
    val tokenExpiredTime: Long
        get() {
            val loginDataTemp = loginData
            return if (loginDataTemp != null) {
                val expireTime = getExpireTime(loginDataTemp)
                expireTime ?: 0L
            } else {
                0L
            }
        }

    //Calculate expire time by expireIn + create time
    private fun getExpireTime(data: LoginData): Long? {
        return if (data.expires_in != null) {
            // created_at is parsed with toLong, so a non-numeric value throws
            // NumberFormatException here.
            data.expires_in!! + data.created_at.toLong()
        } else {
            null
        }
    }

    /**
     * Set access token and refresh token on a copy of the current login data.
     * If you need to refresh token, please use [requestRefreshTokenSynchronized].
     */
    private fun setAccessTokenAndRefreshToken(accessToken: String?,
                                              refreshToken: String?,
                                              tokenCreatedAt: String?,
                                              tokenExpiredIn: Long?) {
        // Working on a clone gives the setter a different object; changing the current instance in
        // place and assigning it back would make field == value true and publish nothing.
        val data = loginData?.clone()

        data?.apply {
            this.access_token = accessToken
            this.refresh_token = refreshToken
            this.created_at = tokenCreatedAt
            this.expires_in = tokenExpiredIn
        }

        // When no login data exists, data is null, loginData stays null and the save below returns
        // early.
        loginData = data

        saveToSharedPreference()
    }

    private fun getSharePreference(): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(DATA_PREF_NAME, 0)
    }

    //儲存完整的 userInfo
    private fun saveToSharedPreference() {
        // Both values are required, so nothing is written unless login data and user info are both
        // set; the login flag and private info are saved elsewhere.
        val loginDataTemp = loginData ?: return
        val userInfoTemp = userInfo ?: return
        val loginDataJson = Gson().toJson(loginDataTemp)
        val userInfoJson = Gson().toJson(userInfoTemp)
        val editor = getSharePreference().edit()
        editor.putString(LOGIN_DATA_KEY_NAME, loginDataJson)
        editor.putString(USER_DATA_KEY_NAME, userInfoJson)
        editor.apply()
    }

    /**
     * @see saveToSharedPreference
     */
    private fun loadFromSharedPreference() {
        val sharedPreferences = getSharePreference()

        // Restored through the setter, so isLoginFlow emits the stored flag and the same flag is
        // written back.
        isLogin = sharedPreferences.getBoolean(IS_LOGIN_KEY_NAME, false)

        val loginDataJson = sharedPreferences.getString(LOGIN_DATA_KEY_NAME, "")
        val userInfoJson = sharedPreferences.getString(USER_DATA_KEY_NAME, "")

        // Login data and user info are restored only as a pair, matching saveToSharedPreference,
        // which writes them only together.
        if (!TextUtils.isEmpty(loginDataJson) && !TextUtils.isEmpty(userInfoJson)) {
            loginData = Gson().fromJson(loginDataJson, LoginData::class.java)
            userInfo = Gson().fromJson(userInfoJson, UserInfo::class.java)
        }

        val memberPrivateInfoJson = sharedPreferences.getString(MEMBER_PRIVATE_INFO_DATA_KEY_NAME, "")
        if (!TextUtils.isEmpty(memberPrivateInfoJson)) {
            try {
                // A parse failure is swallowed and memberPrivateInfo stays null.
                memberPrivateInfo = Gson().fromJson(memberPrivateInfoJson, MemberPrivateInfo::class.java)
            } catch (e: Exception) {}
        }
    }

    /**
     * Saves the current in-memory login data and user info; the setters themselves never save
     * these two values.
     */
    fun notifyUserInfoChanged() {
        saveToSharedPreference()
    }

    fun logout() {
        val sharePref: SharedPreferences? = context.getSharedPreferences(DATA_PREF_NAME, 0)
        if (sharePref != null) {
            val editor = sharePref.edit()
            if (editor != null) {
                // clear() removes every key in the file, including the login flag and the stored
                // private info.
                val applyTo = editor.clear()
                applyTo?.apply()
            }
        }

        // Runs after the preferences are cleared, so the isLogin setter writes false back into the
        // empty file when the flag was true.
        isLogin = false
        loginData = null
        userInfo = null
        // Going through the setter also refreshes lastSetPrivateInfoMills; avatarUrl is reset
        // here as well.
        memberPrivateInfo = null
        avatarUrl = null

        // Also drops the purchase data held by the IAP manager, which this manager does not own.
        KdanCloudIapManager.instance.clearIapData()
    }

    /**
     * Blocks the calling thread for each request, and every failure becomes FAIL with nulls. On
     * success it returns the raw token and profile data beside SUCCESS.
     */
    fun loginAndFetchData(email: String, password: String): Triple<UserDataStore.Response, OathTokenData?, MemberPrivateInfoData?> {
        lateinit var fetchLoginTokenData: OathTokenData
        try {
            // Any exception from the blocking OAuth token call, including one raised by
            // ResponseTransformer, ends the login with FAIL.
            fetchLoginTokenData = memberCenterServiceOauth.requireToken(
                    body = RequireTokenBody(
                            clientId = ApiConstants.getClientId(),
                            clientSecret = ApiConstants.getClientSecret(),
                            email = email,
                            password = password
                    )
            ).compose(ResponseTransformer.handleResult(ofClass = OathTokenData::class.java))
                    .blockingFirst()
        } catch (e: Exception) {
            return Triple(UserDataStore.Response.FAIL, null, null)
        }
        // A deactivated account is reported before the access token is checked, so no profile
        // request is made for it.
        when (fetchLoginTokenData.errorCode) {
            OathTokenData.STATUS_ACCOUNT_DEACTIVATED ->
                return Triple(UserDataStore.Response.ACCOUNT_DEACTIVATED, null, null)
            else -> {
                val token = fetchLoginTokenData.accessToken ?: return Triple(UserDataStore.Response.FAIL, null, null)
                lateinit var memberPrivateInfoData: MemberPrivateInfoData
                try {
                    // The profile is fetched with the newly issued token as a Bearer header,
                    // before any session state has changed.
                    memberPrivateInfoData = memberCenterServiceV4
                            .getMemberPrivateInfo("Bearer $token")
                            .compose(ResponseTransformer.handleResult())
                            .blockingFirst()
                } catch (e: Exception) {
                    return Triple(UserDataStore.Response.FAIL, null, null)
                }

                // Login data comes from the profile, and all five token fields are then
                // overwritten from the OAuth reply; a null mapping fails the login.
                val loginData = memberPrivateInfoData.data.toLoginData()?.apply {
                    access_token = fetchLoginTokenData.accessToken
                    token_type = fetchLoginTokenData.tokenType
                    expires_in = fetchLoginTokenData.expiresIn
                    refresh_token = fetchLoginTokenData.refreshToken
                    created_at = fetchLoginTokenData.createdAt
                } ?: return Triple(UserDataStore.Response.FAIL, null, null)

                val userInfo = memberPrivateInfoData.data.toUserInfo()
                    ?: return Triple(UserDataStore.Response.FAIL, null, null)

                // Storage and IAP data are fetched first and their failures are ignored. loadData
                // then sets isLogin and saves, and the private info is stored last.
                tryToFetchStorageAndIapData(token)
                loadData(loginData, userInfo)
                loadMemberPrivateInfo(memberPrivateInfoData.toMemberPrivateInfo())

                return Triple(UserDataStore.Response.SUCCESS, fetchLoginTokenData, memberPrivateInfoData)
            }
        }
    }

    /**
     * Uses the V5 service through a Retrofit Response, so HTTP errors arrive here as unsuccessful
     * responses, not exceptions.
     */
    suspend fun loginWithThirdPtyAndFetchData(
            thirdPty: ThirdPty,
            thirdToken: String,
            thirdSecret: String? = null,
            langCode: String? = null
    ): Pair<UserDataStore.Response, LoginData?> {
        val thirdPartyResponse = memberCenterServiceV5.thirdPartySignInUp(
                body = ThirdPartyRequestBody(
                        token = thirdToken,
                        provider = thirdPty.provider,
                        clientId = ApiConstants.getClientId(),
                        clientSecret = ApiConstants.getClientSecret(),
                        isGoodNotes = if (thirdPty == ThirdPty.Google) 1 else null,
                        tokenSecret = if (thirdPty == ThirdPty.Twitter) thirdSecret else null,
                        langCode = langCode
                )
        )

        if (!thirdPartyResponse.isSuccessful) {
            // The error code is read from the error body's "error_code" field; an unreadable or
            // unparsable body gives null, which falls through to FAIL.
            val errorCode = try {
                val errorJson = thirdPartyResponse.errorBody()?.string()
                val errorBody = Gson().fromJson(errorJson, ErrorBody::class.java)
                errorBody?.errorCode
            } catch (e: Exception) {
                null
            }
            return when (errorCode) {
                // For example, an error body carrying error_code 4025 maps to EMAIL_NOT_AVAILABLE,
                // and any code not listed maps to FAIL.
                4025 -> Pair(UserDataStore.Response.EMAIL_NOT_AVAILABLE, null)
                403035 -> Pair(UserDataStore.Response.APPLE_SIGN_IN_NEW_OR_BIND, null)
                else -> Pair(UserDataStore.Response.FAIL, null)
            }
        }

        // A null body, a missing access token or a failed mapping each ends with FAIL before any
        // session state changes.
        thirdPartyResponse.body() ?: return Pair(UserDataStore.Response.FAIL, null)
        val token = thirdPartyResponse.body()?.data?.tokenInfo?.accessToken
                ?: return Pair(UserDataStore.Response.FAIL, null)
        val loginData = thirdPartyResponse.body()?.data?.toLoginData() ?: return Pair(UserDataStore.Response.FAIL, null)

        tryToFetchStorageAndIapData(token)
        // fetchStorage is false because tryToFetchStorageAndIapData has just requested the storage
        // data, so it is not requested a second time.
        loadDataFrom3rdPtyLogin(loginData, false)

        return Pair(UserDataStore.Response.SUCCESS, loginData)
    }

    fun registerOrBindAppleAndFetchData(
            appleToken: String,
            createNewUser: Boolean,
            email: String?,
            otpCode: String?
    ): Pair<UserDataStore.Response, LoginData?> {
        // The type is "new" when createNewUser is true and "bind" otherwise.
        val type = if (createNewUser) "new" else "bind"
        // Blocks the calling thread until the V4 call completes.
        val signInUpResponse = memberCenterServiceV4.thirdPartySignInUp(
                body = ThirdPartySignInUpBody(
                        code = appleToken,
                        provider = ThirdPty.Apple.provider,
                        client_id = ApiConstants.getClientId(),
                        client_secret = ApiConstants.getClientSecret(),
                        type = type,
                        email = email,
                        otp = otpCode
                )
        ).blockingFirst()

        // Error codes are read from "error_code" as in loginWithThirdPtyAndFetchData, but here
        // they map to the Apple bind and OTP outcomes.
        if (!signInUpResponse.isSuccessful) {
            val errorCode = try {
                val errorJson = signInUpResponse.errorBody()?.string()
                val errorBody = Gson().fromJson(errorJson, ErrorBody::class.java)
                errorBody?.errorCode
            } catch (e: Exception) {
                null
            }
            return when (errorCode) {
                403036 -> Pair(UserDataStore.Response.EMAIL_NOT_EXISTED, null)
                403037 -> Pair(UserDataStore.Response.APPLE_SIGN_IN_BIND_OTP, null)
                403038 -> Pair(UserDataStore.Response.APPLE_SIGN_IN_OTP_INVALID, null)
                else -> Pair(UserDataStore.Response.FAIL, null)
            }
        }

        signInUpResponse.body() ?: return Pair(UserDataStore.Response.FAIL, null)

        val token = signInUpResponse.body()?.data?.tokenInfo?.accessToken
                ?: return Pair(UserDataStore.Response.FAIL, null)
        val loginData: LoginData =
                signInUpResponse.body()?.data?.toLoginData() ?: return Pair(UserDataStore.Response.FAIL, null)
        tryToFetchStorageAndIapData(token)
        loadDataFrom3rdPtyLogin(loginData, false)

        return Pair(UserDataStore.Response.SUCCESS, loginData)
    }

    /**
     * Both calls block, and each failure is swallowed on its own, so the IAP request still runs
     * when the storage request fails.
     */
    private fun tryToFetchStorageAndIapData(token: String) {
        // 呼叫個人容量 API
        try {
            KdanCloudUserStorageInfoManager.instance.requestUserData(token).blockingAwait()
        } catch (e: Exception) {}

        // 呼叫 app store 的 iap 資料 API
        try {
            KdanCloudIapManager.instance.fetchReceiptsFromServer(token).blockingAwait()
        } catch (e: Exception) {}
    }

    /**
     * Publishes a session that was opened with e-mail and password (as after sign-up): the token
     * goes into the login data, as loginAndFetchData does.
     */
    fun loadDataFromEmailLogin(oathTokenData: OathTokenData?, memberPrivateInfoData: MemberPrivateInfoData?) {
        // Returns without any change when the token, the profile data or the login data mapping is
        // missing.
        val token = oathTokenData?.accessToken ?: return
        val data = memberPrivateInfoData?.data ?: return
        val loginData = data.toLoginData()?.apply {
            access_token = oathTokenData.accessToken
            token_type = oathTokenData.tokenType
            expires_in = oathTokenData.expiresIn
            refresh_token = oathTokenData.refreshToken
            created_at = oathTokenData.createdAt
        } ?: return
        tryToFetchStorageAndIapData(token)
        // Unlike loginAndFetchData, a null user info is passed on; loadData then keeps the
        // previous user info and does not set isLogin.
        loadData(loginData, data.toUserInfo())
        loadMemberPrivateInfo(memberPrivateInfoData.toMemberPrivateInfo())
    }

    /**
     * Each non-null argument replaces its field on its own, and isLogin is set only when both are
     * given. For example, loadData(newData, null) keeps the old userInfo, leaves isLogin as it
     * was, and saves newData with that old userInfo if one exists.
     */
    fun loadData(cloudLoginData: LoginData?, cloudUserInfo: UserInfo?) {
        if (cloudLoginData != null) {
            loginData = cloudLoginData
        }
        if (cloudUserInfo != null) {
            userInfo = cloudUserInfo
        }
        if (cloudLoginData != null && cloudUserInfo != null) {
            isLogin = true
        }
        Log.d("status", "login data loaded: " + (cloudLoginData != null))
        saveToSharedPreference()
    }

    /**
     * The request runs on the IO scheduler and its callbacks run on the main thread. Success
     * replaces userInfo, saves it and stores the private info; any error logs the user out.
     */
    fun requestGetMemberInfoAsync(context: Context): Boolean {
        val requestResult = booleanArrayOf(false)
        memberCenterServiceV4
                .getMemberPrivateInfo("Bearer " + loginData?.access_token)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ memberPrivateInfoData ->
                    userInfo = memberPrivateInfoData.data.toUserInfo()
                    saveToSharedPreference()
                    loadMemberPrivateInfo(memberPrivateInfoData.toMemberPrivateInfo())
                    requestResult[0] = true
                }, { throwable ->
                    throwable.printStackTrace()
                    logout()
                })
        return requestResult[0]
    }

    @Synchronized
    fun requestRefreshTokenSynchronized(): Boolean {
        // Returns false without any network call when there is no refresh token.
        val refreshToken = refreshToken ?: return false

        return try {
            isRefreshingToken = true
            val tokenData = memberCenterServiceOauth.refreshToken(
                    "application/json",
                    RefreshTokenBody(
                            ApiConstants.getClientId(),
                            ApiConstants.getClientSecret(),
                            refreshToken,
                            "refresh_token"
                    )
            ).compose(ResponseTransformer.handleResult())
                    .blockingFirst()

            // The new tokens are written to a copy of the login data and saved immediately.
            setAccessTokenAndRefreshToken(
                    tokenData.accessToken,
                    tokenData.refreshToken,
                    tokenData.createdAt,
                    tokenData.expiresIn
            )

            isRefreshingToken = false
            true

        } catch (e: Throwable) {
            isRefreshingToken = false
            false
        }
    }

    /**
     * Delegates with the manager's own context.
     */
    fun loadDataFrom3rdPtyLogin(cloudLoginData: LoginData?, fetchStorage: Boolean = true) {
        loadDataFrom3rdPtyLogin(context, cloudLoginData, fetchStorage)
    }

    fun loadDataFrom3rdPtyLogin(context: Context, cloudLoginData: LoginData?, fetchStorage: Boolean = true) {
        // User info is derived from the login data, and the session is published only when both
        // are non-null; otherwise only the existing state is saved again.
        val cloudUserInfo = cloudLoginData?.toUserInfo()
        if (cloudLoginData != null && cloudUserInfo != null) {
            loginData = cloudLoginData
            userInfo = cloudUserInfo
            isLogin = true
        }
        if (fetchStorage) {
            // The storage request here is asynchronous, unlike the blocking one in
            // tryToFetchStorageAndIapData.
            KdanCloudUserStorageInfoManager.instance.requestUserDataAsync()
        }
        saveToSharedPreference()
    }

    @Deprecated(
            message = "See ReplaceWith. (Alex Jun 8, 2022)",
            replaceWith = ReplaceWith(
        "loadMemberPrivateInfoData(memberPrivateInfo: MemberPrivateInfo?)",
        ),
            level = DeprecationLevel.HIDDEN
    )
    /**
     * DeprecationLevel.HIDDEN hides this method from Kotlin callers; it only converts the data and
     * delegates.
     */
    fun loadMemberPrivateInfoData(memberPrivateInfoData: MemberPrivateInfoData) {
        loadMemberPrivateInfo(memberPrivateInfoData.toMemberPrivateInfo())
    }

    /**
     * The setter updates the flows, the timestamp and possibly the avatar; only a non-null value
     * is then written to preferences as JSON.
     */
    fun loadMemberPrivateInfo(privateInfo: MemberPrivateInfo?) {
        memberPrivateInfo = privateInfo
        if (privateInfo != null) {
            val json = Gson().toJson(privateInfo)
            getSharePreference().edit()
                    .putString(MEMBER_PRIVATE_INFO_DATA_KEY_NAME, json)
                    .apply()
        }
    }

    /**
     * Parses the server's error body; errorCode returns only the "error_code" field, which the
     * login methods map to responses.
     */
    private data class ErrorBody(
            @SerializedName("code") val code: Int? = null,
            @SerializedName("error_code") val error_code: Int? = null,
            @SerializedName("message") val message: String? = null
    ) {
        val errorCode: Int?
            get() = error_code
    }
}
