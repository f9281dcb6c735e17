/*
 * Sends an edited tag list and title to the remote note. The other fields are copied from the
 * model's note data.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

private suspend fun updateNoteWithTagsAfterEdit(
    model: PodcastEditViewModel2,
    newTags: List<String>,
    title: String,
    accessToken: String
) {
    // A null note, type, thumbnail or sourceId ends the function early, so updateNote is not
    // called.
    val type = model.noteData.value?.type ?: return
    val thumbnail = model.noteData.value?.thumbnail ?: return
    val sourceId = model.noteData.value?.sourceId ?: return
    val updateBody = UpdateNoteBody(
        NoteTypeConverter.convertNoteString(type),
        newTags,
        title,
        sourceId,
        thumbnail
    )
    model.remoteRepository.updateNote(accessToken, model.projectId, updateBody)
}
