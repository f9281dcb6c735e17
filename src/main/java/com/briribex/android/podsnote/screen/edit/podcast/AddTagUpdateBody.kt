/*
 * Sends a remote note update with new tags and title, reusing the loaded note's type, thumbnail
 * and source id.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

internal suspend fun PodcastEditViewModel2.addTagUpdateBody(newTags: ArrayList<String>, title: String,
                                                            accessToken: String) {
    // If no note data is loaded, or its type, thumbnail or source id is null, the update is
    // skipped without error.
    val type: Note.NoteType = noteData.value?.type
            ?: return
    val thumbnail: String = noteData.value?.thumbnail
            ?: return
    val sourceId: String = noteData.value?.sourceId
            ?: return

    // The type goes into the request body in its string form.
    val noteType: String = NoteTypeConverter.convertNoteString(type)
    val params = UpdateNoteBody(noteType, newTags, title, sourceId, thumbnail)

    remoteRepository.updateNote(accessToken, projectId, params)
}
