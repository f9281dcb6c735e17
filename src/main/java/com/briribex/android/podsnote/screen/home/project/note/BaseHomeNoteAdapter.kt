/*
 * Binds paged notes to a RecyclerView, choosing one of two holder kinds from each note's type and
 * leaving holder creation to subclasses. Paging diffs rows by id for identity and by full equality
 * for content changes. Holders are collected in a set as they enter the window and dropped as they
 * leave it.
 */
package com.briribex.android.podsnote.screen.home.project.note

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData

abstract class BaseHomeNoteAdapter : PagingDataAdapter<SearchNoteData.Data.Note, BaseHomeNoteViewHolder>(
	object : DiffUtil.ItemCallback<SearchNoteData.Data.Note>() {
		override fun areItemsTheSame(oldItem: SearchNoteData.Data.Note, newItem: SearchNoteData.Data.Note): Boolean =
			oldItem.id == newItem.id

		override fun areContentsTheSame(oldItem: SearchNoteData.Data.Note, newItem: SearchNoteData.Data.Note): Boolean =
			oldItem == newItem
	}
) {
	companion object {
		private const val VIEW_TYPE_YOUTUBE_NOTE = 0
		private const val VIEW_TYPE_PODCAST_NOTE = 1
	}

	// Holds only the holders currently attached, added on attach and removed on detach.
	private val viewHolders: MutableSet<BaseHomeNoteViewHolder> = mutableSetOf()

	override fun getItemViewType(position: Int): Int {
		// A null item, such as a placeholder, or any type other than podcast gets the YouTube
		// layout.
		return when (getItem(position)?.noteType) {
			"youtube" -> VIEW_TYPE_YOUTUBE_NOTE
			"podcast" -> VIEW_TYPE_PODCAST_NOTE
			else -> VIEW_TYPE_YOUTUBE_NOTE
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeNoteViewHolder {
		return when (viewType) {
			VIEW_TYPE_YOUTUBE_NOTE -> createYoutubeViewHolder(parent)
			VIEW_TYPE_PODCAST_NOTE -> createPodcastViewHolder(parent)
			else -> createYoutubeViewHolder(parent)
		}
	}

	abstract fun createYoutubeViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder

	abstract fun createPodcastViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder

	override fun onBindViewHolder(holder: BaseHomeNoteViewHolder, position: Int) {
		// Leaves the holder unbound while the item is still a null placeholder.
		holder.bind(getItem(position) ?: return)
	}

	override fun onViewAttachedToWindow(holder: BaseHomeNoteViewHolder) {
		super.onViewAttachedToWindow(holder)

		viewHolders.add(holder)
	}

	override fun onViewDetachedFromWindow(holder: BaseHomeNoteViewHolder) {
		super.onViewDetachedFromWindow(holder)

		viewHolders.remove(holder)
	}
}
