/*
 * Abstract row for card editing: subclasses show a card through bind and drop their input focus
 * through clearFocus.
 */
package com.briribex.android.podsnote.screen.edit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.model.card.data.Card

/**
 * Define card edit interfaces
 */
abstract class BaseEditCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun clearFocus()

    abstract fun bind(card: Card)
}
