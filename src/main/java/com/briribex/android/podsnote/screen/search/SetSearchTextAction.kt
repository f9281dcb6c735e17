/*
 * When invoked, sets the view model's search text to the text fixed at construction.
 */
package com.briribex.android.podsnote.screen.search

internal class SetSearchTextAction(
    private val fragment: AddNoteFragment2,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setSearchText(text)
    }
}
