/*
 * Handles a tap on a card's more-menu item: it sets the shared Boolean state to false, then picks
 * the action by the item's string resource id, either deleting the card through the fragment or
 * loading the card's fields into the view model's card-edit state.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class MoreMenuItemClickAction(
    private val state: MutableState<Boolean>,
    @StringRes private val text: Int,
    private val fragment: PodcastEditFragment3,
    private val card: SingleNoteData.Data.Card,
) : () -> Unit {

    override operator fun invoke() {
        state.value = false

        // Any other id only resets the shared state.
        when (text) {
            R.string.home_note_more_delete -> {
                fragment.onClickMoreMenuDeleteNote(card)
            }

            R.string.profile_info_edit -> {
                fragment.viewModel.editNoteMode.value = PodcastEditViewModel3.EditEditMode.EDIT_CARD
                // Null card fields fall back to 0 or an empty string, so each edit field always
                // receives a value.
                fragment.viewModel.editCardId.value = card.id ?: 0
                fragment.viewModel.editCardPinTime.value = card.timestamp ?: 0
                fragment.viewModel.editCardTitle.value = card.title ?: ""
                fragment.viewModel.editCardDescription.value = card.description ?: ""
            }
        }
    }
}
