/*
 * Request body for the rebase_topic call. Gson serializes it using the snake_case keys given in
 * the annotations.
 */
package com.briribex.cloud.retrofit.notification.fcm.body

import com.google.gson.annotations.SerializedName

data class RebaseTopicBody(
        @SerializedName("instance_id")
        val instanceId: String,
        @SerializedName("bundle_id")
        val bundleId: String,
        @SerializedName("device_lang")
        val deviceLang: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("time_offset")
        val timeOffset: String,
        @SerializedName("access_token")
        val accessToken: String? = null,
        @SerializedName("platform")
        val platform: String? = null
)
