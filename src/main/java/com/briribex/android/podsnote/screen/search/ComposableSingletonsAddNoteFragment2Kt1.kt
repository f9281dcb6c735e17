/*
 * Draws the material filled back-arrow icon as a single standalone composable.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsAddNoteFragment2Kt1() {
    // Screen readers announce this content description for the icon.
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Menu Btn")
}
