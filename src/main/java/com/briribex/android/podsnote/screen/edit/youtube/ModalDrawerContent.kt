/*
 * Draws the drawer panel that lists a note's outline cards for the YouTube edit screen. It is an
 * extension on the fragment so it can pass itself to the card click handler. A header row holds a
 * forward arrow that closes the drawer through CloseDrawerAction, plus a centered title. Below it,
 * AllOutlineCardList shows allCards.value with a LoadVideoAction built from the same scope and
 * drawer state. Reading allCards.value during composition makes the list recompose when that state
 * changes.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

import kotlinx.coroutines.CoroutineScope

@Composable
fun YoutubeEditFragment3.ModalDrawerContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    allCards: State<List<SingleNoteData.Data.Card>>,
    editNote: State<SingleNoteData.Data?>
) {
    // Forces left-to-right layout for this subtree, so TopStart and start padding keep the arrow
    // on the left even in a right-to-left locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        // The header box is the first child, so the card list always renders beneath it.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // CloseDrawerAction gets the caller's scope and drawerState, so closing runs in
                // that coroutine scope against the same drawer.
                Icon(Icons.Default.ArrowForward, contentDescription = "Menu Btn", modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 25.dp, top = 35.dp)
                    .clickable(onClick = CloseDrawerAction(scope, drawerState)))

                // The title shares the arrow's 35dp top padding, so both start at the same
                // vertical offset inside the Box.
                Text(
                    stringResource(R.string.edit_note_outline),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 35.dp),
                    color = Color(0xFF002143),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.4.sp
                )
            }
            // The card click handler also gets the fragment so it can act on the player.
            AllOutlineCardList(allCards.value,
                LoadVideoAction(scope, editNote,
                    this@ModalDrawerContent, drawerState)
            )
        }
    }
}
