/*
 * A no-argument callback that closes a Compose drawer by launching the suspending close call in
 * the given coroutine scope.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DrawerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerAction(private val scope: CoroutineScope, private val drawerState: DrawerState) :
    () -> Unit {
    override fun invoke() {
        // DrawerState.close suspends while the drawer animates, so it must run inside a coroutine
        // rather than directly in invoke.
        this.scope.launch {
            this@CloseDrawerAction.drawerState.close()
        }
    }

}
