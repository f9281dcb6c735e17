/*
 * Sets expandState to true, which expands CardMoreIconMenuContent when both share that state.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.runtime.MutableState

internal class CardMoreIconOpenAction(
    private val expandState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandState.value = true
    }
}
