/*
 * A focus-change callback that scrolls the requester's element into view when focus is gained and
 * does nothing when it is lost.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class BringIntoViewOnFocus(
    val scope: CoroutineScope,
    val requester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView is a suspend call, so it runs in a coroutine launched in the supplied
            // scope.
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}
