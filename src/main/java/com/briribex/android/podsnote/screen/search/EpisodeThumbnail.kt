/*
 * Loads an episode's thumbnail with Coil into a fixed 90 dp square; an instance is a composable
 * lambda built from one episode search result.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData

class EpisodeThumbnail(
    private val data: SearchEpisodesListData.Data.Episodes
): @Composable () -> Unit {
    @Composable
    override fun invoke() = AsyncImage(
        model = data.thumbnail,
        contentDescription = null,
        modifier = Modifier.size(90.dp)
    )
}
