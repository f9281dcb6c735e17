/*
 * Narrows a paged note stream to the items that the predicate built from keyword accepts. Each
 * page is filtered as it loads.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.paging.PagingData
import androidx.paging.filter

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

private fun PagingData<NoteWithCardsAndLabels>.filterRecentVideos(keyword: String): PagingData<NoteWithCardsAndLabels> {
    return filter(recentVideoPredicate(keyword))
}
