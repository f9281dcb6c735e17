/*
 * Draws a recently watched podcast's thumbnail at a fixed 120 by 120 dp, loaded asynchronously
 * from the record's thumbnail value by Coil's AsyncImage.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData

/**
 * 最近看過的播客單元格的縮圖
 */
internal class PodcastRecentWatchLogThumbnail(
    private val data: GetRecentWatchLogData.Data,
) {

    @Composable
    operator fun invoke() {
        // The null contentDescription marks the image as decorative for accessibility services.
        AsyncImage(
            model = data.thumbnail,
            contentDescription = null,
            modifier = Modifier.size(width = 120.dp, height = 120.dp),
        )
    }
}
