/*
 * Footer row for the search list's paging load state: it shows a progress bar while loading and a
 * retry button in any other state. Tapping the button invokes the retry callback passed to the
 * constructor.
 */
package com.briribex.android.podsnote.screen.search

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class SearchLoadStateViewHolder(
    view: View,
    retry: () -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up lazily and first resolved by the init block below, once itemView is set.
     */
    private val retryBtn by lazy {
        itemView.findViewById<Button>(R.id.bt_searchFooter_retry)
    }

    private val progress by lazy {
        itemView.findViewById<ProgressBar>(R.id.pb_searchFooter)
    }

    init {
        retryBtn.setOnClickListener {
            retry.invoke()
        }
    }

    /**
     * The two views are toggled as opposites, so exactly one is visible. LoadState.Error and
     * LoadState.NotLoading both hide the progress bar and show retry.
     */
    fun bind(loadState: LoadState) {
        progress.isVisible = loadState is LoadState.Loading
        retryBtn.isVisible = loadState !is LoadState.Loading
    }
}
