/*
 * Holds the JSON body for NoteService.updateNote. Unlike the creation body, it carries a tag_list
 * array but no source_info, and every field is nullable.
 */
package com.briribex.android.podsnote.service.notecenter.note.body

import com.google.gson.annotations.SerializedName

data class UpdateNoteBody(
    @SerializedName("note_type")
    val noteType: String?,

    @SerializedName("tag_list")
    val tagList: List<String>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("source_id")
    val sourceId: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?
)
