/*
 * Emits one tag card per string, drawn by the fragment, acting as a LazyListScope lambda for a
 * lazy list.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class AllTagListBuilder(
    private val tagList: List<String>,
    private val fragment: HomeFragment3
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        // Every tag returns the same null content type, so all items count as one reusable kind.
        items(tagList, contentType = { null }) { tag ->
            fragment.TagCard(tag)
        }
    }
}
