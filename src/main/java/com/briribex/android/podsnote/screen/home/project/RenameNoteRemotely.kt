/*
 * Renames a note and sends the change to the remote repository, in an update body built from the
 * note's fields.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

private suspend fun HomeProjectViewModel.renameVideoRemotely(note: Note, newName: String, accessToken: String) {
    // The caller's note is changed before the request is made, so it keeps the new name even if
    // updateNote throws.
    note.noteName = newName
    val updateNoteBody = UpdateNoteBody(type = NoteTypeConverter.convertNoteString(note.type), tagIds = null, noteName = note.noteName, sourceId = note.sourceId, thumbnail = note.thumbnail)
    remoteRepository.updateNote(accessToken, note.projectId, updateNoteBody)
}
