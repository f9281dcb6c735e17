/*
 * Opens a dropdown menu by setting the shared expand state to true when invoked.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function0

internal class ExpandMenuAction(
    private val expandState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        expandState.value = true
    }
}
