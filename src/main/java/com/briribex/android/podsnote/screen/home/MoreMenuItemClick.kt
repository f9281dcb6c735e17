/*
 * Handles a tap on one entry of a note's more-menu: it closes the menu by clearing the shared
 * visibility flag, then uses the entry's string resource id to pick the matching fragment handler
 * for the note.
 */
package com.briribex.android.podsnote.screen.home

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

class MoreMenuItemClick(
    private val state: MutableState<Boolean>,
    @StringRes private val text: Int,
    private val fragment: HomeFragment3,
    private val note: AllNoteData.Data.Note
) : Function0<Unit> {

    override fun invoke(): Unit = with(state) {
        // This runs first, so the menu closes even when the id matches no branch.
        value = false
        // The label's resource id also serves as the action key, and an unmatched id does nothing.
        when (text) {
            R.string.home_note_more_rename -> fragment.onClickMoreMenuRename(note)
            R.string.home_note_more_edit_tags -> fragment.onClickMoreMenuEditTag(note)
            R.string.home_note_more_share -> fragment.onClickMoreMenuShare(note)
            R.string.home_note_more_delete -> fragment.onClickMoreMenuDeleteNote(note)
        }
        Unit
    }
}
