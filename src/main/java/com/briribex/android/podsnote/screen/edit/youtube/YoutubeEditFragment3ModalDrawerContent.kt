/*
 * Builds the outermost edit screen as a ModalDrawer: the drawer panel comes from
 * fragment.ModalDrawerContent, and the main area is YoutubeEditFragment3BodyHost. One drawerState
 * and scope are shared by both sides and by the body's top bar, so they all act on the same
 * drawer.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlinx.coroutines.CoroutineScope

/**
 * 包含 ModalDrawer 的畫面：接收所有必要的 state/action 引用。
 */
@Composable
internal fun YoutubeEditFragment3ModalDrawerContent(
    drawerState: DrawerState,
    fragment: YoutubeEditFragment3,
    scope: CoroutineScope,
    allCards: State<List<SingleNoteData.Data.Card>>,
    editNote: State<SingleNoteData.Data?>,
    editMode: State<YouTubeEditViewModel3.EditEditMode>,
    editCardPinTime: State<Long>,
    editNoteTitle: State<String>,
    editNoteDescription: State<String>,
    view: ComposeView,
    isProgressing: State<Boolean>,
) {
    // The panel gets only scope, drawerState, allCards and editNote. The left-to-right override is
    // applied inside BodyHost, so it does not reach the drawer panel.
    ModalDrawer(
        drawerContent = {
            fragment.ModalDrawerContent(scope, drawerState, allCards, editNote)
        },
        drawerState = drawerState,
        // The drawer is opened only through the top bar, not by swiping.
        gesturesEnabled = false,
        content = {
            YoutubeEditFragment3BodyHost(fragment, scope, drawerState, editNote, editMode, allCards, editCardPinTime, editNoteTitle, editNoteDescription, view, isProgressing)
        }
    )
}
