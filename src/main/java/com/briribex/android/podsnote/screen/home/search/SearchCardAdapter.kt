/*
 * Supplies the pinned-card base adapter with search-card view holders and passes its empty and
 * non-empty hooks on to callbacks from the constructor, so the screen that owns the list can react
 * to them without subclassing the adapter.
 */
package com.briribex.android.podsnote.screen.home.search

import android.view.ViewGroup
import com.briribex.android.podsnote.screen.home.pin.adapter.BasePinCardAdapter
import com.briribex.android.podsnote.screen.home.pin.adapter.BasePinCardViewHolder
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData

class SearchCardAdapter(
    private val onClickItem: (SearchCardData.Data.Card, projectId: Long) -> Unit,
    private val itemIsEmpty: () -> Unit,
    private val itemIsNotEmpty: () -> Unit
) : BasePinCardAdapter() {

    /**
     * YouTube and podcast cards get the same holder type here, so both kinds render with the
     * search card layout and the same click callback.
     */
    override fun createYoutubeViewHolder(parent: ViewGroup): BasePinCardViewHolder {
        return SearchCardViewHolder(parent, onClickItem)
    }

    override fun createPodcastViewHolder(parent: ViewGroup): BasePinCardViewHolder {
        return SearchCardViewHolder(parent, onClickItem)
    }

    override fun onItemIsEmpty() {
        itemIsEmpty()
    }

    override fun onItemIsNotEmpty() {
        itemIsNotEmpty()
    }

}
