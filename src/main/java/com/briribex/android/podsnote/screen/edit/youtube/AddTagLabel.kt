/*
 * Inserts a YouTube label for a note only when no current outline label has the same tag.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.label.data.Label

internal suspend fun YoutubeEditViewModel2.addTagLabel(noteId: Long, tag: String) {
    val newLabel = Label(
        0L,
        noteId,
        tag,
        Label.LabelType.YOUTUBE_LABEL
    )
    val tagList = arrayListOf<String>()
    // Null means no tags, so the label is inserted.
    localOutlineTagLiveData.value?.forEach { label ->
        tagList.add(label.tag)
    }
    if (!tagList.contains(tag)) {
        labelRepository.insertLabel(newLabel)
    }
}
