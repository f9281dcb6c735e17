/*
 * Wraps the app's remote calls behind one class so that callers pass a raw access token and get
 * back parsed response objects or paging flows. Every method except downloadAudioFile prefixes the
 * token with "Bearer " and forwards it to one of the services held by NoteCenterApiHolder. The
 * note, card, attachment, member, channel and podcast groups each map to their own service on that
 * holder. Suspend methods make one request per call, while the paged methods build a Pager and
 * return its flow. The downloadAudioFile method goes to AudioDownloadService instead and returns
 * the raw HTTP response.
 */
package com.briribex.android.podsnote.service

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.briribex.android.podsnote.screen.home.pin.paging.CardPagingSource
import com.briribex.android.podsnote.screen.home.project.note.paging.NotePagingSource
import com.briribex.android.podsnote.screen.home.project.note.paging.NotePagingSource2
import com.briribex.android.podsnote.screen.search.podcast.EpisodeSearchFromPodcastPagingSource
import com.briribex.android.podsnote.screen.search.podcast.PodcastPagingSource
import com.briribex.android.podsnote.screen.search.podcast.PodcastPagingSource2
import com.briribex.android.podsnote.screen.search.podcast.PopularPodcastPagingSource
import com.briribex.android.podsnote.screen.search.youtube.YoutubeChannelPagingSource
import com.briribex.android.podsnote.screen.search.youtube.YoutubePagingSource
import com.briribex.android.podsnote.screen.search.youtube.YoutubePopularPagingSource
import com.briribex.android.podsnote.screen.search.youtube.YoutubeVideoFromChannelPagingSource
import com.briribex.android.podsnote.service.download.AudioDownloadService
import com.briribex.android.podsnote.service.notecenter.NoteCenterApiHolder
import com.briribex.android.podsnote.service.notecenter.attachement.data.TranscribeCredentialData
import com.briribex.android.podsnote.service.notecenter.attachement.data.UploadCredentialData
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.card.body.DeleteCardsBody
import com.briribex.android.podsnote.service.notecenter.card.body.StartTranscribeMissionBody
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.android.podsnote.service.notecenter.card.data.CreateCardData
import com.briribex.android.podsnote.service.notecenter.card.data.GetTranscribeStateData
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData
import com.briribex.android.podsnote.service.notecenter.card.data.SingleCardData
import com.briribex.android.podsnote.service.notecenter.card.data.StartTranscribeMissionData
import com.briribex.android.podsnote.service.notecenter.card.data.UpdateCardData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData
import com.briribex.android.podsnote.service.notecenter.member.data.GetTagListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetTotalListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetUserInfoData
import com.briribex.android.podsnote.service.notecenter.note.body.CreateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.body.ShareNoteBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.CreateNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.PreviewNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.ShareNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.note.data.UpdateFavoriteData
import com.briribex.android.podsnote.service.notecenter.note.data.UpdateNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData
import com.briribex.android.podsnote.service.search.DataApiHolder

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds only the three injected collaborators and no mutable state, so its methods can be called
 * in any order and from any coroutine without coordinating with each other.
 */
