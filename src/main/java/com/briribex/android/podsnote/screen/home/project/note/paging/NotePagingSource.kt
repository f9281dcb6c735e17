/*
 * Loads notes page by page, moving forward only. It passes the optional favorite, recent and
 * note-type filters with each request and turns any exception into an error result.
 */
package com.briribex.android.podsnote.screen.home.project.note.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.note.NoteService
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData

class NotePagingSource(
	private val noteService: NoteService,
	private val accessToken: String,
	private val isFavorite: Boolean?,
	private val isRecent: Boolean?,
	private val noteType: String?,
	private val page: Int?
) : PagingSource<Int, SearchNoteData.Data.Note>() {
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchNoteData.Data.Note> {
		return try {
			// A null key falls back to the page given at construction.
			val key = params.key ?: page
			val response = noteService.searchNotes(
				accessToken = accessToken,
				isFavorite = isFavorite,
				isRecent = isRecent,
				noteType = noteType,
				page = key
			)

			val currentPage = response.data?.currentPage ?: 0
			// If data is missing, the check becomes 0 < -1, so paging stops. Current page 1 of
			// total 3 yields next key 2.
			val totalPage = response.data?.totalPage ?: -1
			val notes = response.data?.notes ?: emptyList()

			LoadResult.Page(
				data = notes,
				prevKey = null,
				nextKey = if (currentPage < totalPage) currentPage + 1 else null
			)
		} catch (e: Exception) {
			LoadResult.Error(e)
		}
	}

	/**
	 * No refresh key is derived from the current paging state.
	 */
	override fun getRefreshKey(state: PagingState<Int, SearchNoteData.Data.Note>): Int? {
		return null
	}
}
