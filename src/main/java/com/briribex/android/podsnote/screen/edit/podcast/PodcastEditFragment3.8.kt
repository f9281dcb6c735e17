package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.util.TimeUtil

class PodcastEditFragment3 : Fragment() {

    @Composable
    fun AllOutlineCardList(tags: List<SingleNoteData.Data.Card>, onClickOutlineItem: (Int) -> Unit) {

        // Snapshot of the incoming list, so the LazyColumn iterates a fixed copy for this
        // composition even if the caller's list is changed in place.
        val listItemCopy = tags.toList()

        LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 23.dp, top = 38.dp, end = 23.dp, bottom = 21.dp)) {
            // Only the item at index 0 is flagged as first; an empty list renders nothing.
            itemsIndexed(listItemCopy) { index, card ->
                OutlineCardView(card, index == 0, onClickOutlineItem)
            }
        }
    }

    @Composable
    fun OutlineCardView(card: SingleNoteData.Data.Card, isFirst: Boolean, onClickOutlineItem: (Int) -> Unit) {

        Column {
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickOutlineItem((card.timestamp ?: 0L).toInt()) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // The first card gets the pin icon, every other card the no-pin icon.
                val painter = painterResource(if (isFirst)
                    R.drawable.ic_edit_note_outline_pin
                else
                    R.drawable.ic_edit_note_outline_no_pin)
                Image(painter = painter,
                        contentDescription = "Menu Btn",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Inside)

                // A missing timestamp is shown as the formatted value of 0 instead of being
                // hidden.
                Text(text = TimeUtil.formatTime(card.timestamp ?: 0L),
                        modifier = Modifier.padding(start = 30.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 16.sp,
                        letterSpacing = 0.4.sp)

                // A missing title shows as blank text; long titles are cut to one line.
                Text(text = card.title ?: "",
                        modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp,
                        maxLines = 1)
            }

            // The 1dp wide, 40dp tall divider acts as a vertical connector line under the icon,
            // indented 10dp so it sits at the middle of the 20dp icon.
            Divider(modifier = Modifier
                        .padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .height(40.dp)
                        .width(1.dp),
                    color = Color(0xFFD2D2D2))
        }
    }

    companion object {
    }
}
