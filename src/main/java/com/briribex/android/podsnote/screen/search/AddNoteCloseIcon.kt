/*
 * Renders the Material filled close glyph as an Icon with no modifier, so its size and tint come
 * from Icon's defaults.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
fun AddNoteCloseIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "",
    )
}
