/*
 * Puts a Card's body into a TextCard widget and relays its edit start, update and finish events to
 * the EditCardListener, keyed by card.position. A card with cardId -1 is focused after bind, and
 * clearFocus removes focus from the widget.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener
import com.briribex.android.podsnote.screen.widget.TextCard

class PodcastTextCardViewHolder(
    parent: ViewGroup,
    private val editListener: EditCardListener
) : BaseEditCardViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_text_card, parent, false)
) {

    private val youtubeTextCard by lazy {
        itemView.findViewById<TextCard>(R.id.card_textCard)
    }



    /**
     * The event listener is replaced on each bind and captures this card, so callbacks use the
     * last bound card's position. onEditNoteFinish drops its note and passes only the position.
     */
    override fun bind(card: Card) {
        youtubeTextCard.bindBody(card.body)

        youtubeTextCard.setEventListener(object : TextCard.TextCardEventListener {
            override fun onEditNoteStart() {
                editListener.editStart(card.position)
            }

            override fun onEditNoteUpdate(note: String) {
                editListener.editBody(card.position, note)
            }

            override fun onEditNoteFinish(note: String) {
                editListener.editFinish(card.position)
            }
        })

        // 要求 focus
        if (card.cardId == -1L) {
            // Posting defers focus until after the current bind and layout pass.
            youtubeTextCard.post { youtubeTextCard.focus() }
        }
    }

    override fun clearFocus() {
        youtubeTextCard.removeFocus()
    }
}
