/*
 * Shows the given string as 16 sp dark-blue text with 0.4 sp letter spacing, padded 12 dp inside a
 * near-white box.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TranscribeTextContent(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // The background is set on the Box, outside the Text's padding, so the 12 dp margin around
        // the text is filled with the light colour too.
        Box(
            modifier = Modifier.background(Color(0xFFFCFBFC))
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                color = Color(0xFF002143),
                fontSize = 16.sp,
                letterSpacing = 0.4.sp,
            )
        }
    }
}
