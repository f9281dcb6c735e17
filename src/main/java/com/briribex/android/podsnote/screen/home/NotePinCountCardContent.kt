/*
 * Draws a small pill with a pin icon beside a note's count. It is a Compose composable held in a
 * class and run by calling the instance. The count is fixed when the instance is built, so showing
 * a new value needs a new instance.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

/**
 * momentCount may be null; Kotlin's toString on a null value then gives the text null rather than
 * throwing.
 */
internal class NotePinCountCardContent(
    private val momentCount: Int?,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .background(Color(0xFFFEF6F4))
                .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon centers itself vertically, overriding the row's top alignment, so it lines
            // up with the 10sp text that sits inside 4dp of padding.
            Image(
                painter = painterResource(id = R.drawable.ic_home_pin_count),
                contentDescription = "Contact profile picture",
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                modifier = Modifier.padding(4.dp),
                text = momentCount.toString(),
                color = Color(0xFFFF795B),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
