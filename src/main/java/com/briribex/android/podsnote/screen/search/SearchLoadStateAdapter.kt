package com.briribex.android.podsnote.screen.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.briribex.android.podsnote.R

/**
 * Load state footer of the paged search lists; its retry button calls back into the list's adapter.
 */
class SearchLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<SearchLoadStateViewHolder>() {

    /**
     * Inflated with attachToRoot false, so RecyclerView attaches the row itself. Every footer
     * holder shares the same retry callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): SearchLoadStateViewHolder =
        SearchLoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_search_footer, parent, false),
            retry
        )

    /**
     * By default the footer exists only while the append state is Loading or Error, so bind sees
     * just those two.
     */
    override fun onBindViewHolder(holder: SearchLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
