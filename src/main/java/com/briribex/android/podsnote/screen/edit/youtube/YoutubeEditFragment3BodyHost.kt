/*
 * Wraps the edit body in a CompositionLocal that fixes the layout direction for every descendant,
 * whatever the device locale. It then forwards all eleven parameters unchanged to
 * YoutubeEditFragment3BodyContent.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun YoutubeEditFragment3BodyHost(
    fragment: YoutubeEditFragment3,
    scope: CoroutineScope,
    drawerState: DrawerState,
    editNote: State<SingleNoteData.Data?>,
    editMode: State<YouTubeEditViewModel3.EditEditMode>,
    allCards: State<List<SingleNoteData.Data.Card>>,
    editCardPinTime: State<Long>,
    editNoteTitle: State<String>,
    editNoteDescription: State<String>,
    view: ComposeView,
    isProgressing: State<Boolean>,
) {
    // The body is always laid out left-to-right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The arguments are passed by position. editNoteTitle and editNoteDescription are both
        // State<String>, so swapping them here would still compile but show the wrong text.
        YoutubeEditFragment3BodyContent(fragment, scope, drawerState, editNote, editMode, allCards, editCardPinTime, editNoteTitle, editNoteDescription, view, isProgressing)
    }
}
