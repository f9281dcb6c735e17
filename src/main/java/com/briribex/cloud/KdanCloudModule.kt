/*
 * Configures the cloud library once and keeps FCM topic subscriptions in step with app state.
 * initialize fills ApiConstants from the app's identity, then launches an IO collector that
 * watches an auto-refresh switch, login state, two receipt subscription states and the instance ID
 * token. While the switch is on, it queues a SubscribeTopicWorker request once those inputs settle
 * for 3 seconds. Koin must already be running, since that setup fetches its dependencies from it.
 */
package com.briribex.cloud

import android.content.Context
import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.billing.CloudReceiptStore
import com.briribex.cloud.cloudmessage.topic.SubscribeTopicWorker
import com.briribex.cloud.screen.model.KdanCloudUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

object KdanCloudModule {
    private const val TAG = "KdanCloudModule"

    internal val firebaseInstanceIdRepo: FirebaseInstanceIdRepo by KoinJavaComponent.inject(FirebaseInstanceIdRepo::class.java)
    private var isInitialized = false
    private var onCaughtException: ((Exception) -> Unit)? = null
    /**
     * Starts from Config.AUTO_REFRESH_FCM_TOPIC; as a StateFlow, setting the value it already
     * holds emits nothing new.
     */
    internal val enabledAutoRefreshFcmTopic = MutableStateFlow<Boolean>(Config.AUTO_REFRESH_FCM_TOPIC)

    @Synchronized
    fun initialize(context: Context,
                   abbrName: String = getAbbrName(context),
                   versionName: String = getVersionName(context),
                   onCaughtException: ((Exception) -> Unit)? = null) {
        // The guard stops a repeat call from re-reading metadata or launching a second collector,
        // which would double each topic request.
        if (!isInitialized) {
            // 設定 ApiConstants
            ApiConstants.initFromMetaData(context, abbrName, versionName)

            setupSubscribingFcmTopicMechanism(context)

            isInitialized = true
        }

        // Runs on every call, so a later initialize can replace the handler, but passing null
        // keeps the previous one.
        onCaughtException?.let {
            this.onCaughtException = it
        }
    }

    private fun setupSubscribingFcmTopicMechanism(context: Context) {
        val kdanCloudUser: KdanCloudUser = KoinJavaComponent.get(KdanCloudUser::class.java)
        val receiptStore: CloudReceiptStore = KoinJavaComponent.get(CloudReceiptStore::class.java)

        // 自動更新開啟時，任一狀態變動並穩定 3 秒後，重新訂閱 FCM topics
        CoroutineScope(Dispatchers.IO).launch {
            // combine emits nothing until all five flows have produced a value, then re-emits on
            // any change; only the switch value is passed on.
            combine(enabledAutoRefreshFcmTopic,
                    kdanCloudUser.isLoginFlow,
                    receiptStore.hasSubscribedC365OrD365Flow,
                    receiptStore.hasSubscribedCloudStorageFlow,
                    firebaseInstanceIdRepo.instanceIdToken) {
                enabled,
                    _,
                    _,
                    _,
                    _ ->
                enabled
            }
                .filter { it }
                .debounce(3000)
                .collect { subscribeFcmTopic(context) }
        }
    }

    fun startAutoRefreshFcmTopic() {
        enabledAutoRefreshFcmTopic.value = true
    }

    fun stopAutoRefreshFcmTopic() {
        enabledAutoRefreshFcmTopic.value = false
    }

    private fun getAbbrName(context: Context): String {
        // Known package names map to short codes; any other app sends its full package name.
        return when (context.packageName) {
            "com.briribex.android.animationdeskcloud" -> "AD"
            "com.briribex.android.signhere" -> "DS"
            "com.briribex.android.noteledgelite" -> "NL"
            "com.briribex.android.pdfreader.google.pad" -> "PR"
            "com.briribex.android.writeonvideo" -> "WO"
            else -> context.packageName
        }
    }

    private fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    internal fun subscribeFcmTopic(context: Context) {
        // 透過 SubscribeTopicWorker 送出訂閱 Topic 的請求
        SubscribeTopicWorker.sendRequest(context, TAG)
    }

    /**
     * Does nothing until a handler has been given to initialize.
     */
    fun caughtException(e: Exception) {
        onCaughtException?.invoke(e)
    }
}
