/*
 * Closes a drawer from a plain callback: each call launches a coroutine in the held scope, since
 * close() suspends.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerCloseLauncher(private val scope: CoroutineScope, private val drawerState: DrawerState) : () -> Unit {
    override operator fun invoke() {
        scope.launch {
            drawerState.close()
        }
    }
}
