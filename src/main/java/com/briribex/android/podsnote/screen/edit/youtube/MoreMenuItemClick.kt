/*
 * Handles a tap on one entry of a card's more menu: it first closes the menu by setting the shared
 * Boolean state to false, then branches on the entry's string resource id.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.runtime.MutableState

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class MoreMenuItemClick(
    private val state: MutableState<Boolean>,
    private val text: Int,
    private val fragment: YoutubeEditFragment3,
    private val card: SingleNoteData.Data.Card
) {
    operator fun invoke() {
        state.value = false
        // Any id other than these two only closes the menu.
        when (text) {
            // Deletion is handed to the fragment together with the card.
            R.string.home_note_more_delete -> {
                fragment.onClickMoreMenuDeleteNote(card)
            }

            // Editing switches the view model to EDIT_CARD mode and copies the card into its edit
            // fields; a null id or timestamp becomes 0 and a null title or description becomes an
            // empty string.
            R.string.profile_info_edit -> {
                fragment.viewModel.editNoteMode.value = YouTubeEditViewModel3.EditEditMode.EDIT_CARD
                fragment.viewModel.editCardId.value = card.id ?: 0L
                fragment.viewModel.editCardPinTime.value = card.timestamp ?: 0L
                fragment.viewModel.editCardTitle.value = card.title ?: ""
                fragment.viewModel.editCardDescription.value = card.description ?: ""
            }
        }
    }
}
