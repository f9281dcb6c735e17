/*
 * Opens the drawer and suspends until its animation ends, so it must be called from a coroutine.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DrawerState

suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
