/*
 * Renders one tag name as regular-weight orange text on a near-white background, padded 16dp
 * horizontally and 8dp vertically; invoking the instance emits it.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TagCardContent(
    private val name: String,
) {
    @Composable
    operator fun invoke() {
        // Because the background precedes the padding, the padded area is tinted too.
        Text(
            modifier = Modifier
                .background(Color(0xFFFCFBFC))
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            text = name,
            color = Color(0xFFFF795B),
            fontSize = 16.sp
        )
    }
}
