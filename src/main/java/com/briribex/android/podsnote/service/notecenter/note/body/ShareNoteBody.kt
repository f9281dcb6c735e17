/*
 * Carries the share request: a non-null integer note id plus a metadata object that holds an
 * optional platform string.
 */
package com.briribex.android.podsnote.service.notecenter.note.body

import com.google.gson.annotations.SerializedName

data class ShareNoteBody(
    @SerializedName("id")
    val id: Int,

    @SerializedName("metadata")
    val metadata: Metadata
) {
    data class Metadata(
        @SerializedName("platform")
        val platform: String?
    )
}