class RemoteRepository(
    private val noteCenterApiHolder: NoteCenterApiHolder,
    private val dataApiHolder: DataApiHolder,
    private val audioDownloadService: AudioDownloadService
) {

    /**
     * Fetches every note in a single response, with no paging; getAllNotePaged reads the same list
     * in pages of 10 instead.
     */
    suspend fun getAllNote(accessToken: String): AllNoteData {
        return noteCenterApiHolder.noteService.getAllNotes("Bearer " + accessToken)
    }

    /**
     * Looks up one note by its numeric id, passed by name so the argument order of the service
     * method does not matter here.
     */
    suspend fun getNote(accessToken: String, noteId: Long): SingleNoteData {
        return noteCenterApiHolder.noteService.getNote(
            "Bearer " + accessToken,
            id = noteId
        )
    }

    /**
     * Forwards the caller-built body unchanged; any validation of its fields happens on the
     * service side.
     */
    suspend fun createNote(accessToken: String, createNoteBody: CreateNoteBody):CreateNoteData {
        return noteCenterApiHolder.noteService.createNote(
            "Bearer " + accessToken,
            createNoteBody = createNoteBody
        )
    }

    /**
     * Sends only the note id and no target value, so the resulting favorite state is whatever the
     * service applies.
     */
    suspend fun updateFavorite(accessToken: String, noteId: Long):UpdateFavoriteData{
        return noteCenterApiHolder.noteService.updateFavorite(
            "Bearer " + accessToken,
            id = noteId
        )
    }

    /**
     * The id and the body are passed separately, so the id in the path decides which note changes,
     * whatever the body holds.
     */
    suspend fun updateNote(accessToken: String, id: Long, updateNoteBody: UpdateNoteBody): UpdateNoteData {
        return noteCenterApiHolder.noteService.updateNote(
            "Bearer " + accessToken,
            id = id,
            updateNoteBody = updateNoteBody
        )
    }

    /**
     * The response is discarded and nothing here catches errors, so any exception from the service
     * call propagates to the caller.
     */
    suspend fun deleteNote(accessToken: String, id: Long){
        noteCenterApiHolder.noteService.deleteNote(
            "Bearer " + accessToken,
            id = id
        )
    }

    fun searchNote(
        accessToken: String,
        isFavorite: Boolean?,
        isRecent: Boolean?,
        noteType:String?,
        page: Int? = 1,
    ): Flow<PagingData<SearchNoteData.Data.Note>>{
        // The lambda is a factory, so Paging calls it again on every invalidation or refresh, and
        // each call creates a fresh NotePagingSource. The token, filters and start page are
        // captured once when searchNote is called. A new token therefore needs a new call to
        // searchNote. Null filters are passed through untouched. With placeholders off, the list
        // holds only loaded items. The library's default initial load asks for three pages (30
        // items), but the source decides how to use that size.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            NotePagingSource(
                noteCenterApiHolder.noteService,
                "Bearer " + accessToken,
                isFavorite, isRecent,noteType, page
            )
        }.flow
    }

    fun getAllNotePaged(
        accessToken: String,
        page: Int? = 1,
    ): Flow<PagingData<AllNoteData.Data.Note>>{
        // Uses the same 10-item config as searchNote, but with no filters. Page defaults to 1 and
        // is handed to the source as its starting key.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            NotePagingSource2(
                noteCenterApiHolder.noteService,
                "Bearer " + accessToken,
                page
            )
        }.flow
    }

    /**
     * Identifies the note by a string uuid rather than the numeric id used by the other note
     * calls.
     */
    suspend fun previewNote(accessToken: String, uuid: String):PreviewNoteData {
        return noteCenterApiHolder.noteService.previewNote(
            "Bearer " + accessToken,
            uuid = uuid
        )
    }

    /**
     * Builds ShareNoteBody here from the id and a Metadata wrapping the platform, so callers pass
     * only plain values.
     */
    suspend fun shareLink(accessToken: String, id: Int, platform: String):ShareNoteData {
        return noteCenterApiHolder.noteService.shareNote(
            "Bearer " + accessToken,
            shareNoteBody = ShareNoteBody(id, ShareNoteBody.Metadata(platform))
        )
    }

    /********************************
    CARD Related
     ********************************/
    fun searchCard(
        accessToken: String,
        cardType: String?,
        page: Int? = 1,
    ):Flow<PagingData<SearchCardData.Data.Card>> {
        // Card search pages by 10 with an optional card type. A null cardType is forwarded to
        // CardPagingSource as-is, and the token is captured when the Pager is built.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            CardPagingSource(
                noteCenterApiHolder.cardService,
                "Bearer " + accessToken,
                cardType, page
            )
        }.flow
    }

    /**
     * Sends the caller-built body to the card service and returns the created card's data.
     */
    suspend fun createCard(accessToken: String, createCardBody: CreateCardBody):CreateCardData {
        return noteCenterApiHolder.cardService.createCard(
            "Bearer " + accessToken,
            createCardBody = createCardBody
        )
    }

    /**
     * The uploadInfo flag defaults to false, so callers that need upload details must ask for them
     * explicitly.
     */
    suspend fun getCard(accessToken: String, cardId: Long, uploadInfo: Boolean = false):SingleCardData {
        return noteCenterApiHolder.cardService.getCard(
            "Bearer " + accessToken,
            id = cardId,
            uploadInfo = uploadInfo
        )
    }

    /**
     * The card id and the body are sent separately, and the id selects the card to change.
     */
    suspend fun updateCard(accessToken: String, cardId: Long, updateCardBody: UpdateCardBody):UpdateCardData {
        return noteCenterApiHolder.cardService.updateCard(
            "Bearer " + accessToken,
            id = cardId,
            updateCardBody = updateCardBody
        )
    }


    /**
     * Deletes one card and discards the response. Errors from the service call propagate to the
     * caller.
     */
    suspend fun deleteCard(accessToken: String, cardId: Long) {
        noteCenterApiHolder.cardService.deleteCard(
            "Bearer " + accessToken,
            id = cardId
        )
    }

    /**
     * DeleteCardsBody takes the card ids first and the note id second, the reverse of this
     * method's parameter order. An empty list is forwarded unchanged.
     */
    suspend fun deleteCards(accessToken: String, noteId: Long, cardsIds: List<Long>) {
        noteCenterApiHolder.cardService.deleteCards(
            "Bearer " + accessToken,
            deleteCardsBody = DeleteCardsBody(cardsIds, noteId)
        )
    }

    /**
     * The startTime and endTime strings are passed through unparsed, so their format must match
     * what the service expects.
     */
    suspend fun startTranscribeMission(accessToken: String, cardId: Long, startTime: String, endTime: String) :StartTranscribeMissionData{
        return noteCenterApiHolder.cardService.startTranscribeMission(
            "Bearer " + accessToken, id = cardId,
            startTranscribeMissionBody = StartTranscribeMissionBody(startTime, endTime)
        )
    }

    /**
     * Reads the state for the card id, the same id that startTranscribeMission was given.
     */
    suspend fun getTranscribeState(accessToken: String, cardId: Long): GetTranscribeStateData{
        return noteCenterApiHolder.cardService.getTranscribeState(
            "Bearer " + accessToken, cardId = cardId
        )
    }

    /********************************
    Attachment
     ********************************/

    suspend fun getUploadCredential(accessToken: String, cardId: Long, attachmentType: String? = null): UploadCredentialData {
        // When attachmentType is omitted it is sent as null, and the service call decides how null
        // is treated.
        return noteCenterApiHolder.attachmentService.getUploadCredential(
            "Bearer " + accessToken, cardId = cardId, attachmentType = attachmentType
        )
    }

    suspend fun getTranscribeCredential(accessToken: String, cardId: Long, attachmentType: String? = null): TranscribeCredentialData {
        // Takes the same arguments as getUploadCredential but calls the transcribe-credential
        // endpoint.
        return noteCenterApiHolder.attachmentService.getTranscribeCredential(
            "Bearer " + accessToken, cardId = cardId, attachmentType = attachmentType
        )
    }

    /********************************
    Member
     ********************************/

    suspend fun getTagList(accessToken: String, noteType: String?): GetTagListData {
        // The noteType filter is nullable and forwarded unchanged.
        return noteCenterApiHolder.memberService.getTagList(
            "Bearer " + accessToken, noteType = noteType
        )
    }

    suspend fun getTotalList(accessToken: String, noteType: String?): GetTotalListData {
        // Uses the same optional noteType filter as getTagList, against the total-list endpoint.
        return noteCenterApiHolder.memberService.getTotalList(
            "Bearer " + accessToken, noteType = noteType
        )
    }

    suspend fun getRecentWatchLog(accessToken: String, sourceType: String?): GetRecentWatchLogData {
        // The sourceType filter is nullable and passed through as-is.
        return noteCenterApiHolder.memberService.getRecentWatchLog(
            "Bearer " + accessToken, sourceType = sourceType
        )
    }

    suspend fun getUserInfo(accessToken: String): GetUserInfoData {
        // Needs only the token; the service returns the info for whichever user that token belongs
        // to.
        return noteCenterApiHolder.memberService.getUserInfo(
            "Bearer " + accessToken
        )
    }

    /********************************
    Youtube Channel
     ********************************/
    fun searchYoutube(accessToken: String, keyword: String):Flow<PagingData<GetBestYouTubeVideoListData.Data.Video>>{
        // YouTube sources take the token before the service, the reverse of the note and card
        // sources, so keep this order when changing constructors. Video search loads 50 per page,
        // so the default initial load is 150.
        return Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)){
            YoutubePagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.channelService, keyword
            )
        }.flow
    }

    fun searchYoutubeChannel(accessToken: String, keyword: String):Flow<PagingData<GetYouTubeChannelListData.Data.Channel>>{
        // Channel search loads only 5 per page, a tenth of the 50 used for video search.
        return Pager(PagingConfig(pageSize = 5, enablePlaceholders = false)){
            YoutubeChannelPagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.channelService, keyword
            )
        }.flow
    }

    fun searchPopularYoutubeVideo(accessToken: String):Flow<PagingData<GetBestYouTubeVideoListData.Data.Video>>{
        // Has no keyword; the popular list depends only on the token and the source's own keys.
        return Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)){
            YoutubePopularPagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.channelService
            )
        }.flow
    }

    fun searchYoutubeVideoFromChannel(accessToken: String, channelId: String):Flow<PagingData<GetYouTubeChannelDetailData.Data.VideoInfo.Video>>{
        // Pages the videos of one channel, 5 at a time, keyed by the channelId string.
        return Pager(PagingConfig(pageSize = 5, enablePlaceholders = false)){
            YoutubeVideoFromChannelPagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.channelService, channelId
            )
        }.flow
    }

    /********************************
    Podcast Related
     ********************************/

    fun searchEpisodes(accessToken: String, keyword: String): Flow<PagingData<SearchEpisodesListData.Data.Episodes>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            // The keyword is passed by name as query. Unlike the YouTube sources, the podcast
            // service comes before the token here.
            PodcastPagingSource(
                noteCenterApiHolder.podcastService,
                "Bearer " + accessToken,
                query = keyword
            )
        }.flow
    }

    /**
     * Despite its name this is a single detail fetch by string id, not a paged search.
     */
    suspend fun searchEpisodeDetail(accessToken: String, id: String): GetEpisodeDetailData {
        return noteCenterApiHolder.podcastService.getEpisodeDetail(
            "Bearer " + accessToken, id = id
        )
    }

    /**
     * Makes one request for a podcast's detail, keyed by a string id.
     */
    suspend fun searchPodcastDetail(accessToken: String, id: String): GetPodcastDetailData {
        return noteCenterApiHolder.podcastService.getPodcastDetail(
            "Bearer " + accessToken, id = id
        )
    }

    fun searchPodcast(accessToken: String, keyword: String): Flow<PagingData<SearchPodcastsListData.Data.Podcast>> {
        // Podcast search uses PodcastPagingSource2 with the same argument layout as episode
        // search, 10 items per page.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            PodcastPagingSource2(
                noteCenterApiHolder.podcastService,
                "Bearer " + accessToken,
                query = keyword
            )
        }.flow
    }

    fun searchPopularPodcast(accessToken: String): Flow<PagingData<GetBestPodcastListData.Data.Podcast>> {
        // This source takes the token first and the service second, like the YouTube sources.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            PopularPodcastPagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.podcastService
            )
        }.flow
    }

    fun searchEpisodesFromPodcast(accessToken: String, id: String): Flow<PagingData<GetPodcastDetailData.Data.Podcast.Episodes>> {
        // Pages the episodes of one podcast given by id, 10 per page, with a fresh source for each
        // refresh.
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)){
            EpisodeSearchFromPodcastPagingSource(
                "Bearer " + accessToken,
                noteCenterApiHolder.podcastService,
                id
            )
        }.flow
    }

    /********************************
    Download audio file
     ********************************/

    suspend fun downloadAudioFile(fileUrl: String): Response<ResponseBody>{
        // Sends no token. It returns the raw Retrofit Response, so a non-2xx status does not
        // throw. The caller must check isSuccessful, read the body and close it.
        return audioDownloadService.downloadFile(fileUrl)
    }
}
