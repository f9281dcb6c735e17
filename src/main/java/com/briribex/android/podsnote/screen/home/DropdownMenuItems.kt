/*
 * Fills a note's dropdown menu with four entries in a fixed order: share, rename, edit tags,
 * delete. Each entry is a MoreMenuItem called with the fragment as receiver. Each receives the
 * same expand state and note, plus its own string resource.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

internal class DropdownMenuItems(
    private val fragment: HomeFragment3,
    private val expandState: MutableState<Boolean>,
    private val note: AllNoteData.Data.Note
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        with(fragment) {
            MoreMenuItem(expandState, note, R.string.home_note_more_share)

            MoreMenuItem(expandState, note, R.string.home_note_more_rename)

            MoreMenuItem(expandState, note, R.string.home_note_more_edit_tags)

            MoreMenuItem(expandState, note, R.string.home_note_more_delete)
        }
    }
}
