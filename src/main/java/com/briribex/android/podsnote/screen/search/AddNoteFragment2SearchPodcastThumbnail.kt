/*
 * Draws a podcast search result's thumbnail, loaded by Coil from its thumbnail field, as a fixed
 * 120 by 120 dp image with no content description, so accessibility services treat it as
 * decorative.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData

internal class AddNoteFragment2SearchPodcastThumbnail(private val data: SearchPodcastsListData.Data.Podcast) {
    @Composable
    operator fun invoke() {
        AsyncImage(
            model = data.thumbnail,
            contentDescription = null,
            modifier = Modifier.size(120.dp, 120.dp)
        )
    }
}
