/*
 * Draws the YouTube note editing body from the state holders it is given: a top bar, the player
 * once a note is loaded, and then a section chosen by edit mode. It reads each State's value
 * during composition, so a change to any of them recomposes the screen. The preview mode shows the
 * note name and card list with an add button overlaid, and the card-edit mode shows the editor. A
 * progress indicator sits over everything.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun YoutubeEditFragment3BodyContent(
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
    // Box stacks its children in order: the column first, then the optional add button, then the
    // progress indicator, which is drawn last and so covers the rest.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6))
    ) {
        Column {
            fragment.EditNoteTopBar({
                // DrawerState.open() is a suspend function, so it is launched in the passed scope
                // rather than called from the click lambda.
                scope.launch {
                    drawerState.open()
                }
            })
            val fragmentManager = fragment.childFragmentManager
            val note = editNote.value
            // Until a note exists the player is left out, and the mode-specific section sits
            // directly under the top bar.
            if (note != null) {
                fragment.YouTubePlayerFragmentComponent(fragmentManager, editNoteData = note)
            }
            // Any mode other than the two handled below draws nothing beneath the player.
            when (editMode.value) {
                YouTubeEditViewModel3.EditEditMode.PREVIEW_NOTE -> {
                    fragment.EditNoteNameBar(editNote.value)
                    // The listener receives the editNote State holder itself, not its current
                    // value.
                    fragment.AllCardList(allCards.value, VideoSeekListener(editNote, fragment))
                }

                YouTubeEditViewModel3.EditEditMode.EDIT_CARD -> {
                    fragment.EditNoteView(
                        editCardPinTime.value,
                        editNoteTitle.value,
                        editNoteDescription.value
                    )
                }

                else -> {
                }
            }
        }
        // This uses the same PREVIEW_NOTE check as the card list, so the add button appears only
        // while the cards are shown.
        if (editMode.value == YouTubeEditViewModel3.EditEditMode.PREVIEW_NOTE) {
            // CreateMomentCard(fragment, view) is evaluated on each recomposition, and its result
            // becomes the click handler.
            FloatingActionButton(
                onClick = CreateMomentCard(fragment, view),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 32.dp, bottom = 32.dp),
                backgroundColor = Color(0xFFFF795B),
                contentColor = Color.White
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }
        // The indicator is placed outside the Column and the mode checks, so its current flag is
        // passed in every mode.
        fragment.EditYouTubeNoteProgressIndicator(isProgressing.value)
    }
}
