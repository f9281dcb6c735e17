/*
 * Click action that asks the fragment to rename the note, passing in the current title.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class EditNoteNameBarRenameAction(private val fragment: PodcastEditFragment3, private val editNoteData: SingleNoteData.Data?) : Function0<Unit> {
    override operator fun invoke() {
        // Null note data or a null title passes an empty string.
        fragment.onClickRenameNote(editNoteData?.title ?: "")
    }
}
