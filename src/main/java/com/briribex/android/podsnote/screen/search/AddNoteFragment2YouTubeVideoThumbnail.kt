/*
 * Draws a video thumbnail, loaded by Coil, in a box 178 dp tall that spans the full available
 * width. ContentScale.FillWidth scales the image to that width while keeping its aspect ratio, so
 * its drawn height can differ from the box.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData

internal class AddNoteFragment2YouTubeVideoThumbnail(private val video: GetBestYouTubeVideoListData.Data.Video) {
    @Composable
    operator fun invoke() {
        AsyncImage(
            model = video.thumbnail,
            contentDescription = null,
            modifier = Modifier
                .height(178.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
