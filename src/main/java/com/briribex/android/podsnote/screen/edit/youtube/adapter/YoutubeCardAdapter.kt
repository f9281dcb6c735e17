/*
 * Feeds a RecyclerView with Card items and picks one of two view holders by card type.
 * YOUTUBE_TEXT cards get a YoutubeTextCardViewHolder, and every other type gets a
 * YoutubePinCardViewHolder wired to the constructor callbacks. DiffUtil matches rows by cardId. A
 * set tracks each pin holder from attach until recycle, so updateThumbnail can reach an on-screen
 * row without resubmitting the list.
 */
package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener

class YoutubeCardAdapter(
    private val editListener: EditCardListener,
    private val addTextCard: (Int) -> Unit,
    private val onPinCardClick: (Long) -> Unit,
    private val onPinCardDelete: (Int) -> Unit,
    private val onExpandClick: (cardId: Long, setExpand: Boolean) -> Unit,
    private val onExpandComplete: (Int) -> Unit,
    private val isExpandMode: (Int) -> Boolean,
) : ListAdapter<Card, BaseEditCardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem == newItem
    }

}) {
    // Holders leave this set only in onViewRecycled, so a detached holder that has not been
    // recycled can still be in it.
    private val viewHolders = mutableSetOf<YoutubePinCardViewHolder>()

    // The view type is the enum ordinal. onCreateViewHolder compares it with YOUTUBE_TEXT's
    // ordinal, so both sides stay consistent if the enum is reordered.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).cardType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEditCardViewHolder {
        return if (viewType == Card.CardType.YOUTUBE_TEXT.ordinal) {
            YoutubeTextCardViewHolder(
                parent, editListener
            )
        } else {
            YoutubePinCardViewHolder(
                parent, editListener, addTextCard, onPinCardClick, onPinCardDelete, onExpandClick, onExpandComplete, isExpandMode
            )
        }
    }

    override fun onBindViewHolder(holder: BaseEditCardViewHolder, position: Int) {
        getItem(position).let { card ->
            holder.bind(card)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseEditCardViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is YoutubePinCardViewHolder) {
            viewHolders.add(holder)
        }
    }

    override fun onViewRecycled(holder: BaseEditCardViewHolder) {
        super.onViewRecycled(holder)
        // The holder's clearFocus runs before it is dropped from the set, while the holder is
        // still being recycled.
        if (holder is YoutubePinCardViewHolder) {
            holder.clearFocus()
            viewHolders.remove(holder)
        }
    }

    // If no tracked holder shows this cardId, for example because the card is scrolled off screen,
    // nothing is updated.
    fun updateThumbnail(cardId: Long, thumbnail: String) {
        viewHolders.firstOrNull {
            val position = it.absoluteAdapterPosition
            // Holders without a valid position (NO_POSITION) are skipped, so getItem is never
            // called with -1.
            position != RecyclerView.NO_POSITION && cardId == getItem(position).cardId
        }?.updateThumbnail(thumbnail)
    }
}
