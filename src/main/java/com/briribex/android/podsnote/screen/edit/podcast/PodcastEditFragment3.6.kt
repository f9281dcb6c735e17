package com.briribex.android.podsnote.screen.edit.podcast

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3.EditEditMode
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class PodcastEditFragment3 : Fragment() {

    companion object

    //audio for card preview
    var mediaPlayer: MediaPlayer? = null

    @Composable
    fun CardListInfoView(
        editMode: EditEditMode,
        editNote: SingleNoteData.Data?,
        allCards: List<SingleNoteData.Data.Card>,
        editCardPinTime: Long,
        editNoteTitle: String,
        editNoteDescription: String,
        transcribeCardList: List<Long>,
        transcribeSuccessCardList: List<Long>
    ) {
        // Only preview and card editing draw anything here. Any other mode leaves this area empty.
        when (editMode) {
            EditEditMode.PREVIEW_NOTE -> {
                EditNoteNameBar(editNote)
                AllCardList(
                    allCards,
                    transcribeCardList,
                    transcribeSuccessCardList,
                    onClickCardItem = {
                        //player seek
                        mediaPlayer?.seekTo(it)
                    })
            }
            EditEditMode.EDIT_CARD -> {
                EditNoteView(
                    allCards,
                    editCardPinTime,
                    editNoteTitle,
                    editNoteDescription,
                    transcribeCardList,
                    transcribeSuccessCardList
                )
            }
            else -> {}
        }
    }



    @Composable
    fun EditNoteNameBar(editNoteData: SingleNoteData.Data?) {
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 0.dp)
        ) {
            // Falls back to an empty title, so the bar still shows and keeps its layout before the
            // note arrives.
            val title = editNoteData?.title ?: ""

            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .widthIn(min = 0.dp, max = 281.dp),
                text = title,
                color = Color(0xFF002143),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )

            // The weighted spacer takes up the leftover width, pinning the rename button to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Card(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 0.dp, top = 0.dp, end = 22.dp, bottom = 0.dp),
                shape = CircleShape,
                elevation = 5.dp
            ) {
                Box(
                    modifier = Modifier.clickable(
                        onClick = NoteNameClickHandler(this@PodcastEditFragment3, editNoteData)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_edit_note_name),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 13.dp, top = 13.dp, end = 13.dp, bottom = 13.dp)
                    )
                }
            }
        }
    }


}

/**
 * Click action for the rename button, kept as a class so it holds the fragment and the note it was
 * built with. A null note makes the click do nothing.
 */
private class NoteNameClickHandler(val fragment:PodcastEditFragment3,val data: SingleNoteData.Data?) : () -> Unit {
    override fun invoke() {
        // Rename only starts when a note is loaded, since the button is drawn even while the note
        // is still null.
        data?.let {
            fragment.switchToNoteRenameContent(data)
        }
    }
}
