/*
 * Shows a focusable dropdown for one card, with an edit entry and a delete entry built by the
 * fragment's MoreMenuItem; the shared expandState opens and closes it.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class CardMoreIconMenuContent(
    private val expandState: MutableState<Boolean>,
    private val fragment: YoutubeEditFragment3,
    private val card: SingleNoteData.Data.Card,
) : @Composable () -> Unit {
    /**
     * remember(expandState) keeps the same dismiss lambda across recompositions until expandState
     * changes; dismissing sets the state to false.
     */
    @Composable
    override fun invoke() = DropdownMenu(
        expanded = expandState.value,
        onDismissRequest = remember(expandState) { { expandState.value = false } },
        offset = DpOffset(10.dp, 10.dp),
        properties = PopupProperties(
            focusable = true,
        )
    ) {
        // Items show in call order: edit first, then delete.
        fragment.MoreMenuItem(expandState, card, R.string.profile_info_edit)
        fragment.MoreMenuItem(expandState, card, R.string.home_note_more_delete)
    }
}
