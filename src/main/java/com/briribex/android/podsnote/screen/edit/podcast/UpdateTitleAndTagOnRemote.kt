/*
 * Builds an update body from the note's type, thumbnail and source id together with the new tags
 * and title, and sends it to the remote repository under the view model's project id.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody

suspend fun updateTitleAndTagOnRemote(
  model: PodcastEditViewModel2,
  tagList: List<String>,
  title: String,
  accessToken: String
) {
  // If the note data, its type, its thumbnail or its source id is null, the function returns
  // without sending anything.
  val noteType = model.noteData.value?.type ?: return
  val thumbnail = model.noteData.value?.thumbnail ?: return
  val sourceId = model.noteData.value?.sourceId ?: return
  val body = UpdateNoteBody(NoteTypeConverter.convertNoteString(noteType), tagList, title, sourceId, thumbnail)
  model.remoteRepository.updateNote(
    accessToken,
    model.projectId,
    body
  )
}
