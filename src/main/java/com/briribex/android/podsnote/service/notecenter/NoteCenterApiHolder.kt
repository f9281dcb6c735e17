/*
 * Builds the Retrofit proxies for the note center API, all sharing the OkHttpClient passed in. The
 * companion picks the base URL once, when the class loads. It also offers buildOkHttpClient, which
 * makes a client limited to TLS 1.2 with three GCM suites plus plain HTTP. That client sends
 * failed authentication to TokenAuthenticator and passes every request through
 * NewTokenInterceptor. Constructing a holder eagerly creates six service proxies, each rooted at a
 * versioned path under the base URL.
 */
package com.briribex.android.podsnote.service.notecenter

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.briribex.android.podsnote.service.notecenter.attachement.AttachmentService
import com.briribex.android.podsnote.service.notecenter.card.CardService
import com.briribex.android.podsnote.service.notecenter.channel.ChannelService
import com.briribex.android.podsnote.service.notecenter.member.MemberService
import com.briribex.android.podsnote.service.notecenter.note.NoteService
import com.briribex.android.podsnote.service.notecenter.podcast.PodcastService
import com.briribex.cloud.Config
import com.briribex.cloud.retrofit.authenticator.TokenAuthenticator
import com.briribex.cloud.retrofit.intercept.NewTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NoteCenterApiHolder(
    private val okHttpClient: OkHttpClient
) {

    companion object {

        /**
         * Assigned exactly once in the init block below. Every builder appends a path to it, so it
         * must end in a slash; the property branch adds one.
         */
        private val NOTE_CENTER_BASE_URL: String // API Endpoint

        private const val NOTE_CENTER_PREPARING_BASE_URL = "https://note-center.preparing.notes-service.example/"
        private const val NOTE_CENTER_PRODUCTION_BASE_URL = "https://note-center.notes-service.example/"

        @JvmOverloads
        fun buildOkHttpClient(
            connectTimeout: Long = 30, // unit seconds
            writeTimeout: Long = 30, // unit seconds
            readTimeout: Long = 30 // unit seconds
        ): OkHttpClient {
            // Starts from MODERN_TLS and narrows it to TLS 1.2 and the three AES-128-GCM suites
            // listed. A server offering none of them fails the handshake.
            val specBuilder: ConnectionSpec.Builder = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .apply {
                    tlsVersions(TlsVersion.TLS_1_2)

                    cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                    )
                }

            return OkHttpClient.Builder()
                .connectionSpecs(
                    listOf(specBuilder.build(), ConnectionSpec.CLEARTEXT) // specBuilder for https, CLEARTEXT for http
                )
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .authenticator(TokenAuthenticator())
                .addInterceptor(NewTokenInterceptor())
                .build()
        }

        /**
         * Runs once when the companion initialises. A non-null property, with a slash appended,
         * takes precedence. Only when it is absent does Config.ENV_DEV choose between the
         * preparing and production URLs.
         */
        init {
            // The system property stub.notecenter.url, where set, points at a stand-in on this machine.
            NOTE_CENTER_BASE_URL = System.getProperty("stub.notecenter.url")?.plus("/") ?: if (Config.ENV_DEV) {
                NOTE_CENTER_PREPARING_BASE_URL
            } else {
                NOTE_CENTER_PRODUCTION_BASE_URL
            }
        }
    }

    /**
     * Initialised in declaration order during construction, after okHttpClient is set. Each proxy
     * comes from its own Retrofit instance, but all share that client's connections, timeouts and
     * token handling.
     */
    val noteService: NoteService = buildNoteService()
    val cardService: CardService = buildCardService()
    val attachmentService: AttachmentService = buildAttachmentService()
    val memberService: MemberService = buildMemberService()
    val channelService : ChannelService = buildChannelService()
    val podcastService : PodcastService = buildPodcastService()

    /**
     * Retrofit rejects a base URL that does not end in '/', and these paths keep one.
     * NoteService's relative endpoint paths therefore resolve under api/v1/notes/.
     */
    private fun buildNoteService(): NoteService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/notes/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(NoteService::class.java)
    }

    private fun buildCardService(): CardService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/cards/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(CardService::class.java)
    }

    private fun buildAttachmentService(): AttachmentService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/attachment/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(AttachmentService::class.java)
    }

    private fun buildMemberService(): MemberService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/member/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(MemberService::class.java)
    }

    private fun buildChannelService(): ChannelService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/source/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(ChannelService::class.java)
    }

    /**
     * Uses the same api/v1/source/ root as buildChannelService, so both interfaces' relative paths
     * resolve under it.
     */
    private fun buildPodcastService(): PodcastService {
        return Retrofit.Builder()
            .baseUrl(NOTE_CENTER_BASE_URL + "api/v1/source/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(PodcastService::class.java)
    }
}
