/*
 * Declares the Retrofit suspend calls for the card endpoints: create, read, update, single and
 * bulk delete, search, and starting and polling a transcription mission. The paths are relative,
 * so they resolve against the Retrofit instance's base URL. Every call sends an Authorization
 * header with the caller's token and a Client header that defaults to "android". Request bodies
 * come from the body package and responses map to the data classes.
 */
package com.briribex.android.podsnote.service.notecenter.card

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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CardService {

    companion object {
        /**
         * Ends with a slash, so relative paths such as "{Id}" would resolve beneath cards/ if this
         * string were used as a Retrofit base URL.
         */
        const val BASE_URL = "api/v1/cards/"

        const val INIT_CARD_PAGE_INDEX = 1
        const val CARD_SEARCH_MAX_RESULT = 10

    }

    /**
     * The "." path posts to the base URL itself, which is the collection root, not a sub-path.
     */
    @POST(".")
    suspend fun createCard(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Body createCardBody: CreateCardBody
    ): CreateCardData

    @PUT("{Id}")
    suspend fun updateCard(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long,
        @Body updateCardBody: UpdateCardBody
    ): UpdateCardData

    /**
     * uploadInfo has no default, so callers must choose it, and it is always sent as
     * upload_info=true or false.
     */
    @GET("{Id}")
    suspend fun getCard(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long,
        @Query("upload_info") uploadInfo: Boolean
    ): SingleCardData

    /**
     * No return type, so any response body is discarded; a non-2xx status still throws from the
     * suspend call.
     */
    @DELETE("{Id}")
    suspend fun deleteCard(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long
    )

    @HTTP(method = "DELETE", path = "mass_delete", hasBody = true)
    suspend fun deleteCards(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Body deleteCardsBody: DeleteCardsBody
    )

    /**
     * Retrofit leaves out null query parameters, so calling with both defaults sends no card_type
     * or page filter.
     */
    @GET("search")
    suspend fun searchCards(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("card_type") cardType: String? = null,
        @Query("page") page: Int? = null
    ): SearchCardData

    @POST("{Id}/start_transcribe_mission")
    suspend fun startTranscribeMission(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("Id") id: Long,
        @Body startTranscribeMissionBody: StartTranscribeMissionBody
    ): StartTranscribeMissionData

    /**
     * Either identifier may be null, and a null value is left out of the query, so the lookup can
     * be keyed by mission, by card, or by both.
     */
    @GET("transcribe_stat")
    suspend fun getTranscribeState(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("transcribe_mission_id") transcribeMissionId: Int? = null,
        @Query("card_id") cardId: Long? = null
    ): GetTranscribeStateData
}
