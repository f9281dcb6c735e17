/*
 * Removes the history entry at the stored index for the given mode, then has the fragment reload
 * that mode's history.
 */
package com.briribex.android.podsnote.screen.search

internal class ClearSearchHistoryAction(
    private val fragment: AddNoteFragment2,
    private val addNoteMode: AddNoteViewModel.AddNoteType,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearSearchHistory(addNoteMode, index)

        fragment.setSearchHistory(addNoteMode)
    }
}
