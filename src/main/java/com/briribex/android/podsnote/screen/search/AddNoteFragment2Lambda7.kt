/*
 * Stores a parameterless composable lambda that draws the same icon-and-label row layout as the
 * white variant, but on a dark 0xff212121 background. To keep both children readable on that
 * background, it tints the icon white and colours the label white explicitly.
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
import androidx.compose.ui.graphics.ColorFilter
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
 * The opt-in covers the TextUnit constructor for letter spacing, and the suppression hides the
 * warning about that annotation.
 */
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
@OptIn(ExperimentalUnitApi::class)
internal val AddNoteFragment2Lambda7: @Composable() () -> Unit = {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(color = Color(0xff212121))
    ) {
        // The padded icon box is 14 + 15 + 14 = 43dp tall. ColorFilter.tint draws every visible
        // pixel of the drawable in white, replacing its own colours.
        Image(
            painter = painterResource(id = R.drawable.ic_add_youtube),
            contentDescription = "Contact profile picture",
            modifier = Modifier
                .padding(start = 17.dp, top = 14.dp, end = 7.dp, bottom = 14.dp)
                .width(22.dp)
                .height(
                    15.dp
                ),
            colorFilter = ColorFilter.tint(Color.White)
        )
        // The explicit colour is needed because, without it, Text uses the ambient content colour,
        // which this Row does not change for its dark background. Centring, size, spacing and
        // weight match the white variant.
        Text(
            color = Color(0xffffffff),
            text = stringResource(R.string.add_note_youtube),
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
