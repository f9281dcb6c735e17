/*
 * Draws one note card as a clickable composable. The card is a rounded card holding CardTitleRow,
 * then an optional transcribe icon and the fragment's more icon at the row end. Below the row come
 * the transcribed body or a status view, and then the description. The card's transcription state
 * is worked out from the view model's isPodcastEnable flag, the card's own fields, and whether its
 * id appears in the two id lists passed in.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class CardViewLambda(
    private val onClickCardItem: (Int) -> Unit,
    private val card: SingleNoteData.Data.Card,
    private val fragment: PodcastEditFragment3,
    private val transcribeCardList: List<Long>,
    private val transcribeSuccessCardList: List<Long>
) {
    @Composable
    operator fun invoke() {
        // Keyed on the callback and the card, so the click object survives recomposition and is
        // rebuilt only when either of them changes.
        val onClick = remember(onClickCardItem, card) {
            CardTimestampClick(onClickCardItem, card)
        }
        Box(modifier = Modifier.fillMaxSize().clickable(onClick = onClick)) {
            Column {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Card(
                        modifier = Modifier.padding(start = 15.dp, top = 17.dp, end = 0.dp, bottom = 0.dp),
                        shape = RoundedCornerShape(16.dp),
                        elevation = 0.dp
                    ) {
                        CardTitleRow(card)
                    }
                    // The weighted spacer takes the leftover width, which pushes the transcribe
                    // icon and the more icon to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // Transcribe button only for cards that are neither transcribed nor queued/finished
                    if (fragment.viewModel.isPodcastEnable
                        && card.isTranscribed != true
                        && !transcribeCardList.contains(card.id)
                        && !transcribeSuccessCardList.contains(card.id)
                    ) {
                        // Unlike the card click, this handler is a new TranscribePreviewOpener
                        // built from the card and the fragment on every recomposition.
                        Image(
                            painter = painterResource(R.drawable.ic_edit_podcast_note_transcribe),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(onClick = TranscribePreviewOpener(card, fragment))
                                .align(Alignment.CenterVertically)
                        )
                    }
                    fragment.CardMoreIcon(card)
                }
                // Copying the body into a local val lets the blank check below smart-cast it to a
                // non-null String for TranscribeText.
                val body = card.body
                // The checks run in order and the first match wins. A non-blank body is shown even
                // if the id is in either list. A blank body with the id in both lists shows the
                // processing view, because that list is checked first. An id in neither list shows
                // nothing here.
                if (!body.isNullOrBlank()) {
                    fragment.TranscribeText(body)
                } else if (transcribeCardList.contains(card.id)) {
                    fragment.TranscribeProcessingView()
                } else if (transcribeSuccessCardList.contains(card.id)) {
                    fragment.TranscribeSuccessView()
                }
                // A null description still renders as empty text, so its padding keeps the bottom
                // spacing of the card.
                Text(
                    text = card.description ?: "",
                    modifier = Modifier.padding(start = 22.dp, top = 4.dp, end = 22.dp, bottom = 16.dp),
                    color = Color(0xFF002143),
                    fontSize = 16.sp
                )
            }
        }
    }
}
