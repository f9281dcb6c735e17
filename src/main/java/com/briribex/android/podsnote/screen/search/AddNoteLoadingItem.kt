/*
 * Shows one orange circular spinner as a lazy-list item whose box stretches to fill the list's
 * viewport.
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
fun LazyItemScope.AddNoteLoadingItem() {
    // fillParentMaxSize sizes the box to the whole parent lazy list, not just this item, so the
    // spinner sits mid-viewport; its own Center alignment overrides the box's TopStart default.
    Box(modifier = Modifier.fillParentMaxSize(),contentAlignment= Alignment.TopStart) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center),
            color = Color(0xFFFF795B))
    }
}
