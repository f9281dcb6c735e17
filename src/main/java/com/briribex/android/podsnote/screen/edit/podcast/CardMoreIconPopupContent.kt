/*
 * Shows a card's more menu as a DropdownMenu whose visibility follows expandState, with
 * CardMoreIconMenuContent supplying its entries.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class CardMoreIconPopupContent(
    private val expandState: MutableState<Boolean>,
    private val fragment: PodcastEditFragment3,
    private val card: SingleNoteData.Data.Card
) {
    @Composable
    operator fun invoke() {
            val menuContent = CardMoreIconMenuContent(
                fragment = fragment,
                expandState = expandState,
                card = card
            )
            // Reading expandState.value here recomposes the menu when the state flips. The dismiss
            // handler is remembered per state object, so one CardMoreIconExpandClose is reused
            // across recompositions. The popup is offset 10 dp on each axis and takes focus.
            DropdownMenu(
                expanded = expandState.value,
                onDismissRequest = remember(expandState) { CardMoreIconExpandClose(expandState) },
                offset = DpOffset(10.dp, 10.dp),
                properties = PopupProperties(focusable = true),
                content = { menuContent(this) }
            )
    }
}
