/*
 * Keeps the signed-in user's purchase receipts in one state flow. The flow is restored from shared
 * preferences when the object is built and replaced after a server fetch. Every write goes through
 * the iapData setter, which stores the value as JSON before publishing it, so the preferences and
 * the flow stay in step. Derived flows turn the receipts into product groups or one yes/no per
 * group, and the LiveData fields only wrap those flows. A fetch needs an access token, either
 * passed in or read from the user's login data.
 */
package com.briribex.cloud.screen.model

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.KdanProductGroup
import com.briribex.cloud.KdanProductHelper
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData
import com.briribex.cloud.retrofit.rx.ResponseTransformer
import com.briribex.util.LogUtils
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.java.KoinJavaComponent

class KdanCloudIapManager {
    private val user: KdanCloudUser by KoinJavaComponent.inject(KdanCloudUser::class.java)

    private val okHttpClient = KdanCloudService.buildOkHttpClient()
    private val iapCenterService = KdanCloudService.buildIapCenterService(okHttpClient)

    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    /**
     * Starts as null and is only written by the iapData setter.
     */
    private val iapDataFlowImp = MutableStateFlow<GetIapServiceData?>(null)
    val iapDataFlow: StateFlow<GetIapServiceData?> = iapDataFlowImp

    @Deprecated("Please use same field but flow type")
    val iapDataLiveData: LiveData<GetIapServiceData?> = iapDataFlow.asLiveData()

    /**
     * Each receipt's product id is mapped to its group, and receipts whose id or group is null are
     * dropped. Duplicates are removed, so two receipts of the same group give one entry. Null data
     * or null receipts give an empty list.
     */
    val subscribedItemGroupFlow = iapDataFlow
        .map { data -> data?.receipts?.mapNotNull { receipt -> receipt.kdanProductId?.let { KdanProductHelper.getKdanProductGroup(it) } }?.distinct() ?: listOf() }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, listOf())

    @Deprecated("Please use same field but flow type")
    val subscribedItemGroupLiveData = subscribedItemGroupFlow.asLiveData()

    /**
     * Eager sharing on an unconfined scope starts collecting when the object is built. The mapping
     * runs on whichever thread sets the source value, so value is current even with no collector.
     */
    val hasSubscribedD365Flow = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.D365) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    @Deprecated("Please use same field but flow type")
    val hasSubscribedD365LiveData = hasSubscribedD365Flow.asLiveData()

    val hasSubscribedC365Flow = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.ALL_ACCESS_PACK) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    @Deprecated("Please use same field but flow type")
    val hasSubscribedC365LiveData = hasSubscribedC365Flow.asLiveData()

    val hasSubscribedSignhereProFlow = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.SIGNHERE_PRO) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    @Deprecated("Please use same field but flow type")
    val hasSubscribedSignhereProLiveData = hasSubscribedSignhereProFlow.asLiveData()

    val hasSubscribedCloudStorageFlow = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.KDAN_CLOUD_STORAGE) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    @Deprecated("Please use same field but flow type")
    val hasSubscribedCloudStorageLiveData = hasSubscribedCloudStorageFlow.asLiveData()

    val hasPurchaseAnimationDeskProWithoutCloud = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    val hasPurchaseNoteLedgeProWithoutCloud = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.NL_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    val hasPurchaseWriteOnVideoProWithoutCloud = iapDataFlow
        .map { it.hasSubscribed(KdanProductGroup.WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    /**
     * The backing field is only used for the equality check, and reads always come from the flow.
     */
    var iapData: GetIapServiceData? = null
        get() {
            return iapDataFlow.value
        }
        private set(value) {
            // An equal value returns early, so nothing is written to preferences and the flows
            // don't see a new value. Equality is decided by GetIapServiceData's equals.
            if (field == value) return
            saveIapDataToSharePreference(value)
            iapDataFlowImp.value = value
            field = value
        }

    // Restore the last saved receipts from preferences
    init {
        // The backing field starts null, so a restored null leaves the setter early without
        // writing preferences.
        iapData = retrieveLocalIap()
    }

    companion object {
        /**
         * The holder object builds the single instance on first access.
         */
        val instance: KdanCloudIapManager by lazy { Holder.INSTANCE }

        const val SP_IAP_NAME = "UserIap.pref"
        const val SP_IAP_DETAILS = "UserIAPDetails"
    }

    private object Holder {
        val INSTANCE = KdanCloudIapManager()
    }

    /**
     * The fetch runs on the IO scheduler, and both completion and error are discarded.
     */
    fun fetchReceiptsFromServerAsync() {
        fetchReceiptsFromServer()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * A token passed in takes precedence; otherwise the stored login's access token is used.
     */
    fun fetchReceiptsFromServer(token: String? = null): Completable {
        return Completable.create { emitter ->
            var accessToken = token
            if (accessToken == null) {
                val loginData = user.loginData
                if (loginData != null) {
                    accessToken = loginData.access_token
                }
            }

            // With no token the Completable completes without calling the server, and the current
            // data is kept.
            if (accessToken != null) {
                try {
                    // blockingFirst holds the subscribing thread until the first response arrives,
                    // so this must be subscribed off the main thread.
                    val iapDataResponse = iapCenterService.getIapService(accessToken, "").compose(ResponseTransformer.handleResult()).blockingFirst()

                    // The login state is checked again after the call, so a logout during the
                    // request is not overwritten by the fetched receipts.
                    if (user.isLogin) {
                        iapData = iapDataResponse
                    }
                    LogUtils.d("Fetch receipts from server success. Receipt list size: " + iapDataResponse?.receipts?.size)
                } catch (e: Exception) {
                    emitter.onError(e)
                    LogUtils.d("Fetch receipts from server failed.")
                }
            }

            emitter.onComplete()
        }
    }

    fun clearIapData() {
        // Goes through the setter, so the stored JSON becomes Gson's "null", which reads back as
        // null on the next start.
        iapData = null
    }

    private fun getSharePreference(): SharedPreferences {
        return context.getSharedPreferences(SP_IAP_NAME, Context.MODE_PRIVATE)
    }

    private fun saveIapDataToSharePreference(iapServiceData: GetIapServiceData?) {
        // apply writes to disk asynchronously.
        getSharePreference().edit()?.putString(SP_IAP_DETAILS, Gson().toJson(iapServiceData))?.apply()
    }

    private fun retrieveLocalIap(): GetIapServiceData? {
        // A missing key returns null without parsing.
        return getSharePreference().getString(SP_IAP_DETAILS, null)
            ?.let { Gson().fromJson(it, GetIapServiceData::class.java) }
    }

    private fun GetIapServiceData?.hasSubscribed(kdanProductGroup: KdanProductGroup): Boolean {
        // This is true when at least one receipt maps to the group. Null data, null receipts or an
        // empty list give false.
        return this?.receipts?.any { receipt -> receipt.kdanProductId?.let { KdanProductHelper.getKdanProductGroup(it) } == kdanProductGroup } ?: false
    }
}
