/*
 * Common base that lets EditLabelAdapter keep add rows and editable rows in one list and bind
 * either the same way.
 */
package com.briribex.android.podsnote.screen.edit.info.label

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.model.label.data.Label

/**
 * Define label edit interfaces
 */
abstract class BaseEditLabelViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(label: Label)
}
