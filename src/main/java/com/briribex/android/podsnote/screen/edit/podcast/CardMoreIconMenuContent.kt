/*
 * Fills a card's dropdown with two MoreMenuItem entries from the fragment, titled first by
 * profile_info_edit and then by home_note_more_delete.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class CardMoreIconMenuContent(
    private val fragment: PodcastEditFragment3,
    private val expandState: MutableState<Boolean>,
    private val card: SingleNoteData.Data.Card
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(fragment) {
            // Both entries get the same expandState and the same card, so they share one open
            // state for this card's menu.
            MoreMenuItem(
                expandState = expandState,
                card = card,
                menuTitle = R.string.profile_info_edit
            )

            MoreMenuItem(
                expandState = expandState,
                card = card,
                menuTitle = R.string.home_note_more_delete
            )
        }
    }
}
