package com.briribex.android.podsnote.service.notecenter.channel.data

import com.google.gson.annotations.SerializedName

/**
 * A channel with one page of its videos. Gson fills these fields by reflection, so an absent key
 * stays null; a null nextPageToken ends the channel's video list.
 */
data class GetYouTubeChannelDetailData(
    @SerializedName("data")
    val data: Data?,
) {

    data class Data(
        @SerializedName("video_info")
        val videoInfo: VideoInfo?,
    ) {

        /**
         * videos may be null as well as empty. Treat both as a page with no videos.
         */
        data class VideoInfo(
            @SerializedName("videos")
            val videos: List<Video>?,
            @SerializedName("next_page_token")
            val nextPageToken: String?,
        ) {

            /**
             * Each field is null when its key is absent, so a video can arrive without an id or
             * thumbnail.
             */
            data class Video(
                @SerializedName("id")
                val id: String?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("thumbnail")
                val thumbnail: String?,
            )
        }
    }
}
