/*
 * Looks up an audio item by id through the remote repository and reports the result to the view
 * model as either a finish event or a failure event. On success it also stores the podcast
 * language.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal suspend fun PodcastEditViewModel2.searchPodcast(audioId: String) {
    val podcast = try {
        remoteRepository.searchPodcastDetail(audioId)
    } catch (e: Exception) {
        send(PodcastEditViewModel2.Event.OnSearchPodcastFailed())
        return
    }
    try {
        val audioTitle = podcast.title ?: ""
        val podcastName = podcast.podcast?.author ?: ""
        val thumbnailUrl = podcast.thumbnail ?: ""
        // A missing audio URL fails the search. Missing title, author or thumbnail values become
        // empty strings instead.
        val audioUrl = podcast.audioUrl ?: run {
            send(PodcastEditViewModel2.Event.OnSearchPodcastFailed())
            return
        }
        podcastLanguage = podcast.podcast?.language
        send(PodcastEditViewModel2.Event.OnSearchPodcastFinish(audioId, audioTitle, podcastName, audioUrl, thumbnailUrl))
    } catch (e: Exception) {
        send(PodcastEditViewModel2.Event.OnSearchPodcastFailed())
    }
}
