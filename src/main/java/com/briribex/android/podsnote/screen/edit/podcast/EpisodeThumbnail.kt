/*
 * Draws the note's thumbnail as a 72 dp square image that Coil loads asynchronously.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class EpisodeThumbnail(
    private val editNote: SingleNoteData.Data?,
) {

    @Composable
    operator fun invoke() {
        // Crop scales the image to cover the whole square and trims the overflow rather than
        // letterboxing; a null note passes a null model.
        AsyncImage(
            model = editNote?.thumbnailUrl,
            contentDescription = "",
            modifier = Modifier
                .size(72.dp),
            contentScale = ContentScale.Crop
        )
    }
}
