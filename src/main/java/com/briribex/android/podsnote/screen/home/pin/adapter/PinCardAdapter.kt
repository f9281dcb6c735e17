/*
 * Connects the base adapter's holder factories to concrete holders, passing the same three card
 * callbacks to both kinds, and forwards the empty-list event to itemIsEmpty.
 */
package com.briribex.android.podsnote.screen.home.pin.adapter

import android.view.ViewGroup
import com.briribex.android.podsnote.model.card.data.Card

class PinCardAdapter(
        private val onClickItem: (Card) -> Unit,
        private val onClickRename: (Card) -> Unit,
        private val onClickDelete: (Card) -> Unit,
        private val itemIsEmpty: () -> Unit,
) : BasePinCardAdapter() {

    /**
     * YouTube cards get the video holder, which also sets a thumbnail.
     */
    override fun createYoutubeViewHolder(parent: ViewGroup): BasePinCardViewHolder {
        return VideoPinCardViewHolder(parent, onClickItem, onClickRename, onClickDelete)
    }

    override fun createPodcastViewHolder(parent: ViewGroup): BasePinCardViewHolder {
        return AudioPinCardViewHolder(parent, onClickItem, onClickRename, onClickDelete)
    }

    override fun onItemIsEmpty() {
        itemIsEmpty.invoke()
    }

    /**
     * A non-empty list triggers no callback here.
     */
    override fun onItemIsNotEmpty() {}
}
