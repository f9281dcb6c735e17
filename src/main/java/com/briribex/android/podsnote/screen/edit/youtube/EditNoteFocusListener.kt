/*
 * Reacts to focus changes of a field: when the field gains focus, it launches a coroutine on the
 * given scope that asks the BringIntoViewRequester to scroll its target into view.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the focused field into view when it gains focus.
@OptIn(ExperimentalFoundationApi::class)
internal class EditNoteFocusListener(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) {
    operator fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView is a suspend call, so it must run in a coroutine; losing focus does
            // nothing.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
