/*
 * Draws the top bar's back arrow and chooses what a press does from the current add-note mode. In
 * podcast and YouTube modes it copies both search histories from the view model's flows into the
 * fragment, then returns to the home page. Any other mode is handed to the view model. Focus is
 * cleared after either branch.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color

@Composable
internal fun AddNoteTopBarNavigationIcon(
    addNoteMode: AddNoteViewModel.AddNoteType,
    fragment: AddNoteFragment2,
    focusManager: FocusManager
) {
    IconButton(
        onClick = {
            when (addNoteMode) {
                AddNoteViewModel.AddNoteType.PODCAST,
                AddNoteViewModel.AddNoteType.YOUTUBE -> {
                    // Both histories are copied whichever of the two modes is active, and each is
                    // read from its flow's current value at click time.
                    fragment.setPodcastSearchHistory(fragment.viewModel.podcastSearchHistoryFlow.value)
                    fragment.setYouTubeSearchHistory(fragment.viewModel.youtubeSearchHistoryFlow.value)
                    fragment.switchToHomePage()
                }

                else -> {
                    fragment.viewModel.onClickNavigationIcon(addNoteMode)
                }
            }
            focusManager.clearFocus()
        }
    ) {
        Icon(
            Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = Color(0xFF12114B)
        )
    }
}
