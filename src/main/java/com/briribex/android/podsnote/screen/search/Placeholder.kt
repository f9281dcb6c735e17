package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The loading row of the add-note lists while their first page loads: the full-size spinner that
 * fills the list.
 */
@Composable
internal fun LazyItemScope.Placeholder() {
    // Hands this item scope on, so the spinner lays out within the row.
    ComposableSingletonsAddNoteFragment2Kt10(this)
}
