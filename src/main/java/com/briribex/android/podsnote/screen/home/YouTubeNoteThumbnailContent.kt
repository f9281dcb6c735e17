/*
 * Shows a YouTube note's thumbnail through a Coil painter that the caller creates, so its image
 * request is set up outside this class; the image is cropped to fill a 104dp square.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter

internal class YouTubeNoteThumbnailContent(
    private val painter: AsyncImagePainter,
) {
    @Composable
    operator fun invoke() {
        Image(
            modifier = Modifier
                .size(104.dp),
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}
