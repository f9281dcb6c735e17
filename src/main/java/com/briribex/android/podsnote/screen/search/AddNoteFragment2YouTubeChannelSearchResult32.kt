/*
 * Draws one channel's thumbnail as a fixed 120 by 120 dp image that Coil's AsyncImage loads
 * asynchronously, with no content description for accessibility.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.annotation.ExperimentalCoilApi
import coil.compose.AsyncImage
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData

@ExperimentalCoilApi
@ExperimentalAnimationApi
@ExperimentalTransitionApi
@ExperimentalFoundationApi
internal class AddNoteFragment2YouTubeChannelSearchResult32(
    private val data: GetYouTubeChannelListData.Data.Channel,
) {
    @Composable
    operator fun invoke() {
        AsyncImage(
            model = data.thumbnail,
            contentDescription = null,
            modifier = Modifier
                .size(120.dp, 120.dp),
        )
    }
}
