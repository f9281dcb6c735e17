/*
 * Shows the add-note top bar title as centered 18sp text in a fixed dark color, with placement and
 * size left to the caller's modifier.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun AddNoteTopBarTitle(
    title: String,
    modifier: Modifier
) {
    Text(
        modifier = modifier,
        text = title,
        color = Color(0xFF002143),
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}
