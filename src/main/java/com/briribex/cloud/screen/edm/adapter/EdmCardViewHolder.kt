/*
 * Holds one RecyclerView row for an EdmCard: the three views are found in the row's itemView on
 * first use, and bind copies the card's icon resource and text into them.
 */
package com.briribex.cloud.screen.edm.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briribex.cloud.R
import com.briribex.cloud.screen.edm.data.EdmCard

class EdmCardViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val iconImageView: ImageView by lazy { itemView.findViewById(R.id.iv_edmCard_icon) }
    private val titleTextView: TextView by lazy { itemView.findViewById(R.id.tv_edmCard_title) }
    private val contentTextView: TextView by lazy { itemView.findViewById(R.id.tv_edmCard_content) }

    /**
     * Called again for each reuse of the row, so every view is overwritten.
     */
    fun bind(edmCard: EdmCard) {
        iconImageView.setImageResource(edmCard.icon)
        titleTextView.text = edmCard.title
        contentTextView.text = edmCard.content
    }
}
