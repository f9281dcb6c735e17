package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener
import com.briribex.android.podsnote.screen.widget.TextCard

/**
 * ViewHolder for handling interactions and UI updates for a
 * view of YouTube text card in the edit card list.
 *
 * @param parent View which contains this ViewHolder.
 * @param editListener listener to handle edit modes in the edit card view.
 */

class YoutubeTextCardViewHolder(parent: ViewGroup, private val editListener: EditCardListener) :
        BaseEditCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_text_card, parent, false)){

    /**
     * The view is looked up lazily and cached after first use, so rebinding the holder doesn't
     * repeat the lookup.
     */
    private val youtubeTextCard: TextCard by lazy { itemView.findViewById<TextCard>(R.id.card_textCard) }

    override fun bind(card: Card) {
        youtubeTextCard.apply {
            bindBody(card.body)
            setEventListener(object : TextCard.TextCardEventListener {
                override fun onEditNoteStart() {
                    editListener.editStart(card.position)
                }

                override fun onEditNoteUpdate(note: String) {
                    editListener.editBody(card.position, note)
                }

                // The note passed to this callback is not forwarded here; the body has already
                // been sent through onEditNoteUpdate.
                override fun onEditNoteFinish(note : String) {
                    editListener.editFinish(card.position)
                }
            })
            // A card with id -1 gets focus once the view is laid out
            if (card.cardId == -1L) post { focus() }
        }
    }

    override fun clearFocus() {
        youtubeTextCard.removeFocus()
    }
}
