package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

/**
 * Card body for one note, written as a function object that NoteCard's content calls.
 */
internal class NoteCardContent(
    private val note: AllNoteData.Data.Note,
    private val fragment: HomeFragment3
) {

    // Called from NoteCard's content; a class can't stand in for a composable lambda at run time.
    @Composable
    operator fun invoke() {
        // NoteThumbnail, NoteInfo and the other note pieces resolve as members of fragment, so
        // they run in its scope.
        with(fragment) {
            Column {
                Row(
                    modifier = Modifier.wrapContentHeight()
                ) {
                    NoteThumbnail(note)

                    NoteInfo(note)

                    // Weighted spacer takes all leftover row width, pushing the more icon to the
                    // end.
                    Spacer(Modifier.weight(1f))

                    NoteMoreIcon(note)
                }

                // A missing cardsPreview becomes an empty list, so NoteMomentList never receives
                // null.
                NoteMomentList(note.cardsPreview?.filterNotNull() ?: mutableListOf())
            }
        }
    }
}
