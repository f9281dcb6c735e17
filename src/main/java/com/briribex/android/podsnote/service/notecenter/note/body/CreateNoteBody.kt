/*
 * Holds the JSON request body for creating a note. Gson writes each field under its snake_case
 * name, and the nested SourceInfo becomes an object with a title and an author under source_info.
 */
package com.briribex.android.podsnote.service.notecenter.note.body

import com.google.gson.annotations.SerializedName

data class CreateNoteBody(
    @SerializedName("note_type")
    val noteType: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("source_id")
    val sourceId: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    @SerializedName("source_info")
    val sourceInfo: SourceInfo?
) {
    data class SourceInfo(
        @SerializedName("title")
        val title: String?,

        @SerializedName("author")
        val author: String?
    )
}
