/*
 * Stores a podcast label for the note only when no locally held outline tag already equals it.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.label.data.Label

internal suspend fun PodcastEditViewModel2.insertTagLabelBody(noteId: Long, tag: String) {
    val label = Label(0L, noteId, tag, Label.LabelType.PODCAST_LABEL)

    val savedLabels = arrayListOf<String>()
    // Null tag data leaves the list empty, so the label is inserted.
    localOutlineTagLiveData.value?.forEach { savedLabels.add(it.tag) }

    if (!savedLabels.contains(tag)) {
        labelRepository.insertLabel(label)
    }
}
