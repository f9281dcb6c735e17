package com.briribex.android.podsnote.screen.edit.podcast

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3.EditEditMode
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class PodcastEditFragment3 : Fragment() {
    companion object

    var mediaPlayer: MediaPlayer? = null

    @Composable
    fun CardMoreIcon(card: SingleNoteData.Data.Card) {
        // Held per card via remember, so each card's menu opens and closes on its own; it starts
        // closed.
        val expanded = remember { mutableStateOf(false) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Image(
                painter = painterResource(id = R.drawable.ic_more),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
                    .clickable { expanded.value = true }
            )
            // Overrides only the medium shape, which the dropdown surface uses, giving the menu
            // 12dp rounded corners while the rest of the theme stays as is.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(12.dp))
            ) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = Modifier.background(Color.White)
                ) {
                    // Item order here sets the menu order; the action is chosen by the text id,
                    // not by position.
                    MoreMenuItem(state = expanded, card = card, text = R.string.edit_shared)
                    MoreMenuItem(state = expanded, card = card, text = R.string.edit_export)
                    MoreMenuItem(state = expanded, card = card, text = R.string.edit_edit)
                    MoreMenuItem(state = expanded, card = card, text = R.string.edit_share_to_clipboard)
                    MoreMenuItem(state = expanded, card = card, text = R.string.edit_delete)
                }
            }
        }
    }

    @Composable
    fun MoreMenuItem(
        state: MutableState<Boolean>,
        card: SingleNoteData.Data.Card,
        text: Int
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        return DropdownMenuItem(
            onClick = {
                when (text) {
                    R.string.edit_share_to_clipboard -> shareToClipboard(card)
                    R.string.edit_edit -> openRecord(card)
                    R.string.edit_export -> openExport(card)
                    R.string.edit_shared -> openShared(card)
                    R.string.edit_delete -> deleteCard(card)
                }
                state.value = false
            },
            enabled = true,
            interactionSource = interactionSource
        ) {
            Text(
                text = stringResource(id = text),
                color = colorResource(R.color.chateau_green),
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    fun EditPodcastNoteFloatingActionButton(
        modifier: Modifier,
        editMode: EditEditMode
    ) {
        // Outside PREVIEW_NOTE nothing is emitted, so the button disappears instead of showing
        // disabled.
        if (editMode == PREVIEW_NOTE) {
            val backgroundColor = Color(0xFFFF795B)
            val contentColor = Color.White

            // 創建事件方法
            FloatingActionButton(
                onClick = {
                    val createdAt = mediaPlayer?.currentPosition?.toLong() ?: 0L
                    val newCardName = resources.getString(R.string.edit_note_moment)
                    viewModel.createCard(createdAt, newCardName)
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.pause()
                        // The flow is set by hand because pausing the player directly does not
                        // update it; without this the play/pause state would show playing.
                        viewModel.episodePlayerIsPlayingFlow.value = false
                    }
                },
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pin),
                    contentDescription = ""
                )
            }
        }
    }
}
