/*
 * Holds a parsed response listing recently watched items, wrapped under the JSON key "data".
 */
package com.briribex.android.podsnote.service.notecenter.member.data

import com.google.gson.annotations.SerializedName

data class GetRecentWatchLogData(
    @SerializedName("data")
    val data: List<Data>
) {
    /**
     * One list entry; each field is nullable, so callers must handle missing keys.
     */
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
    )
}
