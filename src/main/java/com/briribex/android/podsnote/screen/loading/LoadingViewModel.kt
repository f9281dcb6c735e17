/*
 * Looks up a YouTube video's details and turns a video into a note, reporting each outcome as an
 * Event rather than a return value. searchYouTubeVideo fetches the video and sends either a finish
 * event with id, title, channel title and thumbnail, or a failure event. Those four fields match
 * the parameters of addYoutubeNote, which creates a note and then updates it, sending the new
 * project id or a failure. Both run their network calls on the IO dispatcher inside
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.briribex.android.podsnote.screen.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.NoteCenterApiHolder
import com.briribex.android.podsnote.service.notecenter.note.body.CreateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Broadcaster calls are delegated to eventManager, and the private send method posts to that same
 * instance, so each ViewModel without an explicit manager gets its own default one.
 */
class LoadingViewModel constructor(
    val kdanCloudUser: KdanCloudUser,
    val remoteRepository: RemoteRepository,
    val noteCenterApiHolder: NoteCenterApiHolder,
    private val eventManager: EventManager<Event> = EventManager(),
) : ViewModel(), EventBroadcaster<LoadingViewModel.Event> by eventManager {

    /**
     * Every event is sent from inside a Dispatchers.IO context, so it is posted off the main
     * thread.
     */
    sealed class Event {
        class OnYoutubeVideoSearchFinish(
            val videoId: String,
            val title: String,
            val author: String,
            val thumbnail: String,
        ) : Event()

        object OnYoutubeNoteSearchFailed : Event()
        class OnAddYoutubeNoteFinish(val projectId: Long) : Event()
        object OnAddYoutubeNoteFailed : Event()
    }

    private fun send(event: Event) = eventManager.send(event)

    fun isUserLogIn(): StateFlow<Boolean> = kdanCloudUser.isLoginFlow

    fun searchYouTubeVideo(videoId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val videoDetail = noteCenterApiHolder.channelService.searchYouTubeVideosDetail(
                        accessToken = "Bearer ${kdanCloudUser.accessToken}",
                        id = videoId,
                    )

                    // Any null field ends the search with the failure event, so the UI always
                    // gets a reply.
                    val foundVideoId = videoDetail.data?.id ?: return@withContext send(Event.OnYoutubeNoteSearchFailed)
                    val foundTitle = videoDetail.data.title ?: return@withContext send(Event.OnYoutubeNoteSearchFailed)
                    val foundAuthor = videoDetail.data.channel.title ?: return@withContext send(Event.OnYoutubeNoteSearchFailed)
                    val foundThumbnailUrl = videoDetail.data.thumbnail ?: return@withContext send(Event.OnYoutubeNoteSearchFailed)

                    send(
                        Event.OnYoutubeVideoSearchFinish(
                            videoId = foundVideoId,
                            title = foundTitle,
                            author = foundAuthor,
                            thumbnail = foundThumbnailUrl,
                        )
                    )
                } catch (e: Exception) {
                    // Only exceptions from the request or the null checks above reach here; an
                    // incomplete response sends this event earlier and returns.
                    send(Event.OnYoutubeNoteSearchFailed)
                }
            }
        }
    }

    fun addYoutubeNote(
        videoId: String,
        title: String,
        author: String,
        thumbnail: String,
    ) {
        // With no access token the method returns before launching anything, so no event is sent
        // at all in that case.
        val accessToken = kdanCloudUser.accessToken ?: return

        viewModelScope.launch {
            try {
                // The value of this block (the project id or null) is not used; the events are the
                // only result callers see.
                withContext(Dispatchers.IO) {
                    val createNoteBody =
                        CreateNoteBody(
                            noteType = "youtube",
                            title = title,
                            sourceId = videoId,
                            thumbnailUrl = thumbnail,
                            sourceInfo = CreateNoteBody.SourceInfo(title, author)
                        )

                    // The create call runs first; if it throws, the update is skipped and the
                    // catch block sends the failure event.
                    val addedProjectData =
                        remoteRepository.createNote(accessToken, createNoteBody)

                    // The update body carries the "YouTube" tag, which the create body does not
                    // set.
                    val updateNoteBody = UpdateNoteBody(
                        noteType = "youtube",
                        tagList = listOf("YouTube"),
                        title,
                        videoId,
                        thumbnail
                    )
                    // A missing id from the create call skips the update and sends the failure event.
                    val projectId = addedProjectData.data?.id
                        ?: run { send(Event.OnAddYoutubeNoteFailed); return@withContext null }
                    // If this update throws, the note made by createNote still exists, but the
                    // failure event is sent instead of the finish event.
                    remoteRepository.updateNote(
                        accessToken,
                        projectId,
                        updateNoteBody
                    )
                    // The finish event is sent only after both the create and update calls have
                    // returned without an exception.
                    send(Event.OnAddYoutubeNoteFinish(projectId))
                    projectId
                }
            } catch (e: Exception) {
                send(Event.OnAddYoutubeNoteFailed)
            }
        }
    }

    /**
     * Delegates directly to the user object; nothing is launched or sent from here.
     */
    fun refreshMemberPrivateInfo() {
        kdanCloudUser.refreshMemberPrivateInfo()
    }

}
