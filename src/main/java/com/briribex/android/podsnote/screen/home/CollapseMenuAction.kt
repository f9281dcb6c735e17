/*
 * Closes a dropdown menu by setting its shared expand state to false when invoked.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function0

internal class CollapseMenuAction(
    private val expandState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        expandState.value = false
    }
}
