package com.briribex.android.podsnote.service.search.youtube

/**
 * Retrofit service of the YouTube Data API that DataApiHolder builds. Nothing in this version calls
 * it (YouTube search goes through the note-center ChannelService), so it declares no endpoints.
 */
interface YoutubeDataService
