/*
 * Closes a card's more menu by setting the shared expand state to false.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.runtime.MutableState

internal class CardMoreIconExpandClose(
    private val expandState: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        expandState.value = false
    }
}
