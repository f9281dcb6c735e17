/*
 * Holds parsed totals of notes, cards and tags under a nullable "data" object.
 */
package com.briribex.android.podsnote.service.notecenter.member.data

import com.google.gson.annotations.SerializedName

data class GetTotalListData(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * Counts are primitive Int fields, so a key missing from the JSON stays 0.
     */
    data class Data(
        @SerializedName("notes")
        val notes: Int,
        @SerializedName("cards")
        val cards: Int,
        @SerializedName("tags")
        val tags: Int,
    )
}
