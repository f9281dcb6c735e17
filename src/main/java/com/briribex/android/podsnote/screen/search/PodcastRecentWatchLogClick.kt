/*
 * Click handler for a recently watched podcast, usable directly as an onClick lambda because it
 * implements () -> Unit; it forwards four fields of the record to the fragment's
 * switchToPodcastShow.
 */
package com.briribex.android.podsnote.screen.search

import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData

/**
 * 點選最近看過的播客的單元格的點選事件
 */
internal class PodcastRecentWatchLogClick(
    private val data: GetRecentWatchLogData.Data,
    private val fragment: AddNoteFragment2,
) : () -> Unit {
    override fun invoke() {
        // If id, title, thumbnail or description is null, the click returns without doing
        // anything.
        val id = data.id ?: return
        val title = data.title ?: return
        val thumbnail = data.thumbnail ?: return
        val description = data.description ?: return
        fragment.switchToPodcastShow(id, title, thumbnail, description)
    }
}
