/*
 * Fills a lazy list with one row per tag, each drawn by the fragment's SelectTagCard; as a
 * Function1, an instance can serve as a LazyListScope content block.
 */
package com.briribex.android.podsnote.screen.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class SelectTagListContent(
    private val tagList: List<String>,
    private val homeFragment: HomeFragment3
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // An empty tagList adds no rows.
        scope.items(tagList) { item ->
            homeFragment.SelectTagCard(item)
        }
    }
}
