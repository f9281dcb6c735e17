/*
 * Wraps one OkHttpClient and builds the FCM Retrofit service from it once.
 */
package com.briribex.cloud.retrofit.notification

import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.retrofit.notification.fcm.FcmService
import okhttp3.OkHttpClient

class NotificationV3Holder(private val okHttpClient: OkHttpClient) {

    /**
     * Built during construction. This works because okHttpClient is a constructor property, so it
     * is already assigned when this initializer runs.
     */
    var fcmService: FcmService = buildFcmService()
        private set

    private fun buildFcmService(): FcmService {
        return KdanCloudService.buildFcmService(okHttpClient)
    }
}
