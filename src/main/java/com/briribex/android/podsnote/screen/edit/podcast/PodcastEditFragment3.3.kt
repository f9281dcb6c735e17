package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class PodcastEditFragment3 : Fragment() {
    companion object {
    }


    /**
     * Outline drawer: a header with a close icon and the title, followed by the list of
     * outline cards. Selecting a card also closes the drawer.
     */
    @Composable
    fun OutLineDrawerView(
        allCards: List<SingleNoteData.Data.Card>,
        onClickCloseDrawer: () -> Unit,
        onClickOutlineItem: (Int) -> Unit
    ) {
        // Force left-to-right layout
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Because the layout direction above is forced to Ltr, Start here always means the
            // left edge, even in right-to-left locales.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon is pinned to TopStart inside a full-width Box while the title is
                    // centred in the same Box, so both sit on one row without a Row; the shared
                    // 35dp top padding keeps them level.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 25.dp, top = 35.dp, end = 0.dp, bottom = 0.dp)
                            .clickable(
                                onClick = {
                                    onClickCloseDrawer.invoke()
                                }),
                        imageVector = Icons.Default.ArrowForward,
                        contentDescription = "Menu Btn"
                    )
                    // TopCenter centres the title across the full Box width, so the icon's width
                    // does not shift it.
                    Text(
                        stringResource(R.string.edit_note_outline),
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(start = 0.dp, top = 35.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp
                    )
                }
                // The outline index is forwarded first and the drawer closed after, so a selection
                // is never lost; the closing is bundled here so every card tap dismisses the
                // drawer without callers having to do it.
                AllOutlineCardList(
                    allCards,
                    onClickOutlineItem = {
                        onClickOutlineItem.invoke(it)
                        onClickCloseDrawer.invoke()
                    }
                )
            }
        }

    }
}
