/*
 * Sends the current note's type, thumbnail and source id together with a new title and tag list as
 * a note update.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

internal suspend fun YoutubeEditViewModel2.updateTitleAndTagCoroutine(
    tagList: List<String>,
    title: String,
    accessToken: String
) {
    // If the note, its type, thumbnail or source id is null, the function returns without sending
    // anything.
    val type = noteData.value?.type ?: return
    val thumbnail = noteData.value?.thumbnail ?: return
    val sourceId = noteData.value?.sourceId ?: return
    val data = UpdateNoteBody(
        NoteTypeConverter.convertNoteString(type),
        tagList,
        title,
        sourceId,
        thumbnail
    )
    // projectId picks the note being updated.
    remoteRepository.updateNote(
        accessToken,
        noteUuid = projectId,
        data = data
    )
}
