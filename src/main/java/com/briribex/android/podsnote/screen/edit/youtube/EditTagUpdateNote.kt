/*
 * Builds an update request for the current note and sends it to the remote repository under the
 * model's project id. The note's type, thumbnail and source id come from the model, and the new
 * tags and title come from the caller.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

suspend fun editTagUpdateNote(
    model: YoutubeEditViewModel2,
    newTags: ArrayList<String>,
    title: String,
    accessToken: String
) {
    // If any of these three note fields is null, the function returns quietly and no update is
    // sent.
    val noteType = model.noteData.value?.type ?: return
    val thumbnailUrl = model.noteData.value?.thumbnail ?: return
    val sourceId = model.noteData.value?.sourceId ?: return
    val updateNoteBody = UpdateNoteBody(
        NoteTypeConverter.convertNoteString(noteType),
        newTags,
        title,
        sourceId,
        thumbnailUrl
    )
    model.remoteRepository.updateNote(
        accessToken,
        model.projectId,
        updateNoteBody,
    )
}
