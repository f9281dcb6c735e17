/*
 * Lays out one video result as a top-aligned column: the thumbnail inside a rounded, slightly
 * raised card, then the bold title, then the publish date. A null title shows as empty text rather
 * than hiding the row.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData
import java.text.DateFormat
import java.util.Locale

internal class AddNoteFragment2YouTubeResultItem(private val video: GetBestYouTubeVideoListData.Data.Video) {
    @Composable
    operator fun invoke() {
        Column (modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Card(
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp,
            ) {
                // Builds a thumbnail holder for this video and calls its invoke right away, so it
                // composes inside the card.
                AddNoteFragment2YouTubeVideoThumbnail(video)()
            }

            // The title is capped at two lines, so long titles are cut off instead of growing the
            // item.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
                text = video.title ?: "",
                color = androidx.compose.ui.graphics.Color(0xFF002143),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                maxLines = 2,
            )

            // Seconds are multiplied by 1000 for java.sql.Date, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000 ms; a null timestamp falls back to 0 ms, the epoch. The date is
            // formatted in US English medium style whatever the device locale.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 14.dp),
                // Publish timestamp is in seconds
                text = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
                    .format(java.sql.Date(video.pubDateTimestamp?.times(1000) ?: 0L)),
                color = androidx.compose.ui.graphics.Color(0xFF002143),
                fontSize = 14.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1,
            )
        }
    }
}
