/*
 * Renders a loading indicator centered in a box sized to the entire visible area of the enclosing
 * lazy list.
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
fun ComposableSingletonsAddNoteFragment2Kt11(scope: LazyItemScope) {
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
