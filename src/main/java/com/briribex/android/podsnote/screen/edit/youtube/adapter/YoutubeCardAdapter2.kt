/*
 * Feeds a RecyclerView with Card items in the same way as the sibling adapter, but with different
 * holders. YOUTUBE_CARD_EDIT cards get a YoutubePinCardEditViewHolder that reports name and
 * description edits and more-menu clicks. Every other type gets a YoutubePinCardViewHolder2 that
 * reports type changes, selection and more-menu clicks. Attached edit holders are kept in a set
 * until they are recycled.
 */
package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder

class YoutubeCardAdapter2(
    private val setCardType: (Int, Card.CardType) -> Unit,
    private val onCardDescriptionUpdate: (Int, String) -> Unit,
    private val onCardNameUpdate: (Int, String) -> Unit,
    private val onCardSelect: (Int) -> Unit,
    private val onClickMore: (Int, View) -> Unit,
) : ListAdapter<Card, BaseEditCardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
    /**
     * Rows are matched by cardId, so a card that keeps its id while its fields change is updated
     * in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
        // Cards count as unchanged only when they are equal, so a content-only change rebinds
        // the row.
        return oldItem == newItem
    }

}) {
    // Only edit holders are kept here. They are added on attach and removed on recycle.
    private val viewHolders = mutableSetOf<YoutubePinCardEditViewHolder>()

    // The ordinal of the card's type serves as the view type. For example, a card of type
    // YOUTUBE_CARD_EDIT yields that constant's ordinal and takes the first branch below.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).cardType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEditCardViewHolder {
        return if (viewType == Card.CardType.YOUTUBE_CARD_EDIT.ordinal) {
            YoutubePinCardEditViewHolder(
                parent,
                onCardNameUpdate,
                onCardDescriptionUpdate,
                onClickMore
            )
        } else {
            YoutubePinCardViewHolder2(
                parent,
                setCardType,
                onCardSelect,
                onClickMore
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
        if (holder is YoutubePinCardEditViewHolder) {
            viewHolders.add(holder)
        }
    }

    // Edit holders have clearFocus called before they leave the set and are reused for another
    // card.
    override fun onViewRecycled(holder: BaseEditCardViewHolder) {
        super.onViewRecycled(holder)
        if (holder is YoutubePinCardEditViewHolder) {
            holder.clearFocus()
            viewHolders.remove(holder)
        }
    }
}
