/*
 * Models the JSON of a paged video list, which Gson maps through the SerializedName keys. The
 * outer wrapper holds Data, which carries the page counters, the videos and the token for the next
 * page. Each Video nests its length, split into hour, minute and second.
 */
package com.briribex.android.podsnote.service.notecenter.channel.data

import com.google.gson.annotations.SerializedName

data class GetBestYouTubeVideoListData(
    @SerializedName("data")
    val data: Data?,
) {

    /**
     * Gson fills fields by reflection, so a missing videos key can leave videos null at runtime
     * even though its type is non-null.
     */
    data class Data(
        @SerializedName("total_count")
        val totalCount: Int?,
        @SerializedName("current_page")
        val currentPage: Int?,
        @SerializedName("total_pages")
        val totalPages: Int?,
        @SerializedName("videos")
        val videos: List<Video>,
        @SerializedName("next_page_token")
        val nextPageToken: String?,
        @SerializedName("total_amount")
        val totalAmount: Int?,
    ) {

        /**
         * The default on channelTitle applies only when Kotlin code builds a Video; Gson sets
         * fields directly, so it leaves the field null when the key is absent.
         */
        data class Video(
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
            // The video's channel, which the add-note list shows and hands on as the note's author.
            @SerializedName("channel_title")
            val channelTitle: String? = null,
        ) {

            /**
             * The length comes in parts, so 1:02:05 arrives as hour 1, minute 2 and second 5. Any
             * part can be null, and the reader must handle that.
             */
            data class VideoLength(
                @SerializedName("hour")
                val hour: Int?,
                @SerializedName("minute")
                val minute: Int?,
                @SerializedName("second")
                val second: Int?,
            )
        }
    }
}
