/*
 * Builds the podcast note editing screen as a Compose UI hosted in a fragment: the top level is
 * laid out right-to-left, and the outline drawer switches back to left-to-right. onCreateView
 * collects the view model's state flows and hands them to the scaffold, and the composables write
 * user edits back into the view model's mutable flows. One MediaPlayer is kept in the fragment and
 * is created once the episode download flag turns true; a main-looper handler then copies its
 * position into the view model every 500 ms. A second handler asks the view model for
 * transcription state every minute. onDestroyView cancels both loops and releases the player, and
 * the back button also releases the player before navigating home.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3.EditEditMode
import com.briribex.android.podsnote.screen.edit.podcast.PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreDialogFragment
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import com.briribex.android.podsnote.util.TimeUtil
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Top-level composable lambda used by TranscribeProcessingView: a processing icon, centered
 * vertically, followed by the processing message on a light background.
 */
val transcribeProcessingLabel = @Composable {
    Box(Modifier.background(Color(0xFFFCFBFC))) {
        Row(
            modifier = Modifier.padding(13.dp, 12.dp, 13.dp, 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_edit_podcast_note_transcribe_processing),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(9.dp))
            Text(
                text = stringResource(R.string.edit_note_transcribe_processing),
                fontSize = 12.sp,
                color = Color(0xFFFF795B),
                letterSpacing = 0.4.sp,
            )
        }
    }
}

/**
 * A null content description marks the pin icon as decorative, so accessibility services skip it.
 */
val notePinIcon = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_edit_note_pin),
        contentDescription = null,
    )
}

/**
 * UI state lives in PodcastEditViewModel3, while the MediaPlayer and the two polling handlers live
 * in this fragment and follow its view lifecycle.
 */
class PodcastEditFragment3 : Fragment() {



    /**
     * Koin creates the view model with projectId as its parameter, and projectId reads the
     * navigation args, so the first access must come after the fragment has its arguments.
     */
    val viewModel: PodcastEditViewModel3 by viewModel {
        parametersOf(projectId)
    }

    private val args: PodcastEditFragment3Args by navArgs()

