/*
 * Common parent that lets the outline tag adapter bind any of its row kinds through one bind call.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseOutlineTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(outlineTag: OutlineTag)
}
