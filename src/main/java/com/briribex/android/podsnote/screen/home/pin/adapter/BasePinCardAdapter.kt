/*
 * A paging adapter base class for pinned cards. It picks one of two holder kinds from each card's
 * cardType and leaves creating those holders to subclasses. It binds each loaded card and skips
 * placeholder positions. It also tracks attached holders and, on each attach or detach, tells
 * subclasses whether the list has items. Diffing treats cards with the same id as the same item
 * and redraws them when equals reports a change.
 */
package com.briribex.android.podsnote.screen.home.pin.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData

abstract class BasePinCardAdapter : PagingDataAdapter<SearchCardData.Data.Card, BasePinCardViewHolder>(diffCallback = DIFF_CALLBACK) {
    private val viewHolders = mutableSetOf<BasePinCardViewHolder>()

    /**
     * "transcribe" gives the podcast layout. "image", an unloaded placeholder (null) and any other
     * type all fall back to the YouTube layout.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)?.cardType) {
        "image", null -> VIEW_TYPE_YOUTUBE_CARD
        "transcribe" -> VIEW_TYPE_PODCAST_CARD
        else -> VIEW_TYPE_YOUTUBE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_PODCAST_CARD -> createPodcastViewHolder(parent = parent)
        VIEW_TYPE_YOUTUBE_CARD -> createYoutubeViewHolder(parent = parent)
        else -> createYoutubeViewHolder(parent = parent)
    }

    override fun onBindViewHolder(holder: BasePinCardViewHolder, position: Int) {
        // A null item is a placeholder that is not loaded yet, so the holder keeps whatever it
        // showed before.
        getItem(position)?.let { holder.bind(cardAndNoteTitle = it) }
    }

    override fun onViewAttachedToWindow(holder: BasePinCardViewHolder) {
        super.onViewAttachedToWindow(holder)
        viewHolders.add(holder)
        // The emptiness checks run only when views attach or detach, so a subclass hears about
        // changes in item count only when views move.
        if (itemCount != 0) onItemIsNotEmpty()
    }

    override fun onViewDetachedFromWindow(holder: BasePinCardViewHolder) {
        super.onViewDetachedFromWindow(holder)
        viewHolders.remove(holder)
        // When the last items are removed, their views detach while itemCount is already 0, and so
        // onItemIsEmpty fires.
        if (itemCount == 0) onItemIsEmpty()
    }

    abstract fun createYoutubeViewHolder(parent: ViewGroup): BasePinCardViewHolder

    abstract fun createPodcastViewHolder(parent: ViewGroup): BasePinCardViewHolder

    abstract fun onItemIsNotEmpty()

    abstract fun onItemIsEmpty()

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchCardData.Data.Card>() {

            override fun areItemsTheSame(
                oldItem: SearchCardData.Data.Card,
                newItem: SearchCardData.Data.Card
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchCardData.Data.Card,
                newItem: SearchCardData.Data.Card
            ): Boolean {
                return oldItem == newItem
            }
        }

        // These are the only two view types, and onCreateViewHolder maps any other value to the
        // YouTube holder.
        private const val VIEW_TYPE_YOUTUBE_CARD = 0
        private const val VIEW_TYPE_PODCAST_CARD = 1
    }
}