    /**
     * Read from the navigation arguments once, on first access.
     */
    val projectId: Long by lazy { args.projectId }
    private val pinTime: Long by lazy { args.pinTime }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed with the view lifecycle, so it ends at onDestroyView rather
        // than when the fragment itself is destroyed.
        return ComposeView(requireContext()).apply {
            // Dispose the composition together with the fragment's view lifecycle
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            // collectAsState calls without an argument need StateFlows, which supply their current
            // value at once. The three calls given an initial value start from null or an empty
            // list until their flow emits. Each change recomposes the screen.
            setContent {
                val isProgressing = viewModel.isProgressing.collectAsState()
                val isEpisodeDownloadCompleteFlow =
                    viewModel.isEpisodeDownloadCompleteFlow.collectAsState()
                val episodeDownloadProgressFlow =
                    viewModel.episodeDownloadProgressFlow.collectAsState()
                val episodePlayerCurrentPositionFlow =
                    viewModel.episodePlayerCurrentPositionFlow.collectAsState()
                val episodePlayerDurationFlow =
                    viewModel.episodePlayerDurationFlow.collectAsState()
                val episodePlayerIsPlayingFlow =
                    viewModel.episodePlayerIsPlayingFlow.collectAsState()
                val transcribeProcessingCardList =
                    viewModel.transcribeProcessingCardListFlow.collectAsState()
                val transcribeSuccessCardList =
                    viewModel.transcribeSuccessCardListFlow.collectAsState()
                val episode = viewModel.episodeFlow.collectAsState(null)
                val editNoteMode = viewModel.editNoteMode.collectAsState()
                val editNote = viewModel.editNoteFlow.collectAsState(null)
                val cards = viewModel.allCardsFlow.collectAsState(emptyList())
                val editCardPinTime = viewModel.editCardPinTime.collectAsState()
                val editCardTitle = viewModel.editCardTitle.collectAsState()
                val editCardDescription = viewModel.editCardDescription.collectAsState()
                val mediaPlayerSpeed = viewModel.mediaPlayerSpeed.collectAsState()

                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                val coroutineScope = rememberCoroutineScope()

                // Everything below is laid out right-to-left; OutLineDrawerView provides
                // left-to-right again for its own content.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                ) {
                    // The scaffold builder returns a composable lambda that is invoked at once.
                    // Its arguments are positional, so their order must match its parameter list.
                    PodcastEditFragment3Scaffold(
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
                    )()
                }
            }
        }
    }

    /**
     * If getExternalFilesDir returns null, for example when external storage is unavailable,
     * neither init nor the transcription poll starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        context?.getExternalFilesDir(null)?.let {
            // filePath points to a "music" subfolder of the external files directory; the
            // directory and the subfolder are both handed to init.
            val filePath = File(context?.getExternalFilesDir(null), "music")
            viewModel.init(projectId, it, filePath)
            // Starts the once-a-minute transcription poll. It reschedules itself until
            // onDestroyView removes the callback.
            updateTranscribeState()
        }

    }

    /**
     * Both loops are stopped first, so neither runs after the view is gone. Nulling mediaPlayer
     * afterwards lets initMediaPlayer build a new player if the view is created again.
     */
    override fun onDestroyView() {
        transcribeHandler.removeCallbacks(transcribeStateRunner)
        mediaHandler.removeCallbacks(progressRunner)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }


    /**
     * Main-thread handler for the position loop. progressRunner calls updateSeekBar, which posts
     * progressRunner again, so each tick schedules exactly one next tick.
     */
    var mediaHandler: Handler = Handler(Looper.getMainLooper())
    private val progressRunner = Runnable { updateSeekBar() }

    /**
     * A separate handler for the transcription loop, so its callback can be removed on its own.
     */
    private var transcribeHandler: Handler = Handler(Looper.getMainLooper())
    private val transcribeStateRunner = Runnable { updateTranscribeState() }


    /**
     * Outline drawer: a header with a close icon and the title, followed by the list of
     * outline cards. Selecting a card also closes the drawer.
     */
    @Composable
    fun OutLineDrawerView(
        allCards: List<SingleNoteData.Data.Card>,
        onClickCloseDrawer: () -> Unit,
        onClickOutlineItem: (Int) -> Unit
    ) {
        // Force left-to-right layout
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 25.dp, top = 35.dp, end = 0.dp, bottom = 0.dp)
                            .clickable(
                                onClick = {
                                    onClickCloseDrawer.invoke()
                                }),
                        imageVector = Icons.Default.ArrowForward,
                        contentDescription = "Menu Btn"
                    )
                    Text(
                        stringResource(R.string.edit_note_outline),
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(start = 0.dp, top = 35.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp
                    )
                }
                // The value passed up is whatever OutlineCardView reports for the tapped card,
                // which is its timestamp. The caller is notified before the drawer closes.
                AllOutlineCardList(
                    allCards,
                    onClickOutlineItem = {
                        onClickOutlineItem.invoke(it)
                        onClickCloseDrawer.invoke()
                    }
                )
            }
        }

    }
    // Composable top bar for the note editor: a row with a back arrow, an outline icon,
    // a tag icon and a share icon. The outline icon runs the given runnable; the others
    // forward their taps to the fragment's click handlers.

    @Composable
    fun EditNoteTopBar(runnable: Runnable){
        Row(
            modifier = Modifier
                .background(color = Color(0xFFF6F6F6)),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Menu Btn",
                modifier = Modifier
                    .padding(start = 20.dp, top = 32.dp, end = 0.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickBackArrowButton)
            )
            // The weighted spacer pushes the three action images to the row's end side; which edge
            // that is depends on the current layout direction.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_outline_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = { runnable.run() }),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_manage_tag),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickEditNoteTag),
            )
            Image(
                painter = painterResource(id = R.drawable.ic_share_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 32.dp, end = 16.dp, bottom = 20.dp)
                    .clickable(onClick = ::onClickShareNote),
            )
        }
    }

    /**
     * Null until initMediaPlayer runs after the download completes, and null again after
     * onDestroyView or the back button releases it. Every use goes through ?., so taps made while
     * it is null do nothing.
     */
    var mediaPlayer: MediaPlayer? = null

    // Episode player section of the edit screen, wired to the media player.
    @Composable
    fun EpisodePlayerView(
        editMode: PodcastEditViewModel3.EditEditMode,
        episode: GetEpisodeDetailData?,
        editNote: SingleNoteData.Data?,
        progress: Int,
        isEpisodeDownloadComplete: Boolean,
        playerCurrentPosition: Long,
        playerDuration: Long,
        isPlaying: Boolean,
        playSpeed: Float,
    ) {
        Column(
            modifier = Modifier
                .background(ComposeColor(0xFFF6F6F6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without a podcast the player controls are not drawn, so the header row carries the
            // bottom padding itself.
            val modifier = if (viewModel.isPodcastEnable) {
                Modifier.padding(
                    start = 22.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
            } else {
                Modifier.padding(
                    start = 22.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 22.dp,
                )
            }

            /*
            預覽筆記時顯示封面與標題
             */
            if (editMode == PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE) {
                Row(
                    modifier = modifier
                        .height(72.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // 封面圖
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(size = 8.dp),
                        content = {
                            EpisodeThumbnail(editNote)()
                        },
                    )
                    // 標題 與 比重
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 15.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 標題
                        Text(
                            text = editNote?.title ?: "",
                            color = ComposeColor(0xFF002143),
                            fontSize = 14.sp,
                            letterSpacing = 0.5.sp,
                            maxLines = 2,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = episode?.data?.podcast?.title ?: "",
                            color = ComposeColor(0xFF002143),
                            fontSize = 12.sp,
                            letterSpacing = 0.5.sp,
                        )
                    }
                }
            }

            /*
             * Podcast 是否存在
             */

            if (viewModel.isPodcastEnable) {
                // initMediaPlayer runs on every recomposition of this branch but returns early
                // once a player exists. The slider below seeks the player directly while it is
                // dragged, and the new position comes back through the 500 ms loop. Its range
                // stays 0..0 until the prepared listener sets the duration.
                if (isEpisodeDownloadComplete) {
                    /*
                     * Media Player 初始化
                     */
                    initMediaPlayer(viewModel.episodeFilePath)

                    // 播放進度
                    Slider(
                        value = playerCurrentPosition.toFloat(),
                        onValueChange = {
                            mediaPlayer?.seekTo(it.toInt())
                        },
                        modifier = Modifier
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            )
                            .height(32.dp),
                        valueRange = 0f..(playerDuration.toFloat()),
                        colors = SliderDefaults.colors(
                            thumbColor = ComposeColor(0xFF002143),
                            activeTrackColor = ComposeColor(0xFF989BA3)
                        ),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 當前播放秒數
                        Text(
                            text = TimeUtil.formatTime(playerCurrentPosition),
                            color = ComposeColor(0xFF989BA3),
                            fontSize = 14.sp,
                            letterSpacing = 0.4.sp,
                        )
                        // The weighted spacer puts the elapsed time at the start and the total
                        // duration at the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = TimeUtil.formatTime(playerDuration),
                            color = ComposeColor(0xFF989BA3),
                            fontSize = 14.sp,
                            letterSpacing = 0.4.sp,
                        )
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 12.dp,
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Whole speeds are printed without decimals and other speeds as Float
                        // text: 1f shows "1x", 2f shows "2x", and 1.5f shows "1.5x".
                        val speed = if (playSpeed == 1f || playSpeed == 2f) {
                            "${playSpeed.toInt()}x"
                        } else {
                            "${playSpeed}x"
                        }
                        // Normal speed uses the dark text color; any other speed is highlighted in
                        // the accent color.
                        val speedColor = if (playSpeed == 1f) ComposeColor(0xFF002143) else ComposeColor(0xFFFF795B)
                        Text(
                            text = speed,
                            modifier = Modifier
                                .padding(
                                    start = 40.dp,
                                    top = 13.dp,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .clickable {
                                    // Opens the speed picker with the speed from this composition;
                                    // nothing opens while there is no player.
                                    onClickPlaySpeedChange(playSpeed)
                                },
                            color = speedColor,
                            fontSize = 16.sp,
                            letterSpacing = 0.4.sp,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 後退 10 秒
                        Image(
                            painter = painterResource(R.drawable.ic_podcast_back_sec_10),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    mediaPlayer?.run {
                                        // Moves back 10 000 ms, clamped at zero: from 4 000 ms the
                                        // target is -6 000, which is raised to 0.
                                        val newTime = (currentPosition - 10000).coerceAtLeast(0)
                                        mediaPlayer?.seekTo(newTime)
                                    }
                                },
                        )
                        // 播放或暫停
                        Image(
                            painter = if (isPlaying) painterResource(R.drawable.ic_podcast_pause) else painterResource(R.drawable.ic_podcast_play),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = 0.dp,
                                    end = 24.dp,
                                    bottom = 0.dp,
                                )
                                .clickable {
                                    // The toggle builder gets the playing state from this
                                    // composition and returns a lambda that is invoked immediately
                                    // on the tap.
                                    EpisodePlayToggleAction(isPlaying, this@PodcastEditFragment3)()
                                },
                        )
                        // 前進 30 秒
                        Image(
                            painter = painterResource(R.drawable.ic_podcast_forward_sec_30),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    mediaPlayer?.run {
                                        // Moves ahead 30 000 ms but not past the duration: from
                                        // 100 000 ms of 110 000 ms the target of 130 000 is
                                        // lowered to 110 000.
                                        val newTime =
                                            (currentPosition + 30000).coerceAtMost(mediaPlayer?.duration ?: 0)
                                        mediaPlayer?.seekTo(newTime)
                                    }
                                },
                        )
                    }
                } else {
                    // Shown while the download is incomplete, in place of all player controls.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 21.dp,
                                top = 0.dp,
                                end = 21.dp,
                                bottom = 0.dp,
                            )
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // progress is a 0–100 percentage, and dividing by 100 gives the 0..1
                        // fraction the indicator needs (45 becomes 0.45). Each new value is
                        // animated toward rather than jumped to.
                        val animatedProgress = animateFloatAsState(
                            targetValue = progress.toFloat() / 100,
                            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
                        ).value
                        Spacer(modifier = Modifier.height(32.dp))
                        LinearProgressIndicator(
                            progress = animatedProgress,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = ComposeColor(0xFF002143),
                            backgroundColor = ComposeColor(0xFFFFFFFF),
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Shows the raw percentage, such as "45%".
                            Text(
                                text = "$progress%",
                                color = ComposeColor(0xFF002143),
                                fontSize = 15.sp,
                                letterSpacing = 0.4.sp,
                            )
                            Text(
                                text = stringResource(R.string.edit_note_podcast_audio_downloading),
                                modifier = Modifier
                                    .padding(
                                        start = 108.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp,
                                    ),
                                color = ComposeColor(0xFF002143),
                                fontSize = 15.sp,
                                letterSpacing = 0.4.sp,
                            )
                        }
                        Spacer(modifier = Modifier.height(34.dp))
                    }
                }
            }
        }
    }

    @Composable
    fun CardListInfoView(
        editMode: EditEditMode,
        editNote: SingleNoteData.Data?,
        allCards: List<SingleNoteData.Data.Card>,
        editCardPinTime: Long,
        editNoteTitle: String,
        editNoteDescription: String,
        transcribeCardList: List<Long>,
        transcribeSuccessCardList: List<Long>
    ) {
        // Picks the body by mode: preview shows the name bar and the card list, edit shows the
        // single-card editor, and any other mode draws nothing here.
        when (editMode) {
            EditEditMode.PREVIEW_NOTE -> {
                EditNoteNameBar(editNote)
                // A card tap seeks the player to the Int the card reports; nothing happens before
                // a player exists.
                AllCardList(
                    allCards,
                    transcribeCardList,
                    transcribeSuccessCardList,
                    onClickCardItem = {
                        //player seek
                        mediaPlayer?.seekTo(it)
                    })
            }
            EditEditMode.EDIT_CARD -> {
                EditNoteView(
                    allCards,
                    editCardPinTime,
                    editNoteTitle,
                    editNoteDescription,
                    transcribeCardList,
                    transcribeSuccessCardList
                )
            }
            else -> {}
        }
    }



    @Composable
    fun EditNoteNameBar(editNoteData: SingleNoteData.Data?) {
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 25.dp, end = 0.dp, bottom = 0.dp)
        ) {
            // A missing note or a missing title shows as an empty string.
            val title = editNoteData?.title ?: ""

            // The title is capped at 281 dp wide, so the rename button after the weighted spacer
            // keeps its room.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .widthIn(min = 0.dp, max = 281.dp),
                text = title,
                color = Color(0xFF002143),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )

            Spacer(modifier = Modifier.weight(1f))

            Card(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 0.dp, top = 0.dp, end = 22.dp, bottom = 0.dp),
                shape = CircleShape,
                elevation = 5.dp
            ) {
                // EditNoteNameBarRenameAction builds the click handler from this fragment and the
                // current note data.
                Box(
                    modifier = Modifier.clickable(
                        onClick = EditNoteNameBarRenameAction(this@PodcastEditFragment3, editNoteData)
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_edit_note_name),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 13.dp, top = 13.dp, end = 13.dp, bottom = 13.dp)
                    )
                }
            }
        }
    }



    /**
     * 編輯卡片 UI
     * */
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun EditNoteView(allCards: List<SingleNoteData.Data.Card>, pinTime: Long, title: String, description: String, transcribeCardList: List<Long>, transcribeSuccessCardList: List<Long>) {
        val hint = stringResource(R.string.edit_note_description_hint)
        // Finds the edited card by the view model's editCardId; the result is null when no card
        // matches, and then no transcript view is drawn. In the transcript area, a non-blank body
        // wins over the processing state, and the processing state wins over the success state.
        val card = allCards.find { it.id == viewModel.editCardId.value }

        // The requester and scope let the description field scroll itself into view when it gains
        // focus.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()

        // The done icon in the top row saves the current title and description for editCardId
        // through updateCard, then switches the mode back to preview. Until then, edits exist only
        // in the view model's flows.
        Column(
            modifier = Modifier
                .background(Color(0xFFFDFFFF))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //頂部 bar
            Row(modifier = Modifier
                .padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                //還原頁面
                Image(painter = painterResource(id = R.drawable.ic_edit_note_done) ,
                    contentDescription = "" ,
                    modifier = Modifier
                        .clickable {
                            //更新到 notes
                            viewModel.updateCard(viewModel.editCardId.value, viewModel.editCardTitle.value, viewModel.editCardDescription.value)
                            //更新畫面
                            viewModel.editNoteMode.value = PodcastEditViewModel3.EditEditMode.PREVIEW_NOTE
                        })
                // The transcribe button that follows appears only for a podcast note whose card is
                // not marked transcribed and whose id is in neither the processing list nor the
                // success list.
                Spacer(modifier = Modifier.width(10.dp))

                //按鈕
                if (viewModel.isPodcastEnable && card?.isTranscribed != true &&
                    !transcribeCardList.contains(card?.id) && !transcribeSuccessCardList.contains(card?.id)) {
                    Image(painter = painterResource(id = R.drawable.ic_edit_podcast_note_transcribe) ,
                        contentDescription = "" ,
                        modifier = Modifier
                            .clickable {
                                // The card's pin time and the edited title go to the transcribe
                                // builder, and the lambda it returns is invoked on the tap.
                                ShowEditNoteTranscribe(pinTime, this@PodcastEditFragment3, title)()
                            })
                    Spacer(modifier = Modifier.width(10.dp))
                }

                //分隔線
                Divider(modifier = Modifier
                    .height(40.dp)
                    .width(1.dp), color = Color(0xFFE0E0E0))
                // The list button that follows appends a bullet: a blank description becomes " •
                // ", and any other text gets a newline plus " • ", so "a" becomes "a\n • ".
                Spacer(modifier = Modifier.width(10.dp))

                //列表按鈕
                Image(painter = painterResource(id = R.drawable.ic_edit_note_bulleted_list) ,
                    contentDescription = "" ,
                    modifier = Modifier
                        .clickable {
                            //在文字結尾插入列表符號
                            if ((viewModel.editCardDescription.value).isBlank()) viewModel.editCardDescription.value = " • "
                            else viewModel.editCardDescription.value = "${viewModel.editCardDescription.value}\n • "
                        })
            }

            //分隔線
            Divider (
                modifier = Modifier,
                color = Color(0xFFF7F7FA),
                thickness = 1.dp
            )

            //卡片
            Card(modifier = Modifier
                .padding(start = 16.dp, top = 17.dp, end = 17.dp, bottom = 0.dp)
                .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                elevation = 0.dp) {
                // EditNoteTitleField builds the title content from the pin time, the title and
                // this fragment, and the returned lambda is invoked inside the card.
                EditNoteTitleField(pinTime, title, this@PodcastEditFragment3)()
            }

            //文字編輯器 + 文字稿
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //文字稿
                if (card?.body?.isNotBlank() == true) TranscribeText(card.body)
                else if (transcribeCardList.contains(card?.id)) TranscribeProcessingView()
                else if (transcribeSuccessCardList.contains(card?.id)) TranscribeSuccessView()

                //文字編輯器
                val textStyle = androidx.compose.ui.text.TextStyle.Default.copy(fontSize = 16.sp)
                // White background with both indicator lines transparent, so the field shows no
                // underline whether or not it has focus.
                val focusColors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
                val keyboardModifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent {
                        // The scroll is triggered when the field itself or one of its children
                        // holds focus.
                        if (it.isFocused || it.hasFocus) {
                            // bringIntoView suspends, and a focus callback is not a coroutine, so
                            // the request is launched in the remembered scope.
                            coroutineScope.launch {
                                delay(0)
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                // Each keystroke is written straight into editCardDescription, and the shown text
                // comes back as the description parameter, so the view model holds the field's
                // value.
                TextField(
                    value = description,
                    readOnly = false,
                    textStyle = textStyle,
                    onValueChange = {
                        viewModel.editCardDescription.value = it
                    },
                    placeholder = { EditNotePlaceholder(hint).invoke() },
                    colors = focusColors,
                    modifier = keyboardModifier)
            }
        }
    }


    @Composable
    fun AllOutlineCardList(cards: List<SingleNoteData.Data.Card>, onClickOutlineItem: (Int) -> Unit) {

        // toList makes a new list, so the lazy column iterates its own copy rather than the
        // caller's list.
        val listItemCopy = cards.toList()

        LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 23.dp, top = 38.dp, end = 23.dp, bottom = 21.dp)) {
            // Only the card at index 0 gets the pin icon; every other card gets the no-pin icon.
            itemsIndexed(listItemCopy) { index, card ->
                OutlineCardView(card, index == 0, onClickOutlineItem)
            }
        }
    }

    @Composable
    fun OutlineCardView(card: SingleNoteData.Data.Card, isFirst: Boolean, onClickOutlineItem: (Int) -> Unit) {

        Column {
            // Tapping the row reports the card's timestamp converted to Int, and a missing
            // timestamp is sent as 0.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickOutlineItem((card.timestamp ?: 0L).toInt()) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                val painter = painterResource(if (isFirst)
                    R.drawable.ic_edit_note_outline_pin
                else
                    R.drawable.ic_edit_note_outline_no_pin)
                Image(painter = painter,
                        contentDescription = "Menu Btn",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Inside)

                // A missing timestamp is formatted as 0.
                Text(text = TimeUtil.formatTime(card.timestamp ?: 0L),
                        modifier = Modifier.padding(start = 30.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 16.sp,
                        letterSpacing = 0.4.sp)

                Text(text = card.title ?: "",
                        modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFF002143),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp,
                        maxLines = 1)
            }

            // A 1 dp wide, 40 dp tall divider indented 10 dp, drawn under each row as a vertical
            // connector.
            Divider(modifier = Modifier
                        .padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .height(40.dp)
                        .width(1.dp),
                    color = Color(0xFFD2D2D2))
        }
    }

    // Composable pieces that draw the card list, a single card, and the
    // transcribe status views.

        @Composable
        fun AllCardList(
            cards: List<SingleNoteData.Data.Card>,
            transcribeCardList: List<Long>,
            transcribeSuccessCardList: List<Long>,
            onClickCardItem: (index: Int) -> Unit
        ) {
            // Copies the cards into a new list before handing them to the lazy column, as
            // AllOutlineCardList does.
            val cardList = cards.toList()

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp)
            ) {
                // No key is given, so items are identified by their position in the list.
                items(cardList) { card ->
                    CardView(
                        card,
                        transcribeCardList,
                        transcribeSuccessCardList,
                        onClickCardItem
                    )
                }
            }
        }

        @Composable
        fun CardView(
            card: SingleNoteData.Data.Card,
            transcribeCardList: List<Long>,
            transcribeSuccessCardList: List<Long>,
            onClickCardItem: (index: Int) -> Unit
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 12.dp),
                shape = RoundedCornerShape(20.dp),
                elevation = 2.dp
            ) {
                // CardViewLambda returns the card's content as a lambda, which is invoked here
                // inside the Card.
                CardViewLambda(
                    onClickCardItem,
                    card,
                    this@PodcastEditFragment3,
                    transcribeCardList,
                    transcribeSuccessCardList
                )()
            }
        }

        @Composable
        fun TranscribeText(
            text: String
        ) {
            TranscribeTextContent(text)()
        }

        /**
         * Placeholder shown while a transcription is running.
         */
        @Composable
        fun TranscribeProcessingView() {
            // Reuses the shared top-level processing label.
            transcribeProcessingLabel()
        }

    // Card shown when transcription succeeds: an icon, a completion message and a
    // clickable "show" link.
    @Composable
    fun TranscribeSuccessView() {
        Card(
            modifier = Modifier.padding(start = 21.dp, end = 21.dp),
            shape = RoundedCornerShape(12.dp),
            elevation = 0.dp,
        ) {
            Box(modifier = Modifier
                .background(Color(0xFFFCFBFC))){
                Row(modifier = Modifier
                    .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_trancribe_success),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.width(9.dp))

                    Text(
                        text = stringResource(id = R.string.edit_note_podcast_transcription_complete),
                        color = Color(0xFF002143),
                        fontSize = 11.sp,
                        letterSpacing = 0.4.sp,
                        textAlign = TextAlign.Center
                    )

                    // The weighted spacer pushes the "show" link to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // The link's click handler comes from TranscribeSuccessRetryAction, built with
                    // this fragment.
                    Text(
                        text = stringResource(id = R.string.edit_note_podcast_transcription_show),
                        modifier = Modifier.clickable(onClick = TranscribeSuccessRetryAction(this@PodcastEditFragment3)),
                        color = Color(0xFFFF795B),
                        fontSize = 13.sp,
                        letterSpacing = 0.4.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyle(textDecoration = TextDecoration.Underline),
                    )
                }
            }
        }
    }


    @Composable
    fun CardMoreIcon(card: SingleNoteData.Data.Card) {
        // An open flag remembered for each card item. The icon click builds its handler from this
        // flag, and the same flag is handed to the popup content below.
        val expanded = remember { mutableStateOf(false) }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Image(
                painter = painterResource(id = R.drawable.ic_more),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
                    .clickable(onClick = CardMoreIconExpandOpen(expanded))
            )
            CardMoreIconPopupContent(expanded, this@PodcastEditFragment3, card)()
        }
    }

    @Composable
    fun MoreMenuItem(
        expandState: MutableState<Boolean>,
        card: SingleNoteData.Data.Card,
        menuTitle: Int
    ) {
        // Each menu item keeps its own interaction source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val label = MoreMenuItemLabel(menuTitle)
        // The click handler is built from the open flag, the menu title resource, this fragment
        // and the card.
        DropdownMenuItem(
            onClick = MoreMenuItemClickAction(expandState, menuTitle, this@PodcastEditFragment3, card),
            enabled = true,
            interactionSource = interactionSource
        ) {
            with(label) { invoke() }
        }
    }

    @Composable
    fun EditPodcastNoteFloatingActionButton(
        modifier: Modifier,
        editMode: EditEditMode
    ) {
        // The button appears only in preview mode. A tap creates a card stamped with the player's
        // current position in ms (0 when there is no player) and the default moment name. If audio
        // was playing, it then pauses the player and clears the playing flag, so the play icon
        // updates.
        if (editMode == PREVIEW_NOTE) {
            val backgroundColor = Color(0xFFFF795B)
            val contentColor = Color.White

            // 創建事件方法
            FloatingActionButton(
                onClick = {
                    val createdAt = mediaPlayer?.currentPosition?.toLong() ?: 0L
                    val newCardName = resources.getString(R.string.edit_note_moment)
                    viewModel.createCard(createdAt, newCardName)
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.pause()
                        viewModel.episodePlayerIsPlayingFlow.value = false
                    }
                },
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pin),
                    contentDescription = ""
                )
            }
        }
    }

    @Composable
    fun EditPodcastNoteProgressIndicator(
        isEpisodeDownloadComplete: Boolean,
        isProgressing: Boolean,
    ) {
        // The overlay stays while the download is unfinished or the view model reports work in
        // progress, and it disappears only when both are done.
        if (isEpisodeDownloadComplete && !isProgressing) return
        val interactionSource = remember { MutableInteractionSource() }
        // Consumes clicks so the content beneath the overlay can't be touched
        val modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF795B),
            )
        }
    }

    /**
     * Cards without an id are ignored. The dialog goes into the child fragment manager because
     * EditDeleteCardDialogFragment reaches this fragment's view model through
     * requireParentFragment.
     */
    fun onClickMoreMenuDeleteNote(noteLocalCard: SingleNoteData.Data.Card) {
        noteLocalCard.id?.let {
            EditDeleteCardDialogFragment(noteLocalCard.id).show(
                childFragmentManager,
                DELETE_CARD_DIALOG_FRAGMENT
            )
        }
    }

    /**
     * Stops and releases the player before navigating home, so audio does not go on after leaving.
     * The handler loops are stopped later by onDestroyView.
     */
    private fun onClickBackArrowButton() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        val action = PodcastEditFragment3Directions.actionPodcastEditFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    private fun onClickEditNoteTag() {
        // Shown in the child fragment manager under its own tag.
        EditNoteEditTagDialogFragment().show(
            childFragmentManager,
            EDIT_NOTE_EDIT_TAG_DIALOG_FRAGMENT,
        )
    }

    /**
     * Unlike the tag and rename dialogs, the share dialog is shown in the activity's fragment
     * manager; it receives the project id and the podcast note type.
     */
    private fun onClickShareNote() {
        YoutubeShareMoreDialogFragment(projectId, Note.NoteType.PODCAST)
            .show(
                requireActivity().supportFragmentManager,
                EDIT_NOTE_SHARE_DIALOG_FRAGMENT,
            )
    }

    /**
     * Does nothing while there is no player. The dialog receives the player itself, and the
     * listener only stores the chosen speed in mediaPlayerSpeed, which drives the speed label in
     * EpisodePlayerView.
     */
    private fun onClickPlaySpeedChange(currentSpeed: Float) {
        mediaPlayer?.also { mediaPlayer ->
            PodcastPlaySpeedDialogFragment(
                currentSpeed,
                mediaPlayer,
                object : PodcastPlaySpeedDialogFragment.PodcastPlayerEventListener {
                    override fun onSpeedChange(speed: Float) {
                        viewModel.mediaPlayerSpeed.value = speed
                    }
                }
            ).show(
                requireActivity().supportFragmentManager,
                PODCAST_PLAY_SPEED_DIALOG_FRAGMENT,
            )
        }
    }

    /**
     * Shown in the child fragment manager, with the current title passed in.
     */
    fun onClickRenameNote(projectTitle: String) {
        EditNoteRenameDialogFragment(projectTitle)
            .show(
                childFragmentManager,
                EDIT_NOTE_RENAME_DIALOG_FRAGMENT,
            )
    }

    /**
     * Returns at once if a player exists, so repeated calls during recomposition create one player
     * per view. prepareAsync prepares in the background; the prepared listener then publishes the
     * position and duration and starts the 500 ms loop. The player is stored in mediaPlayer right
     * away, before preparation has finished.
     */
    private fun initMediaPlayer(episodeAudioLocalPath: String) {
        if (mediaPlayer != null) return
        val player = MediaPlayer().apply {
            setDataSource(episodeAudioLocalPath)
            prepareAsync()
        }
        player.setOnPreparedListener { mp ->
            viewModel.episodePlayerCurrentPositionFlow.value = mp.currentPosition.toLong()
            viewModel.episodePlayerDurationFlow.value = mp.duration.toLong()
            updateSeekBar()
        }
        player.setOnCompletionListener {
        }
        mediaPlayer = player
    }

    /**
     * Each call publishes the current position and posts progressRunner to call back here after
     * 500 ms. The loop stops when mediaPlayer is null or when onDestroyView removes the callback.
     */
    fun updateSeekBar() {
        mediaPlayer?.also { player ->
            viewModel.episodePlayerCurrentPositionFlow.value = player.currentPosition.toLong()
            mediaHandler.postDelayed(progressRunner, 500)
        }
    }

    /**
     * Asks the view model to refresh the transcription state now, then schedules the next call
     * after 60 000 ms, which is one minute.
     */
    private fun updateTranscribeState() {
        viewModel.getTranscribeState()
        transcribeHandler.postDelayed(transcribeStateRunner, 60_000)
    }

    /**
     * Fragment tags for the dialogs this screen shows, used when they are added to a fragment
     * manager.
     */
    companion object {
        private const val DELETE_CARD_DIALOG_FRAGMENT = "deleteCardTag"
        private const val EDIT_NOTE_EDIT_TAG_DIALOG_FRAGMENT = "editNoteEditTagTag"
        private const val EDIT_NOTE_SHARE_DIALOG_FRAGMENT = "editNoteShareNoteTag"
        private const val EDIT_NOTE_RENAME_DIALOG_FRAGMENT = "editNoteRenameTag"
        private const val PODCAST_PLAY_SPEED_DIALOG_FRAGMENT = "podcastPlaySpeedTag"
    }
}
