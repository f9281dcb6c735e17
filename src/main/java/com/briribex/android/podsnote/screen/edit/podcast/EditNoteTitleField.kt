/*
 * Draws one row on a light grey background, with the pin time formatted by TimeUtil on the left
 * and an editable title field after it. The field shows the title passed in and writes each edit
 * into the fragment view model's editCardTitle. The shown text therefore changes only when the
 * caller rebuilds this class with the new title. invoke must be called from a composable context.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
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

class EditNoteTitleField(
    val pinTime: Long,
    val title: String,
    val editFragment: PodcastEditFragment3
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke () {
        // Bold 16sp text, the same size as the time label.
        val textFieldStyle = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // Both indicator colours are transparent so the field has no underline, and its background
        // matches the row so the row reads as one strip.
        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = Color(0xFF002143),
            backgroundColor = Color(0xFFF4F4F4),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )

        Row(
            modifier = Modifier.background(Color(0xFFF4F4F4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Timer
            val timeText = TimeUtil.formatTime(pinTime)
            // This label centres itself vertically, while the row aligns its other children to the
            // top.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = timeText,
                color = Color(0xFF002143),
                fontSize = 16.sp
            )
            //Title
            TextField(
                value = title,
                onValueChange = { editFragment.viewModel.editCardTitle.value = it},
                singleLine = false,
                maxLines = 1,
                modifier = Modifier.defaultMinSize(minHeight = 44.dp),
                textStyle = textFieldStyle,
                colors = textFieldColors
            )
        }
    }
}
