/*
 * Draws a card's header as one light-grey row, with the formatted timestamp on the left followed
 * by the bold title.
 */
package com.briribex.android.podsnote.screen.edit.podcast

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

@Composable
fun CardTitleRow(card: SingleNoteData.Data.Card) {
    // Top alignment keeps both texts level at their top edges when their heights differ.
    Row(
        modifier = Modifier
            .background(Color(0xFFF4F4F4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A missing timestamp is formatted as 0L, so the row always shows a time.
        Text(
            text = TimeUtil.formatTime(card.timestamp ?: 0L),
            modifier = Modifier.padding(start = 14.dp, top = 6.dp, bottom = 6.dp),
            color = Color(0xFF002143),
            fontSize = 16.sp
        )

        // Width is capped at 214dp and text at one line, so a long title is cut off instead of
        // making the row taller; a null title shows as empty text.
        Text(
            text = card.title ?: "",
            modifier = Modifier
            .widthIn(min = 0.dp, max = 214.dp)
            .padding(start = 8.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
            color = Color(0xFF002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}
