/*
 * Gson model for a JSON response about one video: a nullable "data" wrapper holding the video's
 * id, title, thumbnail, length split into hour/minute/second, a publish timestamp and its channel.
 * Every field is nullable except channel, which Kotlin types as non-null, but Gson fills fields by
 * reflection and can still leave it null when the key is missing.
 */
package com.briribex.android.podsnote.service.notecenter.channel.data

import com.google.gson.annotations.SerializedName

data class GetYouTubeVideoDetailData(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("video_length")
        val videoLength: VideoLength?,
        @SerializedName("pub_date_timestamp")
        val pubDateTimestamp: Long?,
        @SerializedName("channel")
        val channel: Channel
    ) {
        /**
         * Any of the three parts may be null, so a total must default missing ones; for example 1
         * h 2 m 3 s gives 3723 seconds.
         */
        data class VideoLength(
            @SerializedName("hour")
            val hour: Int?,
            @SerializedName("minute")
            val minute: Int?,
            @SerializedName("second")
            val second: Int?
        )

        data class Channel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("thumbnail")
            val thumbnail: String?
        )
    }
}
