package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

// Composable pieces that draw the card list, a single card, and the
// transcribe status views.
class PodcastEditFragment3 : Fragment() {

        /**
         * Draws every card in a padded vertical list. The two id lists mark which cards are being
         * transcribed and which have finished.
         */
        @Composable
        fun AllCardList(
            cards: List<SingleNoteData.Data.Card>,
            transcribeCardList: List<Long>,
            transcribeSuccessCardList: List<Long>,
            onClickCardItem: (index: Int) -> Unit
        ) {
            // Copies the list, so the LazyColumn iterates over a snapshot rather than the caller's
            // list object.
            val cardList = cards.toList()

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp)
            ) {
                // Each card gets the full transcribe id lists, and the card itself decides from
                // them which status to show.
                items(cardList) { card ->
                    CardView(
                        card,
                        transcribeCardList,
                        transcribeSuccessCardList,
                        onClickCardItem
                    )
                }
            }
        }

        @Composable
        fun CardView(
            card: SingleNoteData.Data.Card,
            transcribeCardList: List<Long>,
            transcribeSuccessCardList: List<Long>,
            onClickCardItem: (index: Int) -> Unit
        ) {
            // The bottom padding of 12.dp against 4.dp elsewhere spaces cards apart vertically in
            // the list.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 12.dp),
                shape = RoundedCornerShape(20.dp),
                elevation = 2.dp
            ) {
                // Clicks report the card's cardId, not its position in the list, despite the
                // callback's parameter name. A card that is neither FileCard nor TextCard does
                // nothing on click.
                Column(
                    modifier = Modifier.clickableNoRipple(onClick = {
                        when (card) {
                            is FileCard -> onClickCardItem(card.data.cardId)
                            is TextCard -> onClickCardItem(card.data.cardId)
                        }
                    })
                ) {
                    // Only FileCard and TextCard are drawn. Any other card type yields an empty
                    // Column inside the Card frame.
                    when (card) {
                        is FileCard -> {
                            PodcastCard(
                                card.data.cardId,
                                card.data.title.takeIf { it.isNotEmpty() },
                                card.data.formattedTimestamp,
                                card.data.formattedDuration,
                                card.data.codecName,
                                card.data.sampleRate,
                                card.data.bitRate,
                                transcribeCardList,
                                transcribeSuccessCardList
                            )
                        }

                        is TextCard -> {
                            NoteTextCard(
                                card.data.textNote,
                                card.data.textModifiedTimestamp
                            )
                        }
                    }
                }
            }
        }

        /**
         * Shows transcribed text clipped to two lines with an ellipsis, on the same creamy panel
         * as the processing view.
         */
        @Composable
        fun TranscribeText(
            text: String
        ) {
            // Zero elevation keeps this panel flat inside the elevated card that hosts it.
            Card(
                modifier = Modifier.padding(start = 21.dp, top = 0.dp, end = 21.dp, bottom = 0.dp),
                shape = RoundedCornerShape(12.dp),
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier
                        .background(YellowCreamy)
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                ) {

                    Text(
                        text = text,
                        fontSize = 12.sp,
                        fontFamily = Avenir,
                        lineHeight = 15.sp,
                        fontWeight = FontWeight.Normal,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = TransparentBlack
                    )
                }
            }
        }

        /**
         * Placeholder shown while a transcription is running, with a spinner and a wait message.
         */
        @Composable
        fun TranscribeProcessingView() {
            Card(
                modifier = Modifier.padding(start = 21.dp, top = 0.dp, end = 21.dp, bottom = 0.dp),
                shape = RoundedCornerShape(12.dp),
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier
                        .background(YellowCreamy)
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    // 14.dp keeps the spinner close to the 15.sp line height of the message beside
                    // it.
                    CircularProgressIndicator(modifier = Modifier.size(14.dp))
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = stringResource(id = R.string.transcribing_processing_wait_message),
                        fontSize = 12.sp,
                        fontFamily = Avenir,
                        lineHeight = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = GreyText
                    )
                }
            }
        }
}
