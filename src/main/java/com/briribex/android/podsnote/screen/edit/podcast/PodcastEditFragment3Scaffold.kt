/*
 * Builds the podcast edit screen as a modal drawer whose side panel is PodcastEditDrawerContent
 * and whose main area is PodcastEditContent. The class keeps the State holders handed to it by its
 * creator and passes them on, not their current values, so each child class reads the values
 * itself. The panel and the main area get the same DrawerState, fragment, coroutine scope and
 * allCards list. This lets either side act on the drawer and work with the same card list.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.LayoutDirection

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData

import kotlinx.coroutines.CoroutineScope

internal class PodcastEditFragment3Scaffold(
    private val drawerState: DrawerState,
    private val fragment: PodcastEditFragment3,
    private val allCards: State<List<SingleNoteData.Data.Card>>,
    private val scope: CoroutineScope,
    private val editMode: State<PodcastEditViewModel3.EditEditMode>,
    private val episode: State<GetEpisodeDetailData?>,
    private val editNote: State<SingleNoteData.Data?>,
    private val episodeDownloadProgress: State<Int>,
    private val isEpisodeDownloadComplete: State<Boolean>,
    private val episodePlayerCurrentPosition: State<Long>,
    private val episodePlayerDuration: State<Long>,
    private val episodePlayerIsPlaying: State<Boolean>,
    private val mediaPlayerSpeed: State<Float>,
    private val editCardPinTime: State<Long>,
    private val editNoteTitle: State<String>,
    private val editNoteDescription: State<String>,
    private val transcribeProcessingCardList: State<List<Long>>,
    private val transcribeSuccessCardList: State<List<Long>>,
    private val isProgress: State<Boolean>,
) {
  @Composable
  operator fun invoke() {
    // With gesturesEnabled false, swiping cannot open or close the drawer, so it moves only
    // through calls on drawerState, which both the panel and the main content receive.
    ModalDrawer(
    drawerContent = { with(PodcastEditDrawerContent(fragment, allCards, scope, drawerState)) { Content() } }
        ,
    drawerState = drawerState
        ,
    gesturesEnabled = false
        ,
    content = {
    CompositionLocalProvider(value = LocalLayoutDirection provides
        LayoutDirection.Ltr) {
      // This is inside the provider, so the whole main content is laid out left to right whatever
      // the device setting is. The drawer panel sits outside the provider and keeps the
      // surrounding direction. A new PodcastEditContent is created whenever this lambda
      // recomposes, and then its Content is emitted.
      PodcastEditContent(
        fragment,
        scope,
        drawerState,
        editMode,
        episode,
        editNote,
        episodeDownloadProgress,
        isEpisodeDownloadComplete,
        episodePlayerCurrentPosition,
        episodePlayerDuration,
        episodePlayerIsPlaying,
        mediaPlayerSpeed,
        allCards,
        editCardPinTime,
        editNoteTitle,
        editNoteDescription,
        transcribeProcessingCardList,
        transcribeSuccessCardList,
        isProgress
          ).Content()
        }
      }
      )
  }
}
