/*
 * Stores a parameterless composable lambda that draws one row on an opaque white background, with
 * a drawable icon on the left and a bold label from string resources beside it. The lambda holds
 * no state, and it resolves both resources each time it composes.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

/**
 * The opt-in covers the TextUnit constructor used for the letter spacing below, and the
 * suppression hides the compiler warning about that annotation.
 */
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@OptIn(ExperimentalUnitApi::class)
internal val AddNoteFragment2Lambda6: @Composable() () -> Unit = {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(color = Color(0xffffffff))
    ) {
        // The Row aligns children to Top, so the icon sits at the top. Its padded box is 11 + 22 +
        // 11 = 44dp tall, which sets the row height unless the label is taller.
        Image(
            painter = painterResource(id = R.drawable.ic_add_podcast),
            contentDescription = "Contact profile picture",
            modifier = Modifier
                .padding(start = 19.dp, top = 11.dp, end = 9.dp, bottom = 11.dp)
                .width(17.dp)
                .height(
                    22.dp
                )
        )
        // Only the label overrides the Top alignment, centring itself vertically in the row.
        // FontWeight(700) is bold, and TextUnit(0.5f, Sp) adds 0.5sp between letters.
        Text(
            text = stringResource(R.string.add_note_podcast),
            fontSize = 15.sp,
            letterSpacing = TextUnit(
                0.5f,
                TextUnitType.Sp
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            fontWeight = FontWeight(700)
        )
    }
}
