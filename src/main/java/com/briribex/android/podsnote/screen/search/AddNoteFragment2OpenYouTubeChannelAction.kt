/*
 * Calls the fragment's switchToYoutubeChannel with the watch-log entry's id, title, thumbnail and
 * description; if any of these is null, invoke returns early and the fragment is never called.
 */
package com.briribex.android.podsnote.screen.search

import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData

internal class AddNoteFragment2OpenYouTubeChannelAction(private val data: GetRecentWatchLogData.Data, private val fragment: AddNoteFragment2) : () -> Unit {
    override fun invoke() {
        fragment.switchToYoutubeChannel(
            channelId = data.id ?: return,
            channelTitle = data.title ?: return,
            thumbnailUrl = data.thumbnail ?: return,
            channelDescription = data.description ?: return
        )
    }
}
