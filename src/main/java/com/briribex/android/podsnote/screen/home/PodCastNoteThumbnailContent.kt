/*
 * Shows a podcast note's thumbnail, which Coil's AsyncImage loads from the note's URL, in a fixed
 * 104dp square; invoking the instance emits the composable.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

internal class PodCastNoteThumbnailContent(
    private val note: AllNoteData.Data.Note,
) {
    @Composable
    operator fun invoke() {
        // Crop scaling fills the whole square and trims whichever sides overflow the image's
        // aspect ratio.
        AsyncImage(
            model = note.thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .size(104.dp),
            contentScale = ContentScale.Crop
        )
    }
}
