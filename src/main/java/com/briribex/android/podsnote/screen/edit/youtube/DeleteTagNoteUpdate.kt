/*
 * Pushes the given outline tag list and name as a remote note update, copying type, thumbnail and
 * source id from the loaded note data.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

internal suspend fun YoutubeEditViewModel2.deleteTagNoteUpdate(
    localOutlineTags: ArrayList<String>,
    name: String,
    token: String
) {
    // A null note or null field returns early, so no request is made.
    val type = noteData.value?.type ?: return
    val thumbUrl = noteData.value?.thumbnail ?: return
    val sourceId = noteData.value?.sourceId ?: return
    val updateNoteBody = UpdateNoteBody(
        type = NoteTypeConverter.convertNoteString(type),
        labels = localOutlineTags,
        name = name,
        sourceId = sourceId,
        thumbUrl = thumbUrl
    )

    remoteRepository.updateNote(token, projectId, updateNoteBody)
}
