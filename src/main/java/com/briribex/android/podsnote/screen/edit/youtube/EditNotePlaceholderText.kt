/*
 * Composable that shows the given string at 15sp, limited to a single line.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class EditNotePlaceholderText(private val placeholderText: String) {
    @Composable
    operator fun invoke() {
        Text(text = placeholderText, fontSize = 15.sp, maxLines = 1)
    }
}
