/*
 * Sends a remote note update with the given tag ids. The note's type, name, sourceId and thumbnail
 * are sent along as they stand.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

private suspend fun HomeProjectViewModel.updateNoteTags(note: Note, accessToken: String, tagIds: List<String>) {
    val updateNoteBody =
        UpdateNoteBody(type = NoteTypeConverter.convertNoteString(note.type), tagIds = tagIds, noteName = note.noteName, sourceId = note.sourceId, thumbnail = note.thumbnail)
    // The note's projectId is used as noteId here, the same way renameVideoRemotely calls
    // updateNote.
    remoteRepository.updateNote(authToken = accessToken, noteId = note.projectId, updateNoteBody = updateNoteBody)
}
