/*
 * Calls the fragment's previewTrendingYoutube with the video's id, title and thumbnail and an
 * empty author; a null id, title or thumbnail makes invoke return without calling it.
 */
package com.briribex.android.podsnote.screen.search

import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData

internal class AddNoteFragment2PreviewYouTubeAction(private val video: GetBestYouTubeVideoListData.Data.Video, private val fragment: AddNoteFragment2) : () -> Unit {
    override fun invoke() {
        fragment.previewTrendingYoutube(
            videoId = video.id ?: return,
            title = video.title ?: return,
            author = "",
            thumbnail = video.thumbnail ?: return
        )
    }
}
