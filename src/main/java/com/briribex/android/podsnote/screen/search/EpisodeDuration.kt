/*
 * Shows a duration string as one line of small, dark, padded text; an instance is itself a
 * composable lambda, so it can be called wherever Compose content is expected.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EpisodeDuration(
    private val duration: String
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val paddingModifier = Modifier.padding(
            start = 10.dp,
            top = 4.dp,
            end = 10.dp,
            bottom = 4.dp
        )
        // A duration too long for the space is clipped to one line rather than wrapping.
        Text(
            text = duration,
            modifier = paddingModifier,
            color = Color(0xFF002143),
            fontSize = 12.sp,
            letterSpacing = 0.4.sp,
            maxLines = 1
        )
    }
}
