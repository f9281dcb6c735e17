/*
 * Supplies the paged note list's content: an instance acts as a LazyListScope lambda that emits
 * one card per loaded note, drawn by the fragment, and then a progress item.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

class AllNoteListBuilder(
    private val userListItems: LazyPagingItems<AllNoteData.Data.Note>,
    private val fragment: HomeFragment3
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        // A null entry, which paging gives for an unloaded placeholder, draws nothing.
        items(userListItems) { note ->
            note?.let { fragment.NoteCard(it) }
        }

        // Only the refresh state is checked, so appending more pages shows no spinner, and the bar
        // appears after any notes already shown.
        if (userListItems.loadState.refresh is LoadState.Loading) {
            item { ProgressBar() }
        }
    }
}
