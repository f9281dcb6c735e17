/*
 * Declares the app's Koin dependency graph: `single` entries are built once per Koin container and
 * shared, while `factory` entries build a new view model on every request. Each `get()` is filled
 * by Koin from a binding that matches the constructor parameter's type. The note-center API holder
 * receives the OkHttp client registered under a name. The combined logger wraps the Android and
 * Firebase loggers in one list.
 */
package com.briribex.android.podsnote

import com.google.firebase.analytics.FirebaseAnalytics
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.log.Logger
import com.briribex.android.podsnote.log.MyAndroidLogger
import com.briribex.android.podsnote.log.MyFirebaseAnalytics
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3
import com.briribex.android.podsnote.screen.edit.podcast.TranscribePreviewViewModel
import com.briribex.android.podsnote.screen.edit.youtube.YouTubeEditViewModel3
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreViewModel
import com.briribex.android.podsnote.screen.home.HomeViewModel
import com.briribex.android.podsnote.screen.home.search.SearchNoteViewModel
import com.briribex.android.podsnote.screen.loading.LoadingViewModel
import com.briribex.android.podsnote.screen.manager.MyDownloadManager
import com.briribex.android.podsnote.screen.search.AddNoteViewModel
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.download.AudioDownloadService
import com.briribex.android.podsnote.service.notecenter.NoteCenterApiHolder
import com.briribex.android.podsnote.service.search.DataApiHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object KoinModule {
    /**
     * The same constant names the client binding and its lookup, so the two always match; a
     * mismatch would make resolution fail at runtime.
     */
    private const val PODSNOTE_OKHTTP_NAME = "pn_okhttp"

    val module = module {
        single { DataApiHolder() }
        single { MyDownloadManager(androidContext(), get()) }
        // The name qualifier keeps this client apart from any unnamed client binding of the same
        // type.
        single(named(PODSNOTE_OKHTTP_NAME)) { NoteCenterApiHolder.buildOkHttpClient()}
        single { NoteCenterApiHolder(get(named(PODSNOTE_OKHTTP_NAME))) }
        single { AudioDownloadService.buildService() }
        single { RemoteRepository(get(), get(), get()) }

        //Logger
        single { FirebaseAnalytics.getInstance(androidContext()) }
        single { MyFirebaseAnalytics(androidContext(), get()) }
        single { MyAndroidLogger(androidContext()) }
        // The list holds the Android logger first, then the Firebase one.
        single {
            InspodLogger(
                    androidContext(),
                    arrayListOf<Logger>(get<MyAndroidLogger>(), get<MyFirebaseAnalytics>())
            )
        }
        //viewModel
        factory { AddNoteViewModel(get(), get()) }
        // `noteId` must be supplied by the caller with `parametersOf`; it is destructured here,
        // and omitting it makes resolution fail.
        factory { (noteId: Long) ->
            YouTubeEditViewModel3(
                noteId,
                get(),
                get(),
                get()
            )
        }
        factory { (noteId: Long) ->
            PodcastEditViewModel3(
                noteId,
                get(),
                get(),
                get(),
                get()
            )
        }
        // As a `factory`, each request yields a fresh instance with no shared state.
        factory { TranscribePreviewViewModel(get(), get()) }
        factory { LoadingViewModel(get(), get(), get()) }
        factory { SearchNoteViewModel(get(), get()) }
        factory { YoutubeShareMoreViewModel(get(), get()) }
        factory { HomeViewModel(get(), get(), get()) }
    }
}
