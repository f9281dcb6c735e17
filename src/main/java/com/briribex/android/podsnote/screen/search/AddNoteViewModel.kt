/*
 * Holds the state for adding a note from a podcast or YouTube source and talks to RemoteRepository
 * with the signed-in user's access token. Search methods return paged flows cached in
 * viewModelScope, or an empty flow when there is no token. The note-adding methods create a note,
 * update it with a tag, and report progress through Event values broadcast by the shared
 * eventManager. addNoteMode moves between base, search and history modes through the switch
 * methods. The two search-history flows keep newest-first lists capped at SEARCH_HISTORY_COUNT.
 */
package com.briribex.android.podsnote.screen.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData
import com.briribex.android.podsnote.service.notecenter.note.body.CreateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The class delegates EventBroadcaster to eventManager, so observers subscribe through this
 * ViewModel while send pushes into the same instance; passing another manager replaces both ends
 * at once.
 */
class AddNoteViewModel(
    val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val eventManager: EventManager<Event> = EventManager(),
) : ViewModel(),
    EventBroadcaster<AddNoteViewModel.Event> by eventManager {

    companion object {
        /**
         * Used both as the maximum history length and as the index of the entry dropped when a
         * sixth keyword pushes the list past the limit.
         */
        private const val SEARCH_HISTORY_COUNT = 5
    }

    /**
     * Outcomes of the add-note flow; a YouTube add sends a Start event before its work, and either
     * add ends in a Finish event carrying the created note id or in OnAddNoteFailed.
     */
    sealed class Event {
        class OnAddYoutubeNoteStart : Event()
        class OnAddPodcastNoteStart : Event()
        class OnAddYoutubeNoteFinish(val projectId: Long) : Event()
        class OnAddPodcastNoteFinish(val projectId: Long) : Event()
        object OnAddNoteFailed : Event()
        class OnYoutubeVideoSearchFinish(
            val videoId: String,
            val title: String,
            val author: String,
            val thumbnail: String,
        ) : Event()
    }

    /**
     * SEARCH is the neutral state that updateSearchMode falls back to.
     */
    enum class SearchMode {
        SEARCH,
        PODCAST,
        YOUTUBE,
    }

    /**
     * Three pairs of modes: the base pages (PODCAST, YOUTUBE), their search pages, and their
     * search-history pages; the switch methods below map between them.
     */
    enum class AddNoteType {
        PODCAST,
        YOUTUBE,
        SEARCH_PODCAST,
        SEARCH_YOUTUBE,
        PODCAST_SEARCH_HISTORY,
        YOUTUBE_SEARCH_HISTORY,
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    /**
     * Starts at SEARCH, with no platform selected.
     */
    val searchModeLiveData = MutableLiveData(SearchMode.SEARCH)
    /**
     * Filled by getRecentWatchLog; both lists stay empty until that call succeeds.
     */
    val recentPodcastWatchLogFlow: MutableStateFlow<List<GetRecentWatchLogData.Data>> = MutableStateFlow(emptyList())
    val recentYouTubeWatchLogFlow: MutableStateFlow<List<GetRecentWatchLogData.Data>> = MutableStateFlow(emptyList())

    val addNoteMode: MutableStateFlow<AddNoteType> = MutableStateFlow(AddNoteType.PODCAST)
    val searchText: MutableStateFlow<String> = MutableStateFlow("")

    val podcastSearchHistoryFlow: MutableStateFlow<List<String>> = MutableStateFlow(mutableListOf())
    val youtubeSearchHistoryFlow: MutableStateFlow<List<String>> = MutableStateFlow(mutableListOf())

    /**
     * Filled by getPodcastDescription; holds "" when the detail has no description or the request
     * fails.
     */
    val podcastDescription: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Works as a toggle: picking the current mode again clears it. Example: PODCAST then PODCAST
     * gives SEARCH, while PODCAST then YOUTUBE gives YOUTUBE.
     */
    fun updateSearchMode(mode: SearchMode) {
        if (searchModeLiveData.value == mode) {
            searchModeLiveData.value = SearchMode.SEARCH
        } else {
            searchModeLiveData.value = mode
        }
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope until the ViewModel is cleared; each call
     * builds a new flow with its own cache, so a caller keeps the returned flow instead of calling
     * again for the same keyword.
     */
    fun searchYoutube(keyword: String): Flow<PagingData<GetBestYouTubeVideoListData.Data.Video>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchYoutube(accessToken, keyword).cachedIn(viewModelScope)
    }

    fun searchYoutubeChannel(keyword: String): Flow<PagingData<GetYouTubeChannelListData.Data.Channel>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchYoutubeChannel(accessToken, keyword).cachedIn(viewModelScope)
    }

    fun searchYoutubeVideoFromChannel(channelId: String): Flow<PagingData<GetYouTubeChannelDetailData.Data.VideoInfo.Video>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchYoutubeVideoFromChannel(accessToken, channelId).cachedIn(viewModelScope)
    }

    fun searchYoutubePopularVideo(): Flow<PagingData<GetBestYouTubeVideoListData.Data.Video>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchPopularYoutubeVideo(accessToken).cachedIn(viewModelScope)
    }

    fun searchEpisode(keyWord: String): Flow<PagingData<SearchEpisodesListData.Data.Episodes>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchEpisodes(accessToken, keyWord).cachedIn(viewModelScope)
    }

    fun searchPodcast(keyWord: String): Flow<PagingData<SearchPodcastsListData.Data.Podcast>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchPodcast(accessToken, keyWord).cachedIn(viewModelScope)
    }

    fun searchPopularPodcast(): Flow<PagingData<GetBestPodcastListData.Data.Podcast>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchPopularPodcast(accessToken).cachedIn(viewModelScope)
    }

    fun getRecentWatchLog() {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The two requests run one after the other; both flows are assigned only after
                // both succeed, so they never show one fresh list beside a stale one.
                val podcastList = remoteRepository.getRecentWatchLog(accessToken, "podcast").data
                val channelList = remoteRepository.getRecentWatchLog(accessToken, "channel").data
                recentPodcastWatchLogFlow.value = podcastList
                recentYouTubeWatchLogFlow.value = channelList
            } catch (e: Exception) {
                recentPodcastWatchLogFlow.value = listOf()
                recentYouTubeWatchLogFlow.value = listOf()
            }
        }
    }

    fun getPodcastDescription(channelId: String) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The safe-call chain turns a missing data, podcast or description into null,
                // which orEmpty turns into "".
                val data: String? = remoteRepository.searchPodcastDetail(
                    accessToken,
                    channelId
                ).data?.podcast?.description
                podcastDescription.value = data.orEmpty()
            } catch (e: Exception) {
                podcastDescription.value = ""
            }
        }
    }

    fun searchEpisodeFromPodcast(podcastId: String): Flow<PagingData<GetPodcastDetailData.Data.Podcast.Episodes>> {
        val accessToken = kdanCloudUser.accessToken ?: return emptyFlow()
        return remoteRepository.searchEpisodesFromPodcast(accessToken, podcastId).cachedIn(viewModelScope)
    }

    fun addYoutubeNote(
        videoId: String,
        title: String,
        author: String,
        thumbnail: String,
    ) {
        val accessToken = kdanCloudUser.accessToken ?: return
        // This launch stays on viewModelScope's main dispatcher so the start event is sent before
        // the network work moves to Dispatchers.IO.
        viewModelScope.launch {
            try {
                send(Event.OnAddYoutubeNoteStart())
                // An exception thrown inside withContext propagates out of it and is caught below,
                // so createNote and updateNote failures both end in OnAddNoteFailed.
                withContext(Dispatchers.IO) {
                    val note = remoteRepository.createNote(
                        accessToken,
                        CreateNoteBody(
                            noteType = "youtube",
                            title = title,
                            sourceId = videoId,
                            thumbnailUrl = thumbnail,
                            sourceInfo = CreateNoteBody.SourceInfo(
                                title = title,
                                author = author
                            )
                        )
                    )
                    val updateNoteBody = UpdateNoteBody(
                        noteType = "youtube",
                        tagList = listOf("YouTube"),
                        title = title,
                        sourceId = videoId,
                        thumbnailUrl = thumbnail
                    )
                    // A missing id ends the block before updateNote runs and sends the failure event.
                    val projectId = note.data?.id ?: run { send(Event.OnAddNoteFailed); return@withContext null }
                    // Runs only after a note id exists; the tag list is attached here by updating,
                    // not in the create body.
                    remoteRepository.updateNote(accessToken, projectId, updateNoteBody)
                    send(Event.OnAddYoutubeNoteFinish(projectId))
                    projectId
                }
            } catch (e: Exception) {
                send(Event.OnAddNoteFailed)
            }
        }
    }

    fun addPodcastNote(
        audioId: String,
        title: String,
        author: String,
        audioThumbnail: String,
    ) {
        val accessToken = kdanCloudUser.accessToken ?: return
        // Unlike the YouTube path, this sends no start event and runs entirely on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val note = remoteRepository.createNote(
                    accessToken,
                    CreateNoteBody(
                        noteType = "podcast",
                        title = title,
                        sourceId = audioId,
                        thumbnailUrl = audioThumbnail,
                        sourceInfo = CreateNoteBody.SourceInfo(
                            title = title,
                            author = author
                        )
                    )
                )
                val updateNoteBody = UpdateNoteBody(
                    noteType = "podcast",
                    tagList = listOf("Podcast"),
                    title = title,
                    sourceId = audioId,
                    thumbnailUrl = audioThumbnail
                )
                // If createNote returns no id, the coroutine ends here without updating the note
                // and without sending any event.
                val projectId = note.data?.id ?: return@launch
                remoteRepository.updateNote(accessToken, projectId, updateNoteBody)
                send(Event.OnAddPodcastNoteFinish(projectId))
            } catch (e: Exception) {
                send(Event.OnAddNoteFailed)
            }
        }
    }

    fun switchToPodcastMode() {
        addNoteMode.value = AddNoteType.PODCAST
    }

    fun switchToYouTubeMode() {
        addNoteMode.value = AddNoteType.YOUTUBE
    }

    /**
     * Maps a base or search mode to its platform's history mode; a history mode leaves addNoteMode
     * unchanged.
     */
    fun switchToHistorySearch(searchMode: AddNoteType){
        when (searchMode){
            AddNoteType.PODCAST, AddNoteType.SEARCH_PODCAST -> addNoteMode.value = AddNoteType.PODCAST_SEARCH_HISTORY
            AddNoteType.YOUTUBE, AddNoteType.SEARCH_YOUTUBE -> addNoteMode.value = AddNoteType.YOUTUBE_SEARCH_HISTORY
            else -> {}
        }
    }

    /**
     * History modes return to their platform's search mode; any other input, including YOUTUBE or
     * SEARCH_YOUTUBE, falls back to SEARCH_PODCAST.
     */
    fun switchToSearchMode(searchMode: AddNoteType){
        when (searchMode){
            AddNoteType.PODCAST_SEARCH_HISTORY -> addNoteMode.value = AddNoteType.SEARCH_PODCAST
            AddNoteType.YOUTUBE_SEARCH_HISTORY -> addNoteMode.value = AddNoteType.SEARCH_YOUTUBE
            else -> addNoteMode.value = AddNoteType.SEARCH_PODCAST
        }
    }

    /**
     * Leaving a search or history page clears the typed text and returns to that platform's base
     * page; the base pages do nothing here.
     */
    fun onClickNavigationIcon(addNoteType: AddNoteType) {
        when (addNoteType) {
            AddNoteType.SEARCH_PODCAST, AddNoteType.PODCAST_SEARCH_HISTORY -> {
                searchText.value = ""
                addNoteMode.value = AddNoteType.PODCAST
            }
            AddNoteType.SEARCH_YOUTUBE, AddNoteType.YOUTUBE_SEARCH_HISTORY -> {
                searchText.value = ""
                addNoteMode.value = AddNoteType.YOUTUBE
            }
            else -> {}
        }
    }

    fun setSearchText(keyword: String) {
        searchText.value = keyword
    }

    /**
     * Stores the given lists as they are. StateFlow emits only when the new value is not equal to
     * the old one, which is why the methods below copy a list with toMutableList before changing
     * it and assigning it back.
     */
    fun setSearchHistoryFlow(
        podcastSearchHistoryList: MutableList<String>,
        youtubeSearchHistoryList: MutableList<String>
    ) {
        podcastSearchHistoryFlow.value = podcastSearchHistoryList
        youtubeSearchHistoryFlow.value = youtubeSearchHistoryList
    }

    /**
     * Only the history mode passed in is cleared; other modes do nothing.
     */
    fun clearAllSearchHistory(addNoteMode: AddNoteType){
        when (addNoteMode){
            AddNoteType.PODCAST_SEARCH_HISTORY -> podcastSearchHistoryFlow.value = mutableListOf()
            AddNoteType.YOUTUBE_SEARCH_HISTORY -> youtubeSearchHistoryFlow.value = mutableListOf()
            else -> {}
        }
    }

    /**
     * removeAt throws IndexOutOfBoundsException when index is outside the current list, and
     * nothing catches it here.
     */
    fun clearSearchHistory(addNoteMode: AddNoteType, index: Int) {
        when (addNoteMode) {
            AddNoteType.PODCAST_SEARCH_HISTORY -> {
                val value = podcastSearchHistoryFlow.value.toMutableList()
                value.removeAt(index)
                podcastSearchHistoryFlow.value = value
            }
            AddNoteType.YOUTUBE_SEARCH_HISTORY -> {
                val value = youtubeSearchHistoryFlow.value.toMutableList()
                value.removeAt(index)
                youtubeSearchHistoryFlow.value = value
            }
            else -> {}
        }

    }

    /**
     * A keyword already in the list is ignored and keeps its position. Otherwise it goes first and
     * the list is trimmed. Example: [a,b,c,d,e] plus f becomes [f,a,b,c,d,e], size 6 is over 5, so
     * index 5 (e) is removed, giving [f,a,b,c,d].
     */
    fun addSearchHistory(addNoteMode: AddNoteType, keyword: String) {
        when (addNoteMode) {
            AddNoteType.PODCAST_SEARCH_HISTORY -> {
                if (podcastSearchHistoryFlow.value.contains(keyword)) return
                val list = podcastSearchHistoryFlow.value.toMutableList().apply {
                    add(0, keyword)
                    // At most one element is over the limit after a single add, so one removal is
                    // enough to keep the list at SEARCH_HISTORY_COUNT entries.
                    if(size > SEARCH_HISTORY_COUNT) removeAt(SEARCH_HISTORY_COUNT)
                }
                podcastSearchHistoryFlow.value = list
            }
            AddNoteType.YOUTUBE_SEARCH_HISTORY -> {
                if (youtubeSearchHistoryFlow.value.contains(keyword)) return
                val list = youtubeSearchHistoryFlow.value.toMutableList().apply {
                    add(0, keyword)
                    if(size > SEARCH_HISTORY_COUNT) removeAt(SEARCH_HISTORY_COUNT)
                }
                youtubeSearchHistoryFlow.value = list
            }
            else -> {}
        }
    }

    var spreadPosition = -1

    /**
     * Matching is exact and case-sensitive: "YouTube" selects YOUTUBE, while "youtube" or any
     * other string selects PODCAST.
     */
    fun setAddNoteType(noteType: String){
        addNoteMode.value = when(noteType){
            "Podcast" -> AddNoteType.PODCAST
            "YouTube" -> AddNoteType.YOUTUBE
            else -> AddNoteType.PODCAST
        }
    }
}
