/*
 * When invoked, passes one search-result channel's id, title, thumbnail and description to the
 * fragment's switchToYoutubeChannel, or does nothing if any of those fields is null.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import coil.annotation.ExperimentalCoilApi
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData

@ExperimentalCoilApi
@ExperimentalAnimationApi
@ExperimentalTransitionApi
@ExperimentalFoundationApi
internal class AddNoteFragment2YouTubeChannelSearchResult31(
    private val data: GetYouTubeChannelListData.Data.Channel,
    private val fragment: AddNoteFragment2,
) : Function0<Unit> {
    override fun invoke() {
        // Only switch when every channel field is present
        val id = data.id ?: return
        val title = data.title ?: return
        val thumbnail = data.thumbnail ?: return
        val description = data.description ?: return

        // The local values are non-null Strings read once at invoke time, so all four arguments
        // come from the same snapshot of data.
        fragment.switchToYoutubeChannel(
            channelId = id,
            channelTitle = title,
            thumbnailUrl = thumbnail,
            channelDescription = description,
        )
    }
}
