/*
 * Shows a dialog with two tappable tiles, podcast and YouTube, and hands the chosen type to a
 * listener before closing. onCreateDialog puts a ComposeView into the platform dialog and clears
 * the window background. NoteTypeContent lays the tiles out in a rounded white row, each drawn by
 * NoteTypeTile. A tap goes through select, which reports PODCAST or YOUTUBE and then dismisses.
 * The listener arrives only through the secondary constructor, so that constructor must be used
 * before the dialog is shown.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R

/** 新增筆記時選擇類型（Podcast / YouTube）的Dialog */
class AddNoteTypeDialogFragment() : DialogFragment() {

    /**
     * Set only by the secondary constructor; the no-argument constructor, which the fragment
     * framework calls when it recreates the dialog, leaves it unset.
     */
    private lateinit var listener: NoteTypeSelectEventListener

    // The listener belongs to the screen that opens the dialog and can't travel in arguments: a
    // dialog that the system recreates after a rotation or a process restore has none, and closes.
    constructor(listener: NoteTypeSelectEventListener) : this() {
        this.listener = listener
    }

    interface NoteTypeSelectEventListener {
        /** noteType: "Podcast" or "YouTube", the values AddNoteViewModel.setAddNoteType reads. */
        fun onTypeSelected(noteType: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // dismiss() only requests the close; the method still goes on to build and return a
        // dialog, since onCreateDialog has to return one.
        if (!::listener.isInitialized) dismiss()
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = ComposeView(requireContext()).apply {
            setContent { NoteTypeContent() }
        }
        dialog.setContentView(rootView)
        // With the default frame cleared, only the Row's white rounded shape shows, so its 12 dp
        // corners are visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Reports first and closes second, so the listener's call runs while the dialog is still
     * attached.
     */
    private fun select(noteType: String) {
        listener.onTypeSelected(noteType)
        dismiss()
    }

    @Composable
    private fun NoteTypeContent() {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(androidx.compose.ui.graphics.Color.White)
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The podcast tile fills the 96 dp square with a light gray box and centers a 38 dp
            // icon in it; ContentScale.Inside shrinks the image to fit but never enlarges it.
            NoteTypeTile(stringResource(R.string.add_note_podcast), { select(PODCAST) }) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(androidx.compose.ui.graphics.Color(0xFFF4F4F4))
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_add_podcast),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(38.dp),
                        contentScale = ContentScale.Inside
                    )
                }
            }
            NoteTypeTile(stringResource(R.string.add_note_youtube), { select(YOUTUBE) }, addYoutubeTileContent)
        }
    }

    /**
     * The whole column, tile and label, takes the tap. The tile is clipped to a fixed 96 by 96 dp
     * box with 8 dp corners, so content that fills its parent fills exactly that square.
     */
    @Composable
    private fun NoteTypeTile(label: String, onClick: () -> Unit, tile: @Composable () -> Unit) {
        Column(
            modifier = Modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .height(96.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) { tile() }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = label)
        }
    }

    companion object {
        const val PODCAST = "Podcast"
        const val YOUTUBE = "YouTube"
    }
}
