/*
 * Draws a dark-background row that pairs a white-tinted add drawable with a bold white label from
 * string resources. The image keeps a fixed 17×22dp size with asymmetric padding, and the text
 * sits to its right, centered vertically within the row.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

@Composable
fun AddNotePodcastRow() {
    // No size or click modifier is set here, so the row wraps its content and handles no input
    // itself.
    Row(modifier = Modifier
        .background(Color(0xFF212121))) {
        // The white tint replaces the drawable's own colors on every non-transparent pixel.
        Image(
            painter = painterResource(id = R.drawable.ic_add_podcast),
            contentDescription = "Contact profile picture",
            modifier = Modifier
                .padding(start = 19.dp, end = 9.dp, top = 11.dp, bottom = 11.dp)
                .width(17.dp)
                .height(22.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
        // The text has no start padding because the image's 9dp end padding already provides the
        // gap.
        Text(
            text = stringResource(id = R.string.add_note_podcast),
            modifier = Modifier.align(alignment = Alignment.CenterVertically).padding(start = 0.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp,
        )
    }
}
