/*
 * Renders one note card as a full-size tappable box: a row with the rounded card content on the
 * left and the fragment's more-icon on the right, then the card's description below. The tap
 * handler is a CardTimestampClick built from the callback and the card, and the inner card layout
 * comes from CardContentRow.
 */
package com.briribex.android.podsnote.screen.edit.youtube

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

/**
 * Composable body for one card row; tapping anywhere in the box reports the card's timestamp to
 * onClickCardItem, not the card object.
 */
internal class CardViewLambda(
    private val onClickCardItem: (Int) -> Unit,
    private val card: SingleNoteData.Data.Card,
    private val fragment: YoutubeEditFragment3
) {
    @Composable
    fun Content() {
        // These local copies become the remember keys and the values the handler captures.
        val onClickCardItem = onClickCardItem
        val card = card
        // The click handler is recreated only when the callback or the card changes
        val onClick = remember(onClickCardItem, card) {
            CardTimestampClick(onClickCardItem, card)
        }
        Box(modifier = Modifier.fillMaxSize().clickable(onClick = onClick)) {
            Column(modifier = Modifier) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Padding is 15dp start and 17dp top with none at the end or bottom, and zero
                    // elevation draws a flat card.
                    Card(
                        modifier = Modifier.padding(15.dp, 17.dp, 0.dp, 0.dp),
                        shape = RoundedCornerShape(16.dp),
                        elevation = 0.dp
                    ) {
                        // CardContentRow is built for this card and invoked at once to emit the
                        // card's inner content.
                        CardContentRow(card)()
                    }
                    // The weighted spacer takes all leftover row width, which pushes the more-icon
                    // to the right edge.
                    Spacer(modifier = Modifier.weight(1.0f))
                    fragment.CardMoreIcon(card)
                }
                // A null description shows as empty text, so the 16dp bottom padding still
                // separates cards.
                Text(
                    text = card.description ?: "",
                    modifier = Modifier.padding(22.dp, 4.dp, 22.dp, 16.dp),
                    fontSize = 16.sp
                )
            }
        }
    }

}
