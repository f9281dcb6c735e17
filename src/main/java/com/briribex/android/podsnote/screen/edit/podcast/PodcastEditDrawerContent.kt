/*
 * Fills the side drawer of the podcast edit screen with the fragment's outline of all cards, and
 * turns a pick in it into a player seek.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlinx.coroutines.CoroutineScope

internal class PodcastEditDrawerContent(
    private val fragment: PodcastEditFragment3,
    private val allCardsState: State<List<SingleNoteData.Data.Card>>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    fun ColumnScope.Content() {
        fragment.OutLineDrawerView(
            allCardsState.value,
            DrawerCloseLauncher(scope, drawerState),
        ) {
            // Seeks the fragment's media player with the value the outline passes back; while
            // mediaPlayer is null nothing happens.
            fragment.mediaPlayer?.seekTo(it)
        }
    }
}
