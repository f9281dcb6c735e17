/*
 * Declares Retrofit calls that fetch, for one card, the credentials needed either to upload an
 * attachment or to submit it for transcription. Both are suspend GETs that send the access token
 * and a client header and take the same query parameters.
 */
package com.briribex.android.podsnote.service.notecenter.attachement

import com.briribex.android.podsnote.service.notecenter.attachement.data.TranscribeCredentialData
import com.briribex.android.podsnote.service.notecenter.attachement.data.UploadCredentialData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AttachmentService {
    companion object {
        const val BASE_URL = "/api/v1/attachment/"
    }

    /**
     * Leaving attachmentType null makes Retrofit drop the attachment_type query parameter, and
     * client stays "android" unless a caller passes another value.
     */
    @GET("upload_info")
    suspend fun getUploadCredential(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("card_id") cardId: Long,
        @Query("attachment_type") attachmentType: String? = null
    ): UploadCredentialData

    @GET("transcribe_credentials")
    suspend fun getTranscribeCredential(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("card_id") cardId: Long,
        @Query("attachment_type") attachmentType: String? = null
    ): TranscribeCredentialData
}
