/*
 * Renders one tag name as bold orange text on a light tinted background, where the plain tag card
 * uses regular weight and a near-white background; calling the instance emits it.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SelectTagCardContent(
    private val name: String,
) {
    @Composable
    operator fun invoke() {
        // The background comes before the padding in the chain, so the tint also covers the 16dp
        // by 8dp padding around the text.
        Text(
            modifier = Modifier
                .background(Color(0xFFFEF6F4))
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            text = name,
            color = Color(0xFFFF795B),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
