/*
 * Base row holder for note lists. Each subclass fills its view from one non-null note in bind.
 */
package com.briribex.android.podsnote.screen.home.project.note

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData

abstract class BaseHomeNoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	abstract fun bind(noteData: SearchNoteData.Data.Note)
}
