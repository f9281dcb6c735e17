/*
 * Renders one episode search result as a row: a rounded card on the left holding EpisodeCardBody,
 * and a column on the right with the episode title, the podcast title, and a line pairing the
 * publication date with an outlined duration badge. The class keeps one episode record and is
 * drawn by calling the instance inside a composable, as in EpisodeResultContent(episodes)(). Null
 * text fields render as empty strings instead of being dropped, so the layout keeps its shape for
 * sparse records.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * search 特定集數資料的單元格內容
 */
internal class EpisodeResultContent(
    private val episodes: SearchEpisodesListData.Data.Episodes,
) {

    /**
     * As an operator, invoke lets any composable scope draw the result by calling the instance
     * like a function.
     */
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The padding is 14 dp on the three outer sides and 11 dp toward the text column.
            Card(
                modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 11.dp, bottom = 14.dp),
                shape = RoundedCornerShape(size = 16.dp),
            ) {
                EpisodeCardBody(episodes)
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The width is capped at 181 dp on one line with an ellipsis, so a long title ends
                // in "…" instead of widening the row.
                Text(
                    text = episodes.title.orEmpty(),
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 181.dp)
                        .padding(start = 0.dp, top = 22.dp, end = 22.dp, bottom = 0.dp),
                    color = Color(0xFF002143),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // This line has no overflow setting, so at 120 dp it clips instead of ending in an
                // ellipsis.
                Text(
                    text = episodes.podcast?.title.orEmpty(),
                    modifier = Modifier.widthIn(min = 0.dp, max = 120.dp),
                    color = Color(0xFF002143),
                    fontSize = 12.sp,
                    letterSpacing = 0.4.sp,
                    maxLines = 1,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The timestamp is treated as seconds and multiplied by 1000 for Date's
                    // milliseconds, so 86400 becomes 86,400,000 ms, one day past the epoch, and a
                    // null timestamp formats as the epoch day. Locale.US keeps MEDIUM month names
                    // in English, while the time zone stays the device default.
                    val date = DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.US,
                    ).format(Date((episodes.pubDateTimestamp ?: 0L) * 1000L))
                    Text(
                        text = date,
                        modifier = Modifier
                            .widthIn(min = 0.dp, max = 120.dp)
                            .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 12.sp,
                        letterSpacing = 0.4.sp,
                        maxLines = 1,
                    )
                    // The weighted spacer takes the leftover width, which pushes the duration
                    // badge to the row's end however short the date is.
                    Spacer(modifier = Modifier.weight(1f))
                    Card(
                        modifier = Modifier.padding(start = 0.dp, top = 14.dp, end = 12.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(size = 20.dp),
                        border = BorderStroke(width = 0.5.dp, color = Color(0xFF989BA3)),
                    ) {
                        // The label is empty when audioLength is null, and a null field counts as
                        // 0. Minutes are zero-padded, so 1 hour 5 minutes shows as "1:05".
                        AudioLengthLabel(
                            episodes.audioLength?.let {
                                "${it.hour ?: 0}:${(it.minute ?: 0).toString().padStart(2, '0')}"
                            }.orEmpty()
                        )
                    }
                }
            }
        }
    }
}
