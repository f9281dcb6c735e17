/*
 * Lays out one horizontal row on a light grey background: the pin time on the left, vertically
 * centred with a 16dp start inset, then a bold single-line TextField for the title. The field is
 * controlled, so it takes its value from the constructor and sends changes to an
 * EditNoteViewTitleSetter built from the fragment.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briribex.android.podsnote.util.TimeUtil

// Row showing the pinned time next to the editable card title.
internal class EditNoteTitleRow(
    private val pinTime: Long,
    private val title: String,
    private val fragment: YoutubeEditFragment3
) {
    /**
     * Renders the pinned time and a single-line title field; the title is passed in, so each edit
     * goes through EditNoteViewTitleSetter and only shows after the caller recomposes with the new
     * value.
     */
    @Composable
    operator fun invoke() {
        // The row and the TextField use the same grey background, and both indicator colors are
        // transparent, so the field has no underline and blends into the row.
        Row(
            modifier = Modifier.background(Color(0xFFF4F4F4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // pinTime is passed straight to TimeUtil.formatTime; its unit and output format are
            // decided there.
            val showTime = TimeUtil.formatTime(pinTime)
            Text(
                text = showTime,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                color = Color(0xFF002143),
                fontSize = 16.sp
            )
            // A new EditNoteViewTitleSetter is built each time this row recomposes, and its invoke
            // is bound as the change handler; maxLines 1 and a 44dp minimum height keep the field
            // one line tall with a height floor.
            TextField(
                value = title,
                onValueChange = EditNoteViewTitleSetter(fragment)::invoke,
                modifier = Modifier.defaultMinSize(minHeight = 44.dp),
                textStyle = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color(0xFF002143),
                    backgroundColor = Color(0xFFF4F4F4),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
