package com.briribex.android.podsnote.screen.edit.podcast

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class PodcastEditFragment3 : Fragment() {


    companion object {
        /**
         * These tags identify the dialogs shown from this screen, so an existing dialog can be
         * found again by the same tag.
         */
        private const val EDIT_NOTE_EDIT_TAG_TAG = "editNoteEditTagTag"
        private const val EDIT_NOTE_RENAME_TAG = "editNoteRenameTag"
        private const val EDIT_NOTE_SHARE_NOTE_TAG = "editNoteShareNoteTag"
        private const val EDIT_NOTE_TRANSCRIBE_TAG = "editNoteTranscribeTag"
        private const val DELETE_CARD_TAG = "deleteCardTag"
        private const val PODCAST_PLAY_SPEED_TAG = "podcastPlaySpeedTag"
    }

    /**
     * The view model is created with projectId as its parameter, so the first access to viewModel
     * also reads the navigation arguments through the lazy projectId.
     */
    private val viewModel: PodcastEditViewModel3 by viewModel {
        parametersOf(projectId)
    }

    private val args: PodcastEditFragment3Args by navArgs()

    /**
     * Lazy because the navigation arguments can only be read once the fragment has its arguments
     * bundle, not at construction time.
     */
    val projectId: Long by lazy { args.projectId }
    private val pinTime: Long by lazy { args.pinTime }
    private var mediaPlayer: MediaPlayer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the composition together with the fragment's view lifecycle
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val isProgressing = viewModel.isProgressing().collectAsState()
                val isEpisodeDownloadCompleteFlow =
                    viewModel.isEpisodeDownloadCompleteFlow().collectAsState()
                val episodeDownloadProgressFlow =
                    viewModel.getEpisodeDownloadProgressFlow().collectAsState()
                val episodePlayerCurrentPositionFlow =
                    viewModel.getEpisodePlayerCurrentPositionFlow().collectAsState()
                val episodePlayerDurationFlow =
                    viewModel.getEpisodePlayerDurationFlow().collectAsState()
                val episodePlayerIsPlayingFlow =
                    viewModel.getEpisodePlayerIsPlayingFlow().collectAsState()
                val transcribeProcessingCardList =
                    viewModel.getTranscribeProcessingCardListFlow().collectAsState()
                val transcribeSuccessCardList =
                    viewModel.getTranscribeSuccessCardListFlow().collectAsState()
                // The episode, note and card lists start as null or empty until their flows emit,
                // so the content must handle the state before loading finishes.
                val episode = viewModel.getEpisodeFlow().collectAsState(null)
                val editNoteMode = viewModel.getEditNoteMode().collectAsState()
                val editNote = viewModel.getEditNoteFlow().collectAsState(null)
                val cards = viewModel.getAllCardsFlow().collectAsState(emptyList())
                val editCardPinTime = viewModel.getEditCardPinTime().collectAsState()
                val editCardTitle = viewModel.getEditCardTitle().collectAsState()
                val editCardDescription = viewModel.getEditCardDescription().collectAsState()
                val mediaPlayerSpeed = viewModel.getMediaPlayerSpeed().collectAsState()

                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                val coroutineScope = rememberCoroutineScope()

                // The whole editor content is laid out right-to-left; removing this provider flips
                // every row and drawer back to left-to-right.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                ) {
                    PodcastEditFragment3Content(
                        drawerState,
                        this@PodcastEditFragment3,
                        cards,
                        coroutineScope,
                        editNoteMode,

                        episode,
                        editNote,
                        episodeDownloadProgressFlow,
                        isEpisodeDownloadCompleteFlow,
                        episodePlayerCurrentPositionFlow,
                        episodePlayerDurationFlow,
                        episodePlayerIsPlayingFlow,
                        mediaPlayerSpeed,
                        editCardPinTime,
                        editCardTitle,
                        editCardDescription,
                        transcribeProcessingCardList,
                        transcribeSuccessCardList,
                        isProgressing,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Setup runs only when external storage is available; when getExternalFilesDir returns
        // null, the view model is never initialised and the first transcribe-state refresh is
        // skipped.
        context?.getExternalFilesDir(null)?.let {
            // Downloaded episode audio goes in a "music" subfolder under the same external files
            // directory that is passed as the base directory.
            val filePath = File(context?.getExternalFilesDir(null), "music")
            viewModel.init(projectId, it, filePath)
            updateTranscribeState()
        }

    }


    /**
     * Both handlers post to the main looper, so updateSeekBar and updateTranscribeState run on the
     * UI thread.
     */
    var mediaHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so the same Runnable reference can be both posted and removed from
     * mediaHandler.
     */
    private val progressRunner = Runnable { updateSeekBar() }

    private var transcribeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so repeated posts of the transcribe refresh can be cancelled with
     * the same reference.
     */
    private val transcribeStateRunner = Runnable { updateTranscribeState() }
}
