/*
 * Draws a note's dropdown menu, open while the shared expand state is true and offset 10 dp right
 * and down from its anchor. Its items come from DropdownMenuItems, built with the same fragment,
 * state and note.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

internal class DropdownMenuContent(
    private val expandState: MutableState<Boolean>,
    private val fragment: HomeFragment3,
    private val note: AllNoteData.Data.Note
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(fragment) {
            // The dismiss action is remembered with expandState as its key, so recompositions
            // reuse one CollapseMenuAction until the state object changes.
            DropdownMenu(
                expanded = expandState.value,
                onDismissRequest = remember(expandState) { CollapseMenuAction(expandState) },
                modifier = Modifier,
                offset = DpOffset(10.dp, 10.dp),
                properties = PopupProperties(
                    focusable = true
                ),
                content = DropdownMenuItems(fragment, expandState, note)
            )
        }
    }
}
