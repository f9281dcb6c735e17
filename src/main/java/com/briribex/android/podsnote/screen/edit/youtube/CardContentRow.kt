/*
 * Draws one card as a row on a light grey strip: the card's timestamp, formatted by TimeUtil,
 * followed by its bold title, both in the same dark blue. The class holds the card and is called
 * like a composable function through invoke.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.util.TimeUtil

class CardContentRow(
    private val card: SingleNoteData.Data.Card,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.background(Color(0xFFF4F4F4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A missing timestamp is formatted as 0L, so the row still shows a time instead of
            // leaving the slot empty.
            val timestampText = TimeUtil.formatTime(card.timestamp ?: 0L)
            Text(
                text = timestampText,
                modifier = Modifier.padding(start = 14.dp, top = 6.dp, end = 0.dp, bottom = 6.dp),
                fontSize = 16.sp,
                color = Color(0xFF002143),
            )
            // A null title becomes an empty string. The 214dp cap counts the padding inside it,
            // and maxLines = 1 stops a long title from wrapping and making the row taller.
            Text(
                text = card.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 214.dp)
                    .padding(start = 8.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
                maxLines = 1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF002143),
            )
        }
    }
}
