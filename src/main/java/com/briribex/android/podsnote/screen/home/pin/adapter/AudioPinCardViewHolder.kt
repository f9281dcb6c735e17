/*
 * Shows one pinned podcast card from the view_audio_pin_card layout. The base holder receives the
 * rename and delete callbacks and provides the field setters, while this class keeps the row click
 * callback.
 */
package com.briribex.android.podsnote.screen.home.pin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.CardWithNoteInfo

/**
 * @param onClickItem 點擊到 cell 後要執行的事件
 */
class AudioPinCardViewHolder(
        parent: ViewGroup,
        private val onClickItem: (Card) -> Unit,
        onClickRename: (Card) -> Unit,
        onClickDelete: (Card) -> Unit,
) : BasePinCardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_audio_pin_card, parent, false),
        onClickRename,
        onClickDelete,
) {

    /**
     * Sets no thumbnail, unlike the video holder. The note title comes from the wrapper, and the
     * other fields come from its card.
     */
    override fun bind(cardWithNoteTitle: CardWithNoteInfo) {
        setPinTime(cardWithNoteTitle.card)
        setCardName(cardWithNoteTitle.card)
        setLastModified(cardWithNoteTitle.card)
        setNoteName(cardWithNoteTitle.noteTitle)
        setNoteBody(cardWithNoteTitle.card)
        setOnClickMore(cardWithNoteTitle.card)

        // The listener is replaced on each bind, so a recycled row reports the card it currently
        // shows.
        itemView.setOnClickListener {
            onClickItem.invoke(cardWithNoteTitle.card)
        }
    }
}
