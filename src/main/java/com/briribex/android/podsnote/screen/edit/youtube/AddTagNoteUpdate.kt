/*
 * Sends the note's full outline tag list and name to the remote note update, reusing type,
 * thumbnail and source id from the loaded note data.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

internal suspend fun YoutubeEditViewModel2.addTagNoteUpdate(
    localOutlineTags: ArrayList<String>,
    name: String,
    token: String
) {
    // Nothing is sent if note data or any of these three fields is null.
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
