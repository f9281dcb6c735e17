/*
 * Builds the podcast note edit screen as one Compose tree, and hands all the drawing to
 * composables on the fragment. A full-size Box stacks a top-aligned Column with the top bar,
 * episode player and card list. Over it sit a floating button pinned to the bottom end and a
 * progress indicator. Every State is read through .value inside Content, so a change to any of
 * them recomposes this screen and passes fresh values down. The CoroutineScope and DrawerState
 * given to the constructor let the top bar open the drawer.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes State holders rather than plain values, so each read happens in Content during composition
 * and Compose tracks it.
 */
internal class PodcastEditContent(
    private val fragment: PodcastEditFragment3,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val editModeState: State<PodcastEditViewModel3.EditEditMode>,
    private val episodeState: State<GetEpisodeDetailData?>,
    private val editNoteState: State<SingleNoteData.Data?>,
    private val episodeDownloadProgressState: State<Int>,
    private val isEpisodeDownloadCompleteState: State<Boolean>,
    private val episodePlayerCurrentPositionState: State<Long>,
    private val episodePlayerDurationState: State<Long>,
    private val episodePlayerIsPlayingState: State<Boolean>,
    private val mediaPlayerSpeedState: State<Float>,
    private val allCardsState: State<List<SingleNoteData.Data.Card>>,
    private val editCardPinTimeState: State<Long>,
    private val editNoteTitleState: State<String>,
    private val editNoteDescriptionState: State<String>,
    private val transcribeProcessingCardListState: State<List<Long>>,
    private val transcribeSuccessCardListState: State<List<Long>>,
    private val isProgressState: State<Boolean>,
) {
    @Composable
    fun Content() {
        Box(
            Modifier.fillMaxSize(),
            Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                fragment.EditNoteTopBar {
                    // DrawerState.open is a suspend function, so the top bar's click callback
                    // launches it in the given scope instead of calling it directly.
                    scope.launch {
                        drawerState.open()
                    }
                }
                // Gets the download progress and completion alongside position, duration, playing
                // flag and speed, so the player can show both the download and playback.
                fragment.EpisodePlayerView(
                    editModeState.value,
                    episodeState.value,
                    editNoteState.value,
                    episodeDownloadProgressState.value,
                    isEpisodeDownloadCompleteState.value,
                    episodePlayerCurrentPositionState.value,
                    episodePlayerDurationState.value,
                    episodePlayerIsPlayingState.value,
                    mediaPlayerSpeedState.value,
                )
                // Edit mode and the loaded note are passed again here because the card list takes
                // them as its own arguments, apart from the player.
                fragment.CardListInfoView(
                    editModeState.value,
                    editNoteState.value,
                    allCardsState.value,
                    editCardPinTimeState.value,
                    editNoteTitleState.value,
                    editNoteDescriptionState.value,
                    transcribeProcessingCardListState.value,
                    transcribeSuccessCardListState.value,
                )
            }
            // align is reachable because this call sits in the Box scope; the 32dp end and bottom
            // padding keeps the button off the corner.
            fragment.EditPodcastNoteFloatingActionButton(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 32.dp, bottom = 32.dp),
                editModeState.value,
            )
            // Declared after the Column inside the Box, so the indicator is drawn on top of the
            // top bar, player, card list and add button.
            fragment.EditPodcastNoteProgressIndicator(
                isEpisodeDownloadCompleteState.value,
                isProgressState.value,
            )
        }
    }
}
