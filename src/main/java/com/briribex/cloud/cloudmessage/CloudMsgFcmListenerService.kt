/*
 * Receives FCM data messages and turns their payload into a Bundle. On devices below API 26 it
 * passes that Bundle as extras to a started service. On newer devices it handles the Bundle here
 * through OnReceiveMsgHandler. When the FCM token changes, it runs the topic subscription again.
 */
package com.briribex.cloud.cloudmessage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briribex.cloud.cloudmessage.topic.SubscribeTopicHelper
import org.koin.java.KoinJavaComponent

open class CloudMsgFcmListenerService : FirebaseMessagingService() {

    private val subscribeTopicHelper: SubscribeTopicHelper = KoinJavaComponent.get(SubscribeTopicHelper::class.java)

    override fun onMessageReceived(message: RemoteMessage) {
        val context = this
        // Each key and value is stored through toString(), so a null value becomes the string
        // "null".
        val bundle = wrapper(message.data)
        when {
            // Handle locally.
            // 1. API < 26 朝一般 Service 發佈訊息
            // 2. API >= 26 由此處理
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                // The protected helper returns the service class, so a subclass can choose which
                // class receives these extras.
                val serviceClass = getCloudMsgNotificationIntentServiceClass()
                val notificationIntent = Intent(context, serviceClass).apply {
                    putExtras(bundle)
                }
                startService(notificationIntent)
            }
            else -> OnReceiveMsgHandler().handle(context, bundle)
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Both callbacks are empty, so the rebase result and any failure are ignored here.
        subscribeTopicHelper.subscribeFcmTopic(
            onNext = {},
            onError = {}
        )
    }

    protected fun wrapper(data: Map<*, *>): Bundle {
        return Bundle().apply {
            data.keys.forEach { key ->
                putString(key.toString(), data[key].toString())
            }
        }
    }

    protected fun getCloudMsgNotificationIntentServiceClass(): Class<*> {
        return OnReceiveMsgService::class.java
    }
}
