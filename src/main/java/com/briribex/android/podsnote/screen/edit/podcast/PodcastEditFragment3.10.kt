package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R

class PodcastEditFragment3 : Fragment() {

    companion object

    // Card shown when transcription succeeds: an icon, a completion message and a
    // clickable "show" link.
    @Composable
    fun TranscribeSuccessView() {
        Card(
            modifier = Modifier.padding(start = 21.dp, end = 21.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = 0.dp,
        ) {
            // The background is set on an inner box rather than on the card, so the card's own
            // colour is covered inside its rounded corners.
            Box(modifier = Modifier
                .background(Color(0xFFFCFBFC))){
                Row(modifier = Modifier
                    .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_trancribe_success),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.width(9.dp))

                    Text(
                        text = stringResource(id = R.string.edit_note_podcast_transcription_complete),
                        color = Color(0xFF002143),
                        fontSize = 11.sp,
                        letterSpacing = 0.4.sp,
                        textAlign = TextAlign.Center
                    )

                    // A weighted spacer takes all the leftover width, pushing the "show" link to
                    // the far end of the row whatever the message length.
                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = stringResource(id = R.string.edit_note_podcast_transcription_show),
                        modifier = Modifier.clickable {
                            // The view model is looked up on each click instead of being held by
                            // the composable, so the card keeps no reference to it between
                            // recompositions.
                            val viewModel = getViewModel()
                            val noteId = arguments?.getString(ARGUMENTS_NOTE_ID_KEY) ?: ""
                            // The note id is read when the link is tapped, not when the card is
                            // composed, so the current arguments are used; a missing argument or
                            // key sends an empty id rather than skipping the call.
                            viewModel.onLookAtTranscriptionRecordClick(noteId)
                        },
                        color = Color(0xFFFF795B),
                        fontSize = 13.sp,
                        letterSpacing = 0.4.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyle(textDecoration = TextDecoration.Underline),
                    )
                }
            }
        }
    }


}
