/*
 * Supplies a ready-made composable lambda that draws a light grey tile filling its parent with a
 * fixed-size drawable centred on top. Because it is a top-level val, every caller shares the same
 * lambda instance rather than building a new one.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briribex.android.podsnote.R

// Grey tile with the centered YouTube icon used by the add-note-type dialog
internal val addYoutubeTileContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F4F4))
    ) {
        // The image is fixed at 38 by 27 dp. ContentScale.Inside shrinks the drawable to fit if it
        // is larger and never enlarges it. The null description marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.ic_add_youtube),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .width(38.dp)
                .height(27.dp),
            contentScale = ContentScale.Inside
        )
    }
}
