package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

val transcribeProcessingLabel = @Composable {
    Box(Modifier.background(Color(0xFFFCFBFC))) {
        Row(
            modifier = Modifier.padding(13.dp, 12.dp, 13.dp, 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon centres itself vertically while the row aligns to the top, so a label that
            // wraps to several lines keeps the icon centred instead of pinned to the first line.
            Image(
                painter = painterResource(R.drawable.ic_edit_podcast_note_transcribe_processing),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            // Fixed 9 dp gap between the icon and the label text.
            Spacer(modifier = Modifier.width(9.dp))
            Text(
                text = stringResource(R.string.edit_note_transcribe_processing),
                fontSize = 12.sp,
                color = Color(0xFFFF795B),
                letterSpacing = 0.4.sp,
            )
        }
    }
}

/**
 * No content description, so accessibility services skip this icon.
 */
val notePinIcon = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_edit_note_pin),
        contentDescription = null,
    )
}
