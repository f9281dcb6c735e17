/*
 * Deletes the given note through the view model's note repository.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.Note

internal suspend fun HomeProjectViewModel.deleteUserFirstNote(note: Note) {
    noteRepository.deleteNote(note)
}
