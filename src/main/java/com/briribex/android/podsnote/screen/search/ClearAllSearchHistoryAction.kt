/*
 * Clears all search history for the given mode, then has the fragment reload that mode's history.
 */
package com.briribex.android.podsnote.screen.search

internal class ClearAllSearchHistoryAction(
    private val fragment: AddNoteFragment2,
    private val addNoteMode: AddNoteViewModel.AddNoteType
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearAllSearchHistory(addNoteMode)

        fragment.setSearchHistory(addNoteMode)
    }
}
