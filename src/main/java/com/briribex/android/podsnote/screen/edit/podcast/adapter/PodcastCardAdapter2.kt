/*
 * Adapts cards for the podcast editing list. Cards of type PODCAST_CARD_EDIT get an editable
 * holder wired to the focus, name, description, transcription, more-click and transcribe
 * callbacks, and every other type gets a holder that can set the card type, select the card or
 * handle the more-click. Items are diffed by card id first, then by full equality. Attached
 * holders of the YouTube edit type are collected in a set, and on recycle they lose focus and are
 * removed from it.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.youtube.adapter.YoutubePinCardEditViewHolder

class PodcastCardAdapter2(
  private val removeFocus: (contentCardPosition: Int) -> Unit,
  private val setCardType: (contentCardPosition: Int, cardType: Card.CardType) -> Unit,
  private val onCardDescriptionUpdate: (contentCardPosition: Int, cardDescription: String) -> Unit,
  private val onCardTranscriptionUpdate: (contentCardPosition: Int, cardTranscription: String) -> Unit,
  private val onCardNameUpdate: (contentCardPosition: Int, cardName: String) -> Unit,
  private val onCardSelect: (contentCardPosition: Int) -> Unit,
  private val onClickMore: (contentCardPosition: Int, view: View) -> Unit,
  private val onTranscribeClick: (contentCardId: Long, contentCardSeconds: Long, podcastId: String) -> Unit
) : ListAdapter<Card, BaseEditCardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
  override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
    return oldItem.cardId == newItem.cardId
  }

  override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
    // Content counts as the same only when the cards are equal, so a card whose fields change
    // without a new id is rebound by a list update.
    return oldItem == newItem
  }
}) {

  // Holds attached holders by identity rather than by card id, and only holders of the YouTube
  // edit type are ever added.
  private val viewHolders = mutableSetOf<BaseEditCardViewHolder>()

  override fun getItemViewType(position: Int): Int {
    return getItem(position).cardType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEditCardViewHolder {
    // The view type is the card type's ordinal from getItemViewType, so this comparison is between
    // ordinals.
    return if (viewType == Card.CardType.PODCAST_CARD_EDIT.ordinal) {
      PodcastPinCardEditViewHolder(
        parent,
        removeFocus,
        onCardNameUpdate,
        onCardDescriptionUpdate,
        onCardTranscriptionUpdate,
        onClickMore,
        onTranscribeClick,
      )
    } else {
      PodcastPinCardViewHolder2(parent, setCardType, onCardSelect, onClickMore)
    }
  }

  override fun onBindViewHolder(holder: BaseEditCardViewHolder, position: Int) {
    val card: Card = getItem(position)
    holder.bind(card)
  }

  override fun onViewAttachedToWindow(holder: BaseEditCardViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is YoutubePinCardEditViewHolder) {
      viewHolders.add(holder)
    }
  }

  override fun onViewRecycled(holder: BaseEditCardViewHolder) {
    super.onViewRecycled(holder)

    // Focus is cleared before the holder leaves the set, undoing the add made in
    // onViewAttachedToWindow.
    if (holder is YoutubePinCardEditViewHolder) {
      holder.clearFocus()
      viewHolders.remove(holder)
    }
  }

}
