/*
 * Draws the stored text as one 15sp line, so longer text is cut off.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class EditNotePlaceholder(val placeholderText: String) {
    @Composable
    fun invoke() {
        Text(text = placeholderText, fontSize = 15.sp, maxLines = 1)
    }
}
