/*
 * Registers this device's FCM topics with the backend. A call first refreshes the access token if
 * needed, then fetches the instance id token. It builds a RebaseTopicBody from the package name, a
 * language string resource, the locale country, a rounded UTC hour offset, the access token and
 * the current platform. It sends the body and passes the response or error to the caller's
 * callbacks. The platform field is shared state, so changePlatform only affects bodies built after
 * it runs.
 */
package com.briribex.cloud.cloudmessage.topic

import android.content.Context
import com.briribex.cloud.FirebaseInstanceIdRepo
import com.briribex.cloud.R
import com.briribex.cloud.retrofit.notification.NotificationV3Holder
import com.briribex.cloud.retrofit.notification.fcm.body.RebaseTopicBody
import com.briribex.cloud.retrofit.notification.fcm.data.RebaseTopicData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.LogUtils
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response

class SubscribeTopicHelper(
    private val context: Context,
    private val kdanCloudUser: KdanCloudUser,
    private val notificationV3Holder: NotificationV3Holder,
    private val firebaseInstanceIdRepo: FirebaseInstanceIdRepo
) {

    // Default non-specified
    private var platform: TopicPlatform = TopicPlatform.NON_SPECIFIED

    fun changePlatform(p: TopicPlatform) {
        platform = p
    }

    private fun getBundleId(): String = context.packageName
    private fun getDeviceLanguage(): String = context.getString(R.string.device_language_for_fcm)
    private fun getCountry(): String = Locale.getDefault().country
    private fun getTimeOffset(): String {
        val tz = TimeZone.getDefault()
        val now = GregorianCalendar.getInstance(tz).timeInMillis
        val offset = tz.getOffset(now)
        // Integer division truncates toward zero. For UTC+5:30, 19800000 ms gives hour 5 and min
        // 30, which is bumped to "6". For UTC-3:30, it gives -3 and -30 and stays "-3". Whole-hour
        // offsets are unchanged.
        var hour = offset / (60 * 60 * 1000)
        val min = offset / (60 * 1000) % 60
        if (hour >= 0 && min != 0) {
            hour++
        }
        return hour.toString()
    }

    private fun getAccessToken(): String? = kdanCloudUser.accessToken

    fun subscribeFcmTopic(
        onNext: (Response<RebaseTopicData>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        LogUtils.d("SubscribeTopicHelper#subscribeFcmTopic, start ...")
        // Each call starts its own coroutine on the IO dispatcher and returns at once. Both
        // callbacks later run on that background thread.
        CoroutineScope(Dispatchers.IO).launch {
            if (kdanCloudUser.isNeedRefreshToken) {
                try {
                    // If no refresh is running, one is done synchronously here, and a false result
                    // ends the call without calling onError.
                    if (!kdanCloudUser.isRefreshingToken) {
                        if (!kdanCloudUser.requestRefreshTokenSynchronized()) {
                            return@launch
                        }
                    } else {
                        // This polls every 100 ms until the other refresh ends, without checking
                        // whether it succeeded.
                        while (kdanCloudUser.isRefreshingToken) {
                            @Suppress("BlockingMethodInNonBlockingContext")
                            Thread.sleep(100L)
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure during the refresh ends the call silently, so onError is not
                    // called.
                    return@launch
                }
            }

            // Suspends until the repository's callback delivers a token, which may be null.
            val instanceIdToken: String? = suspendCoroutine { continuation ->
                firebaseInstanceIdRepo.fetchInstanceIdToken { token ->
                    LogUtils.d("SubscribeTopicHelper#subscribeFcmTopic, getInstanceId, token:" + token)
                    continuation.resume(token)
                }
            }

            instanceIdToken ?: run {
                onError(RuntimeException("SubscribeTopicHelper#subscribeFcmTopic, fetch firebase instance id failed"))
                return@launch
            }

            val body = RebaseTopicBody(
                instanceId = instanceIdToken,
                bundleId = getBundleId(),
                deviceLang = getDeviceLanguage(),
                country = getCountry(),
                timeOffset = getTimeOffset(),
                accessToken = getAccessToken(),
                platform = platform.param
            )

            LogUtils.d("SubscribeTopicHelper#subscribeFcmTopic, RebaseTopicBody:" + body.toString())
            val observable = notificationV3Holder.fcmService.rebaseTopic(body)
            // Blocks this IO thread until the request completes. onNext receives any Response,
            // including error status codes.
            observable.blockingSubscribe(
                { response ->
                    onNext(response)

                    // A missing body, data or topic list is logged as "null".
                    val subscribeTopicsLog = response.body()?.data?.subscribeTopics?.joinToString(",") ?: "null"

                    val unsubscribeTopicsLog = response.body()?.data?.unSubscribeTopics?.joinToString(",") ?: "null"

                    val log =
                        """SubscribeTopicHelper#subscribeFcmTopic. 
                        |Rebase code:{${response.code()}}. 
                        |subscribeTopics:$subscribeTopicsLog. 
                        |unsubscribeTopics:$unsubscribeTopicsLog""".trimMargin()
                    LogUtils.d(log)
                },
                { e ->
                    onError(e)

                    val log =
                        """SubscribeTopicHelper#subscribeFcmTopic. 
                            |Rebase failed. msg: ${e.message}
                            |RebaseTopicBody:
                            |$body""".trimMargin()
                    LogUtils.d(log)
                }
            )
        }
    }

    /**
     * The param value is sent as the platform field of the rebase request.
     */
    enum class TopicPlatform(val param: String?) {
        NON_SPECIFIED(null),
        ANDROID_ONLY("android"),
        IOS_ONLY("ios")
    }
}
