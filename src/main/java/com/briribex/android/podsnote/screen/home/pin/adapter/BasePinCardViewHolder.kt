/*
 * Base holder for pinned-card rows. Each subclass fills its view from one card when the adapter
 * binds a loaded position.
 */
package com.briribex.android.podsnote.screen.home.pin.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData

abstract class BasePinCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(cardAndNoteTitle: SearchCardData.Data.Card)
}
