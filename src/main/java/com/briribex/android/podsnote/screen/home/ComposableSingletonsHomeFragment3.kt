/*
 * Holds two shared composable lambdas as top-level vals. One draws a plain filled plus icon. The
 * other fills a lazy-list item with an orange indeterminate spinner.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal val addIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, contentDescription = null)
}

// Full-size list item showing a centered loading spinner
internal val loadingItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillParentMaxSize()) {
        // The Box uses fillParentMaxSize, which exists only through the LazyItemScope receiver. It
        // spans the list's viewport, so this spinner sits in the middle of the visible area.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFFFF795B)
        )
    }
}
