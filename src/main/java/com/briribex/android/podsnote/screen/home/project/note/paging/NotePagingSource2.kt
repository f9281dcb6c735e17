/*
 * Loads every note page by page through the all-notes request, with no filters, moving forward
 * only. The response's page counters decide whether a next key exists, and any exception becomes
 * an error result.
 */
package com.briribex.android.podsnote.screen.home.project.note.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.note.NoteService
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData

class NotePagingSource2(
	private val noteService: NoteService,
	private val accessToken: String,
	private val page: Int?,
) : PagingSource<Int, AllNoteData.Data.Note>() {
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AllNoteData.Data.Note> {
		return try {
			// A null key falls back to the page given at construction.
			val key = params.key ?: page
			val response = noteService.getAllNotes(
				accessToken = accessToken,
				page = key
			)

			val currentPage = response.data?.currentPage ?: 0
			val totalPage = response.data?.totalPage ?: -1
			// Null entries are dropped, so a page may hold fewer notes than the server sent.
			val notes = response.data?.notes?.filterNotNull() ?: emptyList()

			LoadResult.Page(
				data = notes,
				prevKey = null,
				nextKey = if (currentPage < totalPage) currentPage + 1 else null
			)
		}catch (e: Exception) {
			LoadResult.Error(e)
		}
	}

	override fun getRefreshKey(state: PagingState<Int, AllNoteData.Data.Note>): Int? {
		return null
	}
}
