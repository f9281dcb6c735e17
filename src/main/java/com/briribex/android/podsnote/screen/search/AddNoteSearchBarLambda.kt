/*
 * Draws the top of the add-note screen as one Compose column: an optional button row, a rounded
 * card holding the search bar, an optional search-history list, and a license image at the bottom.
 * All inputs come in through the constructor, and the UI is built when the object is invoked as a
 * composable. Taps are not handled here; each one is passed to the fragment through an action
 * object. Which sections appear depends only on addNoteMode: PODCAST and YOUTUBE show the button
 * row, and the two search-history modes show the history list.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

/**
 * Every input is a read-only constructor value, so the output changes only when a new instance is
 * built and invoked with different arguments.
 */
class AddNoteSearchBarLambda(private val addNoteMode: AddNoteViewModel.AddNoteType, private val fragment: AddNoteFragment2, private val dirty: Int, private val text: String, private val podcastSearchHistory: List<String>, private val youtubeSearchHistory: List<String>) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The button row appears only in the plain PODCAST and YOUTUBE modes, so the two
            // history modes never show it above the search card.
            if (addNoteMode == AddNoteViewModel.AddNoteType.PODCAST || addNoteMode == AddNoteViewModel.AddNoteType.YOUTUBE) {
                Row(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    fragment.AddYouTubeNoteBtn(addNoteMode)
                }

            }

            Card(modifier = Modifier
                .padding(
                    start = 26.dp,
                    top = 26.dp,
                    end = 26.dp,
                    bottom = 18.dp
                )
                .align(Alignment.CenterHorizontally), shape = RoundedCornerShape(
                topStart = 30.dp,
                topEnd = 30.dp,
                bottomEnd = 30.dp,
                bottomStart = 30.dp
            ), backgroundColor = Color(0xFFFDFFFF)) {
                // The card's contents come from building an AddNoteSearchBarContent and invoking
                // it at once, the same callable-object pattern this class uses.
                AddNoteSearchBarContent(addNoteMode, text, fragment)()
            }

            if (addNoteMode == AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY || addNoteMode == AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY) {
                // The podcast list is the default and is swapped out only in
                // YOUTUBE_SEARCH_HISTORY mode, so PODCAST_SEARCH_HISTORY keeps it.
                var historyList = podcastSearchHistory
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    when (addNoteMode) {
                        AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY -> {
                            historyList = youtubeSearchHistory
                        }
                        AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY -> {}
                        else -> {}
                    }
                    // If the chosen list is empty, nothing is drawn here, including the header and
                    // the Clear All link.
                    if (historyList.isNotEmpty()) {
                        Row(modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 22.dp
                        ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text("Search History", modifier = Modifier.padding(
                                start = 34.dp,
                                top = 6.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ), color = Color(0xFF989BA3), fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.4.sp)
                            // The weighted spacer takes up the free width, which pushes Clear All
                            // to the right edge of the header row.
                            Spacer(Modifier.weight(1f))
                            Text("Clear All", modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 6.dp,
                                    end = 34.dp,
                                    bottom = 0.dp
                                )
                                .clickable(onClick = ClearAllSearchHistoryAction(fragment, addNoteMode)), color = Color(0xFF002143), fontSize = 13.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.4.sp, style = TextStyle(textDecoration = TextDecoration.Underline))
                        }

                        for (item in historyList) {
                            // indexOf returns the first match, so with duplicate entries every
                            // copy gets the same index: for ["a","b","a"], the third row gets
                            // index 0, and its clear icon passes 0.
                            val index = historyList.indexOf(item)
                            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Spacer(modifier = Modifier.width(34.dp))
                                // The weight lets the entry fill the width left beside the fixed
                                // spacers and icon, and maxLines keeps each entry on one line;
                                // tapping it sends the entry's text to SetSearchTextAction.
                                Text(item, modifier = Modifier
                                    .weight(1f)
                                    .clickable(onClick = SetSearchTextAction(fragment, item)), color = Color(0xFF002143), fontSize = 15.sp, letterSpacing = 0.4.sp, maxLines = 1)
                                Spacer(modifier = Modifier.width(12.dp))
                                // The clear icon passes both the mode and the row index, so the
                                // action can tell which history list and which entry to remove.
                                Image(painter = painterResource(R.drawable.ic_searh_history_clear), contentDescription = "", modifier = Modifier
                                    .padding(
                                        start = 0.dp,
                                        top = 0.dp,
                                        end = 49.dp,
                                        bottom = 0.dp
                                    )
                                    .align(Alignment.CenterVertically)
                                    .clickable(onClick = ClearSearchHistoryAction(fragment, addNoteMode, index)))
                            }
                            // This 24dp gap follows every row, including the last one.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }

            // The license image is drawn in every mode and always comes last in the column.
            fragment.LicenseImage(Modifier.align(Alignment.CenterHorizontally), addNoteMode)
        }
    }
}
