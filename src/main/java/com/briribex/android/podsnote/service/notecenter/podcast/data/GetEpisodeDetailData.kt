package com.briribex.android.podsnote.service.notecenter.podcast.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills only the keys present in the response. An episode may
 * therefore arrive without audio, a podcast or a length.
 */
data class GetEpisodeDetailData(
    @SerializedName("data") val data: Data?,
) {

    /**
     * 單筆 episode 資料
     *
     * @param id episode 的 id
     * @param title episode 的標題
     * @param description episode 的描述
     * @param thumbnail episode 的縮圖
     * @param audio episode 的音訊 URL
     * @param audioLength episode 的音訊長度
     * @param pubDateTimestamp episode 的發佈時間的 timestamp
     * @param podcast episode 所屬的電台
     */
    data class Data(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("thumbnail") val thumbnail: String?,
        @SerializedName("audio") val audio: String?,
        @SerializedName("audio_length") val audioLength: AudioLength?,
        @SerializedName("pub_date_timestamp") val pubDateTimestamp: Long?,
        @SerializedName("podcast") val podcast: Podcast?,
    ) {
        /**
         * Audio Length 集數長度型別
         */
        data class AudioLength(
            @SerializedName("hour") val hour: Int?,
            @SerializedName("minute") val minute: Int?,
        )

        /**
         * Podcast 電台資料
         *
         * @param id podcast 的 id
         * @param title podcast 的標題
         * @param thumbnail podcast 的縮圖
         */
        data class Podcast(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("thumbnail") val thumbnail: String?,
        )
    }
}
