/*
 * Caches the signed-in user's storage info in memory, publishes it as a StateFlow and a LiveData,
 * and saves it as JSON in SharedPreferences. On creation it reloads the saved JSON.
 * requestUserData fetches fresh data with a bearer token, then assigns it through the userInfoData
 * setter, which pushes it to the flow before it is written back to preferences. The single
 * instance is built lazily through a nested holder object, and its Context and login manager come
 * from Koin.
 */
package com.briribex.cloud.screen.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.briribex.cloud.retrofit.datacenter.v3.DataCenterV3Holder
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserInfoData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent.inject

class KdanCloudUserStorageInfoManager private constructor() {

    companion object {
        val instance: KdanCloudUserStorageInfoManager by lazy {
            Holder.INSTANCE
        }
        const val SP_USER_INFO_KEY = "UserInfoData"
        const val SP_USER_INFO_FILENAME = "UserInfoData"
    }

    private object Holder {
        val INSTANCE = KdanCloudUserStorageInfoManager()
    }

    /**
     * Backing flow written only by the userInfoData setter; starts as null until saved or fetched
     * data arrives.
     */
    private val userInfoDataFlowImp = MutableStateFlow<UserInfoData?>(null)

    val userInfoDataFlow: StateFlow<UserInfoData?>
        get() = userInfoDataFlowImp

    @Deprecated("Please use same field but flow type")
    val userInfoDataLiveData: LiveData<UserInfoData?> = userInfoDataFlow.asLiveData()

    private val kdanCloudLoginManager: KdanCloudLoginManager by inject(KdanCloudLoginManager::class.java)

    private val context: Context by inject(Context::class.java)

    /**
     * The setter returns early on equal values, so repeated fetches of identical data do not touch
     * the flow or the field.
     */
    var userInfoData: UserInfoData? = null
        private set(value) {
            if (field == value) return
            userInfoDataFlowImp.value = value
            field = value
        }
        get

    init {
        retrieveUserInfoData()
    }

    /**
     * Runs the request on the io scheduler because it blocks; both the completion and error
     * callbacks are empty.
     */
    fun requestUserDataAsync() {
        requestUserData().subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })
    }

    /**
     * An explicit token overrides the stored login token; a null or empty token skips the request.
     * Every exception, including a failed fetch, is swallowed, so the Completable always completes
     * and never errors.
     */
    fun requestUserData(token: String? = null): Completable = Completable.create {
        try {
            val accessToken = token ?: kdanCloudLoginManager.loginData?.access_token
            if (!accessToken.isNullOrEmpty()) {
                val dataCenterV3: DataCenterV3Holder by inject(DataCenterV3Holder::class.java)
                // blockingFirst blocks the subscribing thread until the first response arrives.
                val userInfo = dataCenterV3.userService.getUserInfo("Bearer $accessToken").blockingFirst()
                userInfoData = userInfo
                saveUserInfoData(context)
            }
        } catch (e: Exception) {
            // do nothing
        }
        it.onComplete()
    }

    private fun saveUserInfoData(context: Context) {
        val jsonObj = Gson().toJson(userInfoData)
        // commit writes to disk synchronously on the calling thread.
        context.getSharedPreferences(SP_USER_INFO_FILENAME, Context.MODE_PRIVATE).
            edit().putString(SP_USER_INFO_KEY, jsonObj)?.commit()
    }

    fun retrieveUsedStorage() : Long {
        // Returns 0 when no user data has been loaded or fetched yet; the same holds for the
        // full-storage value.
        return userInfoData?.data?.usedStorage ?: 0L
    }

    fun retrieveFullStorage() : Long {
        return userInfoData?.data?.fullStorage ?: 0L
    }

    private fun retrieveUserInfoData() {
        val userInfoDataJson = context.getSharedPreferences(SP_USER_INFO_FILENAME, Context.MODE_PRIVATE)
            .getString(SP_USER_INFO_KEY, "")
        // A missing key falls back to the empty default, so no parsing happens and userInfoData
        // stays null.
        if (!userInfoDataJson.isNullOrEmpty()) {
            userInfoData = Gson().fromJson(userInfoDataJson, UserInfoData::class.java)
        }
    }
}
