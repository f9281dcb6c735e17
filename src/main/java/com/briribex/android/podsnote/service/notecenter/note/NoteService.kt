/*
 * Declares the note endpoints as Retrofit suspend calls, so Retrofit generates the implementation
 * and each call suspends the caller's coroutine until it returns the converted response or throws
 * on an HTTP or network failure. Every method takes the access token as the Authorization header
 * and sends a Client header that defaults to "android". The body classes in this package become
 * the JSON request bodies for creating, updating and sharing notes, while the other calls carry
 * their input in the path or the query string.
 */
package com.briribex.android.podsnote.service.notecenter.note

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NoteService {

    companion object {

        const val INIT_NOTE_PAGE_INDEX = 1

        const val NOTE_SEARCH_MAX_RESULT = 10

        /**
         * Endpoint paths are relative, so they resolve against the Retrofit base URL. If that base
         * ends with this segment, the trailing slash keeps it: "." maps to .../api/v1/notes/, and
         * "{Id}" with id 42 maps to .../api/v1/notes/42. Without the slash, the last segment would
         * be replaced instead.
         */
        const val BASE_URL = "api/v1/notes/"
    }

    @POST(".")
    suspend fun createNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Body createNoteBody: CreateNoteBody
    ): CreateNoteData

    /**
     * The uuid is URL-encoded into the path, so characters such as a slash cannot add extra path
     * segments.
     */
    @GET("preview/{Uuid}")
    suspend fun previewNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Uuid") uuid: String
    ): PreviewNoteData

    /**
     * A null page leaves the page parameter out, so the request is a plain GET on the base path
     * with no query string.
     */
    @GET(".")
    suspend fun getAllNotes(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("page") page: Int? = null
    ): AllNoteData

    @GET("{Id}")
    suspend fun getNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long
    ): SingleNoteData

    /**
     * Each null filter is left out of the query string. For example, searchNotes(token, isFavorite
     * = true, page = 2) requests search?favorite=true&page=2, and a call with no filters requests
     * plain search.
     */
    @GET("search")
    suspend fun searchNotes(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("favorite") isFavorite: Boolean? = null,
        @Query("recent") isRecent: Boolean? = null,
        @Query("note_type") noteType: String? = null,
        @Query("page") page: Int? = null
    ): SearchNoteData

    /**
     * Sends no request body, so the note id in the path is the only input besides the headers.
     */
    @POST("{Id}/favorite")
    suspend fun updateFavorite(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long
    ): UpdateFavoriteData

    @PUT("{Id}")
    suspend fun updateNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long,
        @Body updateNoteBody: UpdateNoteBody
    ): UpdateNoteData

    /**
     * The note to share is named by the id inside ShareNoteBody rather than in the path.
     */
    @POST("share")
    suspend fun shareNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Body shareNoteBody: ShareNoteBody
    ): ShareNoteData

    /**
     * Declares no return type, so the call reports only success or an exception, and any response
     * body is ignored.
     */
    @DELETE("{Id}")
    suspend fun deleteNote(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long
    )
}
