/*
 * Adapts a list of cards to a RecyclerView, diffing them first by card id and then by full
 * equality, and builds a text holder for PODCAST_TEXT cards and a pin holder for every other type.
 * Attached pin holders are kept in a map keyed by card id and dropped when recycled.
 * clickPinCardExpand, updateTranscribeStatus and addTranscription use this map to reach the
 * on-screen holder of a card. The constructor's callbacks are handed only to the pin holders; text
 * holders get just the edit listener.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener

/**
 * 相應 podcast 使用的 CardAdapter！
 */
class PodcastCardAdapter(
  private val editListener: EditCardListener,
  private val addTextCard: (position: Int) -> Unit,
  private val onPinCardClick: (cardSeconds: Long) -> Unit,
  private val onPinCardDelete: (adapterPosition: Int) -> Unit,
  private val onExpandClick: (pinCardId: Long, isExpanded: Boolean) -> Unit,
  private val onExpandComplete: (position: Int) -> Unit,
  private val onTranscribeClick: (cardId: Long, cardSeconds: Long, description: String) -> Unit,
  private val isExpandMode: (position: Int) -> Boolean
) :
  ListAdapter<Card, BaseEditCardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
      // CardId equal = same => 知道是不是指向同一個實體
      return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
      // 使用 equal 比較左右兩個物件的所有欄位是不是真的一模一樣
      return oldItem == newItem
    }
  }) {
  // 使用 MutableMap 儲存所有動態產生的 ViewHolder 們
  private var viewHolders = mutableMapOf<Long, PodcastPinCardViewHolder>()

  // The card type's ordinal is used as the view type, and onCreateViewHolder compares against the
  // same ordinals.
  override fun getItemViewType(position: Int): Int {
    return getItem(position).cardType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEditCardViewHolder {
    return if (viewType == Card.CardType.PODCAST_TEXT.ordinal) {
      PodcastTextCardViewHolder(parent, editListener)
    } else {
      PodcastPinCardViewHolder(
        parent,
        editListener,
        addTextCard,
        onPinCardClick,
        onPinCardDelete,
        onExpandClick,
        onExpandComplete,
        onTranscribeClick,
        isExpandMode
      )
    }
  }

  override fun onBindViewHolder(holder: BaseEditCardViewHolder, position: Int) {
    val card: Card = getItem(position)
    holder.bind(card)
  }

  // keep reference of visible viewholders, removing when out of sight
  override fun onViewAttachedToWindow(holder: BaseEditCardViewHolder) {
    super.onViewAttachedToWindow(holder)

    if (holder is PodcastPinCardViewHolder) {
      // -紀錄 viewholder,cardId 使用 Map 紀錄起來
      val cardId: Long = getItem(holder.absoluteAdapterPosition).cardId
      // A later attach for the same card id replaces the earlier holder in the map.
      viewHolders[cardId] = holder
    }
  }

  // remove reference from keep reference of visible viewholders
  // 觀察到所有 item 有任何狀態變化（從畫面上滑出去）時，就回收 ViewHolder
  override fun onViewRecycled(holder: BaseEditCardViewHolder) {
    super.onViewRecycled(holder)

    // The card id is read from the item at the holder's position, so only a pin holder that still
    // has a position is cleared and unmapped.
    if (holder is PodcastPinCardViewHolder && holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
      val cardId: Long = getItem(holder.absoluteAdapterPosition).cardId
      holder.clearFocus()
      viewHolders.remove(cardId)
    }
  }

  fun clickPinCardExpand(cardId: Long) {
    // When no holder for this card is attached, the lookup yields null and the expand click is
    // dropped rather than queued.
    val holder: PodcastPinCardViewHolder? = viewHolders[cardId]
    holder?.clickExpand()
  }

  // The status is passed straight to the visible holder and is not stored in the adapter, so a
  // later rebind shows whatever the Card itself holds.
  fun updateTranscribeStatus(cardId: Long, transcribeStatus: Card.TranscribeStatus) {
    val holder: PodcastPinCardViewHolder? = viewHolders[cardId]
    holder?.updateTranscribeStatus(transcribeStatus)
  }

  fun addTranscription(cardId: Long, transcription: String) {
    val holder: PodcastPinCardViewHolder? = viewHolders[cardId]
    holder?.addTranscription(transcription)
  }
}
