/*
 * Loads cards page by page for a paging list, moving forward only. Each load requests one page,
 * optionally filtered by card type, and derives the next key from the response's page counters.
 */
package com.briribex.android.podsnote.screen.home.pin.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.card.CardService
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData

class CardPagingSource(
	private val cardService: CardService,
	private val accessToken: String,
	private val cardType: String?,
	private val page: Int?
) : PagingSource<Int, SearchCardData.Data.Card>() {
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchCardData.Data.Card> {
		return try {
			// A null key falls back to the page given at construction.
			val key = params.key ?: page
			val response = cardService.searchCards(
				accessToken = accessToken,
				cardType = cardType,
				page = key
			)

			val currentPage = response.data?.currentPage ?: 0
			// If data is missing, the check becomes 0 < -1, which fails, so no next page is
			// offered. With current page 2 of 5 the next key is 3, and at 5 of 5 it is null.
			val totalPage = response.data?.totalPage ?: -1
			val cards = response.data?.cards?.filterNotNull() ?: emptyList()

			LoadResult.Page(
				data = cards,
				prevKey = null,
				nextKey = if (currentPage < totalPage) currentPage + 1 else null
			)
		} catch (e: Exception) {
			// Any exception from the request or parsing ends this load with an error result
			// instead of throwing.
			LoadResult.Error(e)
		}
	}

	override fun getRefreshKey(state: PagingState<Int, SearchCardData.Data.Card>): Int? {
		return null
	}
}
