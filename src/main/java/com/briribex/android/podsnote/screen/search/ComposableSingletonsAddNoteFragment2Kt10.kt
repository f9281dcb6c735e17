/*
 * Shows a centered circular loading spinner in a box that fills the whole viewport of an enclosing
 * lazy list, so it only works as a lazy-list item.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ComposableSingletonsAddNoteFragment2Kt10(scope: LazyItemScope) {
    Box(
        with(scope) {
            Modifier.fillParentMaxSize()
        }
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFFFF795B)
        )
    }
}
