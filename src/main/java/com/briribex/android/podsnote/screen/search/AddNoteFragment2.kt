/*
 * Builds a Compose screen inside a fragment where the user browses or searches podcasts and
 * YouTube, then opens a show, a channel or a video preview, or starts a note. The view model's
 * addNoteMode flow decides what is drawn: the top bar, the search bar and the content area under
 * them each branch on it. Taps change that flow, either through view model switch methods or by
 * writing it directly. Search text, paged results, recent watch logs and both search histories are
 * view model flows collected as Compose state, so writing any of them recomposes the screen.
 * Search histories are JSON arrays in shared preferences: they are loaded into the view model when
 * the view is created and written back through setSearchHistory. Note creation reports back
 * through one-shot LiveData events, which are acknowledged after the navigation they cause.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.screen.search.youtube.YoutubePreviewDialogFragment
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData
import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData
import com.briribex.android.podsnote.util.SpUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds no screen state of its own beyond the navigation arguments. Modes, lists and text all live
 * in AddNoteViewModel, so the composables below mostly read its flows and call its methods. The
 * internal functions further down turn taps into navigation, dialogs and preference writes.
 */
class AddNoteFragment2 : Fragment() {

    companion object {
        /**
         * Tag under which previewTrendingYoutube adds the preview dialog to this fragment's child
         * fragment manager, so the dialog can be looked up later by that name.
         */
        private const val YOUTUBE_PREVIEW_TAG = "youtubePreviewTag"
    }

    /**
     * Provided by Koin and scoped to this fragment. It is internal, so code in the same module
     * that is handed this fragment can read it; the search bar and top bar helpers are given
     * this@AddNoteFragment2.
     */
    internal val viewModel: AddNoteViewModel by viewModel()

    /**
     * Injected by Koin. It is used only for the two analytics events sent before opening a podcast
     * show and before opening a YouTube preview.
     */
    private val logger: InspodLogger by inject()

    // 創建用於跳轉與數據接收的Args物件
    private val args by navArgs<AddNoteFragment2Args>()

    /**
     * Evaluated on first access, which is the setAddNoteType call in onViewCreated. After that the
     * argument is read from this cached value rather than from the navigation arguments again.
     */
    private val noteType: String by lazy { args.addNoteType }

    // 以下為observe event的一次性事件處理
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 設定事件
        viewModel.setAddNoteType(noteType)
        // Requests the recent watch log. The screen shows recent items through
        // recentPodcastWatchLogFlow and recentYouTubeWatchLogFlow, which onCreateView collects, so
        // the rows fill in whenever those flows change.
        viewModel.getRecentWatchLog()
        // Runs on every view creation, so a recreated view starts from the histories last saved to
        // preferences. toMutableList hands the view model fresh lists rather than the reversed
        // views that the getters return.
        viewModel.setSearchHistoryFlow(
            podcastSearchHistoryList = getPodcastSearchHistory().toMutableList(),
            youtubeSearchHistoryList = getYouTubeSearchHistory().toMutableList()
        )

        // 監聽LiveData的事件
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            onEvent(event)
        }
    }

    /**
     * Returns a ComposeView whose content lambda is registered here. Because everything on screen
     * is read from view model flows, the calls made later in onViewCreated reach the UI through
     * recomposition rather than through any direct reference to the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached. onCreateView is only called while
        // attached, so this is the context the ComposeView is built with.
        val context = requireContext()

        val composeView = ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window. When navigation keeps this fragment on the back stack,
            // its composition ends with the view and a new one is built from the view model flows
            // when the view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // Any collected flow change recomposes this whole lambda. For example, typing "abc"
            // updates searchText, and the new text is then passed to all four search calls below.
            setContent {
                // Data
                val trendingPodcastNoteDataList =
                    viewModel.searchPopularPodcast().collectAsLazyPagingItems()

                // Trending videos are paged like the trending podcasts. They are drawn only in
                // YOUTUBE mode, under the channel row.
                val trendingVideosOnYouTubeDataList =
                    viewModel.searchYoutubePopularVideo().collectAsLazyPagingItems()

                // The delegate reads State, so each change to searchText recomposes the content.
                // That recomposition is how the search calls below receive the latest text.
                val searchText by viewModel.searchText.collectAsState()

                // Podcast show results for the current text. They are collected in every mode but
                // drawn only in SEARCH_PODCAST, in the horizontal row.
                val podcastSearchResultData = viewModel.searchPodcast(searchText).collectAsLazyPagingItems()

                // Episode results for the same text. They are drawn under the show row in
                // SEARCH_PODCAST, and tapping one creates a note.
                val episodeSearchResultData = viewModel.searchEpisode(searchText).collectAsLazyPagingItems()

                // Video results for the current text, drawn only in SEARCH_YOUTUBE. They use the
                // same item type and the same list composable as the trending videos.
                val youTubeSearchResultData = viewModel.searchYoutube(searchText)
                    .collectAsLazyPagingItems()
                // Channel results for the current text, drawn only in SEARCH_YOUTUBE, above the
                // video list.
                val youtubeChannelSearchResultData = viewModel.searchYoutubeChannel(searchText)
                    .collectAsLazyPagingItems()

                // Reading .value takes a plain snapshot for this composition. The State returned
                // by collectAsState still triggers recomposition when the flow emits a new list.
                val recentPodcastWatchLogData =
                    viewModel.recentPodcastWatchLogFlow.collectAsState().value
                // Drawn by ChannelYouMayLike in YOUTUBE mode. It has the same item type as the
                // podcast log, but its cards open YouTube channels instead of podcast shows.
                val recentYouTubeWatchLogData =
                    viewModel.recentYouTubeWatchLogFlow.collectAsState().value

                // This mode is read three times in one pass: for the top bar title and icon, for
                // the search bar content and for the content area. All three parts therefore agree
                // within a single composition.
                val addNoteMode =
                    viewModel.addNoteMode.collectAsState().value

                // Passed to the search bar, which writes it back into the flow when the user
                // enters podcast history mode and hands it to the history list.
                val podcastSearchHistory = viewModel.podcastSearchHistoryFlow.collectAsState().value

                // The YouTube counterpart of the podcast history. It is stored under its own
                // preference key and is handled separately at every step.
                val youtubeSearchHistory = viewModel.youtubeSearchHistoryFlow.collectAsState().value

                // The Box fills the screen and pins the column to the top start. The column does
                // not scroll, so each lazy list inside it scrolls on its own.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 標題 Top bar title
                        AddNoteTopBar(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            addNoteMode = addNoteMode
                        )

                        // The two history modes fall through to the empty branch of the mode
                        // switch below. In those modes only the top bar and this search bar are
                        // drawn, and the history list under the field takes the space.
                        AddNoteSearchBar(
                            text = searchText,
                            addNoteMode = addNoteMode,
                            podcastSearchHistory = podcastSearchHistory,
                            youtubeSearchHistory = youtubeSearchHistory
                        )

                        // 檢查 viewModel.addNoteMode 的值
                        when (addNoteMode) {
                            // Browse mode for podcasts: recently watched shows come first, then
                            // the paged trending podcasts. Both rows open the podcast show page
                            // when tapped.
                            AddNoteViewModel.AddNoteType.PODCAST -> {
                                // 相似頻道推薦
                                ShowsYouMayLike(recentWatchLogData = recentPodcastWatchLogData)

                                // 趨勢 Podcast Note
                                TrendingPodcast(popularPodcastListItems = trendingPodcastNoteDataList)
                            }

                            // Browse mode for YouTube: recently watched channels come first, then
                            // the trending videos list, whose heading comes from a string
                            // resource.
                            AddNoteViewModel.AddNoteType.YOUTUBE -> {
                                // 我可能喜歡的訂閱的頻道
                                ChannelYouMayLike(recentYouTubeWatchLogData)

                                // 搜尋結果
                                YouTubeSearchResult(
                                    title = stringResource(id = R.string.add_note_trending_videos_on_youtube),
                                    popularYouTubeListItems = trendingVideosOnYouTubeDataList
                                )
                            }
                            // Search results for podcasts. Tapping a show opens its page, while
                            // tapping an episode calls addPodcastNote instead of navigating.
                            AddNoteViewModel.AddNoteType.SEARCH_PODCAST -> {
                                PodcastSearchResult(podcastSearchData = podcastSearchResultData)
                                EpisodeSearchResult(podcastSearchData = episodeSearchResultData)
                            }
                            // Search results for YouTube: a channel row above a video list. Both
                            // lists are keyed by the same searchText that podcast search uses.
                            AddNoteViewModel.AddNoteType.SEARCH_YOUTUBE -> {
                                YouTubeChannelSearchResult(youtubeSearchChannelData = youtubeChannelSearchResultData)
                                YouTubeSearchResult(
                                    stringResource(id = R.string.add_note_search_youtube_videos),
                                    youTubeSearchResultData
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // The ComposeView is the fragment's whole view hierarchy. No XML layout is inflated.
        return composeView
    }

    /**
     * Handles one LiveData event. For the two note-finished events it navigates to the matching
     * editor with the event's projectId. Any other non-null event is only acknowledged.
     */
    private fun onEvent(event: AddNoteViewModel.Event?) {
        // A null value is ignored outright and is not passed to onEventConsumed.
        if (event == null) return
        when (event) {
            is AddNoteViewModel.Event.OnAddPodcastNoteFinish -> {
                // Opens the podcast editor for the project just created. This is reached after a
                // tap on an episode card calls addPodcastNote, once the view model posts
                // OnAddPodcastNoteFinish.
                switchToPodcastEdit(projectId = event.projectId)
            }

            is AddNoteViewModel.Event.OnAddYoutubeNoteFinish -> {
                // Same as the podcast case, but for YouTube. The editor receives the new projectId
                // and the first-add flag read in switchToYoutubeEdit.
                switchToYoutubeEdit(projectId = event.projectId)
            }

            else -> {}
        }

        // LiveData gives its latest value to each new observer, for example when the view is
        // recreated. Reporting consumption here, after any navigation, tells the view model this
        // event was handled.
        viewModel.onEventConsumed(event)
    }

    /**
     * The `when` for the title has no else and is used as a value, so it must cover every
     * AddNoteType. Adding a mode will not compile until it gets a title here. The navigation icon
     * slot switches source, confirms history or goes back, depending on the mode.
     */
    @Composable
    fun AddNoteTopBar(
        modifier: Modifier,
        addNoteMode: AddNoteViewModel.AddNoteType
    ) {
        // The focus manager can only be read inside composition, so it is captured here. The Done
        // handler and the navigation icon helper use this instance to clear focus, which closes
        // the keyboard.
        val focusManager: FocusManager =
            LocalFocusManager.current
        // 根據 addNoteMode 設定標題
        val titleString = when (addNoteMode) {
            // Both browse modes share the generic title. Each search mode shares its title with
            // the history mode of the same source; for example, SEARCH_YOUTUBE and
            // YOUTUBE_SEARCH_HISTORY both show add_note_search_on_youtube.
            AddNoteViewModel.AddNoteType.PODCAST, AddNoteViewModel.AddNoteType.YOUTUBE -> stringResource(
                id = R.string.add_note_title
            )
            AddNoteViewModel.AddNoteType.SEARCH_PODCAST, AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY -> stringResource(
                id = R.string.add_note_search_on_podcast
            )
            AddNoteViewModel.AddNoteType.SEARCH_YOUTUBE, AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY -> stringResource(
                id = R.string.add_note_search_on_youtube
            )
        }
        // Flat app bar with no elevation. Its background color matches the search bar card below,
        // so the two read as one block.
        TopAppBar(
            title = {
                Text(
                    text = titleString,
                    fontSize = 17.sp,
                    modifier = modifier
                )
                    },
            // 設定每個Modes下的 navigation icon 顯示
            navigationIcon = {
                when (addNoteMode) {
                    // In podcast browsing, the icon shows the other source, and tapping it calls
                    // switchToYouTubeMode. Color.Unspecified keeps the vector's own colors instead
                    // of tinting it with contentColor.
                    AddNoteViewModel.AddNoteType.PODCAST -> {
                        IconButton(
                            onClick = {
                                viewModel.switchToYouTubeMode()
                            },
                            enabled = true,
                            modifier = Modifier
                                .size(23.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_youtube_icon),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    }
                    // The mirror of the podcast case: in YouTube browsing, the podcast icon calls
                    // switchToPodcastMode.
                    AddNoteViewModel.AddNoteType.YOUTUBE -> {
                        IconButton(
                            onClick = {
                                viewModel.switchToPodcastMode()
                            },
                            enabled = true,
                            modifier = Modifier
                                .size(23.dp)
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_podcast_icon),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    }
                    // Done calls switchToPodcastMode in either history mode and then clears focus,
                    // so the history list closes and the keyboard is dismissed in the same tap.
                    AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY, AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY -> {

                        TextButton(
                            onClick = {
                                viewModel.switchToPodcastMode()
                                focusManager.clearFocus()
                            },
                            modifier = Modifier
                        ) {
                            Text(
                                text = stringResource(id = R.string.done),
                                fontWeight = FontWeight.W400,
                                fontSize = 17.sp,
                            )
                        }
                    }
                    // Search result modes go back to browsing (the view model clears the text).
                    AddNoteViewModel.AddNoteType.SEARCH_PODCAST, AddNoteViewModel.AddNoteType.SEARCH_YOUTUBE -> {
                        AddNoteTopBarNavigationIcon(addNoteMode, this@AddNoteFragment2, focusManager)
                    }
                    else -> {}
                }
            },
            backgroundColor = Color(0xfff4f4f4),
            contentColor = Color(0xff002143),
            elevation = 0.dp,
        )
    }

    /**
     * The card with rounded bottom corners holds a different control in each mode. Browse modes
     * show a tappable row that enters history mode. History modes show the search field with its
     * history, and search modes show a TextField bound to searchText.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun AddNoteSearchBar(
        text: String,
        addNoteMode: AddNoteViewModel.AddNoteType,
        podcastSearchHistory: List<String>,
        youtubeSearchHistory: List<String>,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            backgroundColor = Color(0xfff4f4f4),
            elevation = 0.dp,

        ) {
            // Fades between the old and the new content whenever addNoteMode changes. During the
            // fade both contents are composed, and each receives its own mode as targetState.
            AnimatedContent(
                targetState = addNoteMode,
                transitionSpec = { fadeIn() with fadeOut() },
            ) { targetState ->
                when(targetState) {
                    AddNoteViewModel.AddNoteType.PODCAST -> {
                        // The tap writes addNoteMode directly, not through a switch method, and
                        // then stores this composition's history list in the flow. Both writes
                        // happen in one click handler, so the next composition sees both the new
                        // mode and the list together.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable {
                                    // 設置 addNoteMode 為 PODCAST_SEARCH_HISTORY
                                    viewModel.addNoteMode.value = AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY
                                    viewModel.podcastSearchHistoryFlow.value = podcastSearchHistory // 設置為搜尋需要 進入搜尋模式前先將最新的一組搜索紀錄丟到 flow 存起來 離開時取得 List<String> 最新資料
                                    setSearchHistory(addNoteMode)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 42dp circular badge with a three-stop vertical gradient behind the
                            // podcast icon. The clip and the background shape are both
                            // CircleShape, so the gradient stays inside the circle.
                            Box(
                                modifier = Modifier
                                    .size(42.dp)
                                    .clip(CircleShape)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            colors = listOf(
                                                Color(0xff208894),
                                                Color(0xff147b8c),
                                                Color(0xff076d82),

                                                )
                                        ),
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.searchbar_podcast_icon),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                            }

                            // The label reuses the podcast search title string, so the row reads
                            // the same as the top bar does in podcast search mode.
                            Text(
                                text = stringResource(id = R.string.add_note_search_on_podcast),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp),
                                fontWeight = FontWeight.W500,
                                color = Color.Unspecified,


                            )
                        }
                    }
                    AddNoteViewModel.AddNoteType.YOUTUBE -> {

                        // The YouTube counterpart of the podcast row. Tapping it enters
                        // YOUTUBE_SEARCH_HISTORY and stores the YouTube history in its own flow.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 16.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable {
                                    // 設置 addNoteMode 為 YOUTUBE_SEARCH_HISTORY
                                    viewModel.addNoteMode.value = AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY
                                    viewModel.youtubeSearchHistoryFlow.value = youtubeSearchHistory // 設置為搜尋需要 進入搜尋模式前先將最新的一組搜索紀錄丟到 flow 存起來 離開時取得 List<String> 最新資料
                                    setSearchHistory(addNoteMode)
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same badge as the podcast row, with a different three-stop gradient
                            // behind the YouTube icon.
                            Box(
                                modifier = Modifier
                                    .size(42.dp)
                                    .clip(CircleShape)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            colors = listOf(
                                                Color(0xffcf4a39),
                                                Color(0xffca3232),
                                                Color(0xffc2001c),

                                                )
                                        ),
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.searchbar_youtube_icon),
                                    contentDescription = null,
                                    tint = Color.Unspecified

                                )
                            }

                            Text(
                                text = stringResource(id = R.string.add_note_search_on_youtube),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp),
                                fontWeight = FontWeight.W500,
                                color = Color.Unspecified,


                            )
                        }
                    }
                    // targetState is passed rather than addNoteMode, so content that is fading out
                    // during the transition keeps drawing the history of the mode it was composed
                    // for.
                    AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY,
                    AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY -> {
                        // The search field (Done searches and keeps the keyword) with the last
                        // searches of this mode under it: a tap fills the field, each entry and
                        // "Clear All" remove from the history.
                        AddNoteSearchBarLambda(
                            targetState,
                            this@AddNoteFragment2,
                            0,
                            text,
                            podcastSearchHistory,
                            youtubeSearchHistory
                        )()
                    }
                    AddNoteViewModel.AddNoteType.SEARCH_PODCAST -> {

                        // Each keystroke goes to setSearchText. The new searchText then recomposes
                        // the screen, and searchPodcast and searchEpisode receive the new text.
                        // singleLine keeps Enter from adding a line break.
                        TextField(
                            value = text,
                            onValueChange = {
                                viewModel.setSearchText(it)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            placeholder = {
                                Text(text = stringResource(id = R.string.add_note_search_on_podcast))
                            },
                            leadingIcon = {
                                IconButton(onClick = {
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Search,
                                        contentDescription = "Search Icon"
                                    )
                                }
                            },
                            trailingIcon = {
                                IconButton(onClick = {

                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = "Mic Icon",
                                    )
                                }
                            },
                            singleLine = true,
                            textStyle = TextStyle(fontSize = 16.sp),
                            shape = RoundedCornerShape(16.dp),
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = MaterialTheme.colors.surface, // 調整搜尋欄位背景為白色
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                cursorColor = MaterialTheme.colors.primary,
                                errorLabelColor = Color.Transparent,
                                focusedLabelColor = Color.Transparent,
                                leadingIconColor = MaterialTheme.colors.onSurface,
                                trailingIconColor = MaterialTheme.colors.onSurface,
                            )

                        )
                    }
                    AddNoteViewModel.AddNoteType.SEARCH_YOUTUBE -> {

                        // Shares the single searchText flow with podcast search, so text typed in
                        // one source is still there when the other source's search is shown. Only
                        // the placeholder differs.
                        TextField(
                            value = text,
                            onValueChange = {
                                viewModel.setSearchText(it)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            placeholder = {
                                Text(text = stringResource(id = R.string.add_note_search_on_youtube))
                            },
                            leadingIcon = {
                                IconButton(onClick = {
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Search,
                                        contentDescription = "Search Icon"
                                    )
                                }
                            },
                            trailingIcon = {
                                IconButton(onClick = {

                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Close,
                                        contentDescription = "Mic Icon",
                                    )
                                }
                            },
                            singleLine = true,
                            textStyle = TextStyle(fontSize = 16.sp),
                            shape = RoundedCornerShape(16.dp),
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = MaterialTheme.colors.surface, // 調整搜尋欄位背景為白色
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                cursorColor = MaterialTheme.colors.primary,
                                errorLabelColor = Color.Transparent,
                                focusedLabelColor = Color.Transparent,
                                leadingIconColor = MaterialTheme.colors.onSurface,
                                trailingIconColor = MaterialTheme.colors.onSurface,
                            )

                        )
                    }
                    else -> {

                    }
                }

            }
        }
    }

    // 創建自定義的切換按鈕
    @Composable
    fun AddPodcastNoteBtn(addNoteMode: AddNoteViewModel.AddNoteType) {

        // The two branches differ only in the label color: the accent color while podcast browsing
        // is the mode, and the default color in every other mode. A tap calls switchToPodcastMode
        // either way.
        when (addNoteMode) {
            AddNoteViewModel.AddNoteType.PODCAST -> {
                Card(
                    modifier = Modifier
                        .clickable {
                            viewModel.switchToPodcastMode()
                        },
                    shape = RoundedCornerShape(13.dp),
                    elevation = 5.dp
                ) {
                    Text(
                        text = stringResource(id = R.string.podcast_note),
                        modifier = Modifier
                            .padding(vertical = 5.dp, horizontal = 11.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        color = Color(0xffeebc1d)
                    )
                }
            }
            else -> {
                Card(
                    modifier = Modifier
                        .clickable {
                            viewModel.switchToPodcastMode()
                        },
                    shape = RoundedCornerShape(13.dp),
                    elevation = 5.dp
                ) {
                    Text(
                        text = stringResource(id = R.string.podcast_note),
                        modifier = Modifier
                            .padding(vertical = 5.dp, horizontal = 11.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        color = Color.Unspecified
                    )
                }
            }
        }
    }

    // 創建自定義切換按鈕
    @Composable
    fun AddYouTubeNoteBtn(addNoteMode: AddNoteViewModel.AddNoteType) {

        // Same pattern for YouTube: the accent label shows while YOUTUBE is the mode, and every
        // tap calls switchToYouTubeMode.
        when (addNoteMode) {
            AddNoteViewModel.AddNoteType.YOUTUBE -> {
                Card(
                    modifier = Modifier
                        .clickable {
                            viewModel.switchToYouTubeMode()
                        },
                    shape = RoundedCornerShape(13.dp),
                    elevation = 5.dp
                ) {
                    Text(
                        text = stringResource(id = R.string.youtube_note),
                        modifier = Modifier
                            .padding(vertical = 5.dp, horizontal = 11.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        color = Color(0xffeebc1d)
                    )
                }
            }
            else -> {
                Card(
                    modifier = Modifier
                        .clickable {
                            viewModel.switchToYouTubeMode()
                        },
                    shape = RoundedCornerShape(13.dp),
                    elevation = 5.dp
                ) {
                    Text(
                        text = stringResource(id = R.string.youtube_note),
                        modifier = Modifier
                            .padding(vertical = 5.dp, horizontal = 11.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        color = Color.Unspecified
                    )
                }
            }
        }
    }

    // Copyright mark
    @Composable
    fun LicenseImage(modifier: Modifier, addNoteMode: AddNoteViewModel.AddNoteType) {
        // Picks an attribution image for the two browse modes. In any other mode, `return` leaves
        // the composable before Image is reached, so nothing is drawn.
        val painter = when (addNoteMode) {
            AddNoteViewModel.AddNoteType.PODCAST -> painterResource(R.drawable.ic_listen_notes_logo)
            AddNoteViewModel.AddNoteType.YOUTUBE -> painterResource(id = R.drawable.ic_developed_with_youtube)
            else -> return
        }
        Image(
            painter = painter,
            contentDescription = "Contact profile picture",
            modifier = modifier
                .padding(bottom = 18.dp)
                .height(20.dp)
                .width(140.dp),
        )
    }

    @Composable
    fun PodcastSearchResult(podcastSearchData: LazyPagingItems<SearchPodcastsListData.Data.Podcast>) {
        // Section heading. Its padding, color and size are repeated by every section composable in
        // this class, so the sections line up under each other.
        Text(
            text = stringResource(id = R.string.add_note_search_podcast_shows),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        // Reading podcastSearchData[index] tells Paging which item is on screen. This is what
        // triggers loading the next page as the row nears its end. Null entries are items not yet
        // loaded, and they are skipped.
        LazyRow(
            Modifier
                .padding(start = 34.dp, end = 34.dp)
        ) {
            items(count = podcastSearchData.itemCount) { index ->
                podcastSearchData[index]?.let { item ->
                    ShowPodcastResult(
                        data = item
                    )
                }
            }
            // Adds a trailing item based on the append state: a spinner while the next page loads,
            // or red "Oops" if it failed. A NotLoading state adds nothing; the else branch value
            // is discarded.
            when (podcastSearchData.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.height(42.dp),
                            color = Color(0xffbfbfbf),
                            trackColor = Color(0xfff0f0f0),
                        )
                    }
                }
                is LoadState.Error -> {
                    item {
                        Text(text = "Oops", color = Color.Red)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    @Composable
    fun EpisodeSearchResult(podcastSearchData: LazyPagingItems<SearchEpisodesListData.Data.Episodes>) {
        // Heading for the episode list. Unlike the shows row, this section adds a 12dp spacer
        // before its list.
        Text(
            text = stringResource(id = R.string.add_note_search_podcast_episodes),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

        // A vertical list of full-width episode cards. It sits inside a non-scrolling Column,
        // under the shows row, and scrolls by itself.
        LazyColumn(
            modifier = Modifier
                .padding(start = 34.dp, end = 34.dp)
        ) {
            items(count = podcastSearchData.itemCount) { index ->
                podcastSearchData[index]?.let { item ->
                    ShowEpisodeResult(
                        data = item
                    )
                }
            }
            when (podcastSearchData.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.height(42.dp),
                            color = Color(0xffbfbfbf),
                            trackColor = Color(0xfff0f0f0),
                        )
                    }
                }
                is LoadState.Error -> {
                    item {
                        Text(text = "Oops", color = Color.Red)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    @Composable
    fun YouTubeChannelSearchResult(youtubeSearchChannelData: LazyPagingItems<GetYouTubeChannelListData.Data.Channel>) {
        // Heading for channel search results, which are laid out in a horizontal row like the
        // podcast shows.
        Text(
            text = stringResource(id = R.string.add_note_search_youtube_channels),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        LazyRow(
            Modifier
                .padding(start = 34.dp, end = 34.dp)
        ) {
            // The inner call picks the YouTubeChannelSearchResult overload that takes a single
            // Channel, because the item type differs from this function's LazyPagingItems
            // parameter.
            items(count = youtubeSearchChannelData.itemCount) { index ->
                youtubeSearchChannelData[index]?.let { item ->
                    YouTubeChannelSearchResult(
                        data = item
                    )
                }
            }
            when (youtubeSearchChannelData.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.height(42.dp),
                            color = Color(0xffbfbfbf),
                            trackColor = Color(0xfff0f0f0),
                        )
                    }
                }
                is LoadState.Error -> {
                    item {
                        Text(text = "Oops", color = Color.Red)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    @Composable
    fun ShowsYouMayLike(recentWatchLogData: List<GetRecentWatchLogData.Data>) {
        // This section is a plain list, not paged, so it has no load-state item. An empty log
        // leaves just the heading.
        Text(
            text = stringResource(id = R.string.add_note_search_shows_you_may_like),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        // Each card is built by ShowPodcastRecentWatchLogCard, and tapping it opens the podcast
        // show page.
        LazyRow(
            Modifier
                .padding(start = 34.dp, end = 34.dp),
        ) {
            items(recentWatchLogData) { data ->
                data?.let {
                    ShowPodcastRecentWatchLogCard(data)
                }
            }
        }
    }

    @Composable
    fun TrendingPodcast(popularPodcastListItems: LazyPagingItems<GetBestPodcastListData.Data.Podcast>) {
        // Trending podcasts are paged. Their items use the ShowPodcastResult overload that takes
        // GetBestPodcastListData.Data.Podcast.
        Text(
            text = stringResource(id = R.string.add_note_trending_podcast),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        LazyRow(
            Modifier
                .padding(start = 34.dp, end = 34.dp)
        ) {
            items(count = popularPodcastListItems.itemCount) { index ->
                popularPodcastListItems[index]?.let { item ->
                    ShowPodcastResult(
                        data = item
                    )
                }
            }
            // Same trailing load-state item as the search lists, driven by the trending pager's
            // append state.
            when (popularPodcastListItems.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.height(42.dp),
                            color = Color(0xffbfbfbf),
                            trackColor = Color(0xfff0f0f0),
                        )
                    }
                }
                is LoadState.Error -> {
                    item {
                        Text(text = "Oops", color = Color.Red)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    @Composable
    fun ChannelYouMayLike(recentWatchLogData: List<GetRecentWatchLogData.Data>) {
        // Takes the same watch-log type as ShowsYouMayLike. Its cards call switchToYoutubeChannel
        // instead of the podcast show navigation.
        Text(
            text = stringResource(id = R.string.add_note_search_channel_you_may_like),
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        LazyRow(
            Modifier
                .padding(start = 34.dp, end = 34.dp),
        ) {
            items(recentWatchLogData) { data ->
                data?.let {
                    ShowYouTubeRecentWatchLogCard(data)
                }
            }
        }
    }

    @Composable
    fun YouTubeSearchResult(
        title: String,
        popularYouTubeListItems: LazyPagingItems<GetBestYouTubeVideoListData.Data.Video>
    ) {
        // The title comes from the caller, because this list shows both trending videos and
        // searched videos.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 34.dp, top = 24.dp),
            color = Color(0xff002143),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp
        )

        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

        // A full-width vertical list of video cards. Indexing the paged items here triggers
        // loading further pages, as in the rows above.
        LazyColumn(
            modifier = Modifier
                .padding(start = 34.dp, end = 34.dp)
                .fillMaxWidth()
        ) {
            items(count = popularYouTubeListItems.itemCount) { index ->
                popularYouTubeListItems[index]?.let { item ->
                    ShowYouTubeResult(
                        data = item
                    )
                }
            }
            // A spinner or a red error text is added after the last video while the next page is
            // loading or has failed.
            when (popularYouTubeListItems.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.height(42.dp),
                            color = Color(0xffbfbfbf),
                            trackColor = Color(0xfff0f0f0),
                        )
                    }
                }
                is LoadState.Error -> {
                    item {
                        Text(text = "Oops", color = Color.Red)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Trending podcast card: a 120dp square on a grey background with the title below it. Tapping
     * it opens the show page, and a null id, title or thumbnail becomes "". Every caller passes an
     * empty description.
     */
    @Composable
    fun ShowPodcastResult(data: GetBestPodcastListData.Data.Podcast) {
        // Podcast Note 卡片顯示
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 12.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        switchToPodcastShow(
                            channelId = data.id ?: "",
                            channelTitle = data.title ?: "",
                            thumbnailUrl = data.thumbnail ?: "",
                            channelDescription = "",
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
                // Card 的內容
                Column(
                    modifier = Modifier
                        .size(width = 120.dp, 120.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xffd9d9d9))
                ) {
                    // A null thumbnail becomes "" and shows the bundled default avatar. Any other
                    // URL goes to Coil's async painter, which is remembered for that URL across
                    // recompositions.
                    val imageUrl = data.thumbnail ?: ""
                    val painter = if (imageUrl.isEmpty()) {
                        painterResource(R.drawable.ic_avatar_default)
                    } else {
                        rememberAsyncImagePainter(imageUrl)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "Podcast Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            // The title is capped at 120dp wide and one line, so it never gets wider than the card
            // above it.
            Text(
                text = data.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 120.dp),
                color = Color(0xff002143),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1
            )
        }


    }

    /**
     * An overload with the same layout and tap behaviour for podcast search results. Kotlin picks
     * it by the item type passed in.
     */
    @Composable
    fun ShowPodcastResult(data: SearchPodcastsListData.Data.Podcast) {
        // Podcast Note 卡片顯示
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 12.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        switchToPodcastShow(
                            channelId = data.id ?: "",
                            channelTitle = data.title ?: "",
                            thumbnailUrl = data.thumbnail ?: "",
                            channelDescription = "",
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
                // Card 的內容
                Column(
                    modifier = Modifier
                        .size(width = 120.dp, 120.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xffd9d9d9))
                ) {
                    val imageUrl = data.thumbnail ?: ""
                    val painter = if (imageUrl.isEmpty()) {
                        painterResource(R.drawable.ic_avatar_default)
                    } else {
                        rememberAsyncImagePainter(imageUrl)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "Podcast Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            Text(
                text = data.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 120.dp),
                color = Color(0xff002143),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1
            )
        }


    }

    /**
     * Episode card: a circular 110dp cover beside a title of up to three lines and a publisher of
     * up to two. Tapping it calls addPodcastNote rather than navigating; its fields go through as
     * given, with null replaced by "".
     */
    @Composable
    fun ShowEpisodeResult(data: SearchEpisodesListData.Data.Episodes) {
        // Podcast Note 卡片顯示
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The click handler is the only entry point to note creation on this screen. Its
            // result comes back later as an event handled by onEvent.
            Card(
                modifier = Modifier
                    .clickable{ viewModel.addPodcastNote(data.id ?: "", data.title ?: "", data.publisher ?: "", data.thumbnail ?: "") }
                    .fillMaxWidth(),
                elevation = 2.dp,
                shape = RoundedCornerShape(16.dp)
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .size(110.dp)
                            .clip(CircleShape)
                            .background(Color(0xffd9d9d9))// 设置Podcast Cover图的圆形遮罩
                    ) {
                        val imageUrl = data.thumbnail
                        // isNullOrEmpty has the same effect as the `?: ""` and isEmpty checks in
                        // the other cards: null and "" both show the default avatar.
                        val painter = if (imageUrl.isNullOrEmpty()) {
                            // 空或空字串，顯示替代圖片
                            painterResource(R.drawable.ic_avatar_default)
                        } else {
                            // 不為空，顯示從 imageUrl 加載的圖片
                            rememberAsyncImagePainter(imageUrl)
                        }
                        Image(
                            painter = painter,
                            contentDescription = "Podcast Image",
                            contentScale = ContentScale.Crop
                        )
                    }

                    Column(
                        modifier = Modifier
                            .padding(end = 28.dp)
                    ) {
                        Text(
                            text = data.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xff01262c),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            softWrap = true,
                            maxLines = 3
                        )

                        Text(
                            text = data.publisher ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xff01262c),
                            fontSize = 12.sp,
                            letterSpacing = 0.5.sp,
                            softWrap = true,
                            maxLines = 2
                        )
                    }
                }

            }
        }


    }

    /**
     * Video card: a 160 by 90dp thumbnail beside the title and channel name. Tapping it opens a
     * preview dialog instead of a new screen.
     */
    @Composable
    fun ShowYouTubeResult(data: GetBestYouTubeVideoListData.Data.Video) {
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 16.dp)
                .fillMaxWidth(),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        // Trending videos and searched videos both reach previewTrendingYoutube.
                        // Null fields are replaced by "" before the dialog is created.
                        previewTrendingYoutube(
                            videoId = data.id ?: "",
                            title = data.title ?: "",
                            author = data.channelTitle ?: "",
                            thumbnail = data.thumbnail ?: ""
                        )
                    },
                elevation = 2.dp,
                shape = RoundedCornerShape(16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The 160 by 90 box has a 16:9 shape. Crop fills it even when the thumbnail's
                    // proportions differ, cutting off whatever overflows.
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .height(90.dp)
                            .width(160.dp)
                            .clip(RoundedCornerShape(16.dp))
                    ) {
                        val imageUrl = data.thumbnail ?: ""
                        val painter = if (imageUrl.isEmpty()) {
                            // 空或空字串，顯示替代圖片
                            painterResource(R.drawable.ic_avatar_default)
                        } else {
                            // 不為空，顯示從 imageUrl 加載的圖片
                            rememberAsyncImagePainter(imageUrl)
                        }
                        Image(
                            painter = painter,
                            contentDescription = "YouTube Image",
                            contentScale = ContentScale.Crop
                        )
                    }

                    Column(
                        modifier = Modifier
                            .padding(end = 28.dp)
                    ) {
                        Text(
                            text = data.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xff01262c),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            softWrap = true,
                            maxLines = 3
                        )

                        Text(
                            text = data.channelTitle ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xff01262c),
                            fontSize = 12.sp,
                            letterSpacing = 0.5.sp,
                            softWrap = true,
                            maxLines = 2
                        )
                    }

                }
            }
        }


    }

    /**
     * A recently watched podcast is drawn like the trending card. Tapping it opens the show page
     * with this log entry's id, title and thumbnail.
     */
    @Composable
    fun ShowPodcastRecentWatchLogCard(data: GetRecentWatchLogData.Data) {
        // Podcast Note 卡片顯示
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 12.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        switchToPodcastShow(
                            channelId = data.id ?: "",
                            channelTitle = data.title ?: "",
                            thumbnailUrl = data.thumbnail ?: "",
                            channelDescription = "",
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
               // Card 的內容
                Column(
                    modifier = Modifier
                        .size(width = 120.dp, 120.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xffd9d9d9))
                ) {
                    val imageUrl = data.thumbnail ?: ""
                    val painter = if (imageUrl.isEmpty()) {
                        painterResource(R.drawable.ic_avatar_default)
                    } else {
                        rememberAsyncImagePainter(imageUrl)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "Podcast Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            Text(
                text = data.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 120.dp),
                color = Color(0xff002143),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1
            )
        }


    }

    /**
     * A recently watched YouTube channel uses the same 120dp card. Tapping it goes to
     * switchToYoutubeChannel, which sends no analytics event.
     */
    @Composable
    fun ShowYouTubeRecentWatchLogCard(data: GetRecentWatchLogData.Data) {
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 12.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        switchToYoutubeChannel(
                            channelId = data.id ?: "",
                            channelTitle = data.title ?: "",
                            thumbnailUrl = data.thumbnail ?: "",
                            channelDescription = "",
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
                // Card 的內容
                Column(
                    modifier = Modifier
                        .size(width = 120.dp, 120.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xffd9d9d9))
                ) {
                    val imageUrl = data.thumbnail ?: ""
                    val painter = if (imageUrl.isEmpty()) {
                        painterResource(R.drawable.ic_avatar_default)
                    } else {
                        rememberAsyncImagePainter(imageUrl)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "YouTube Avatar Image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            Text(
                text = data.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 120.dp),
                color = Color(0xff002143),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1
            )
        }


    }

    /**
     * Channel card: 100dp wide by 120dp tall, with no grey background. Fit scales the whole avatar
     * inside the box, where the other cards crop.
     */
    @Composable
    fun YouTubeChannelSearchResult(data: GetYouTubeChannelListData.Data.Channel) {
        Column(
            modifier = Modifier
                .padding(start = 0.dp, end = 12.dp, top = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier
                    .clickable {
                        switchToYoutubeChannel(
                            channelId = data.id ?: "",
                            channelTitle = data.title ?: "",
                            thumbnailUrl = data.thumbnail ?: "",
                            channelDescription = "",
                        )
                    },
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {
                // YouTube Channel 的內容
                Column(
                    modifier = Modifier
                        .size(width = 100.dp, 120.dp)
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    val imageUrl = data.thumbnail ?: ""
                    val painter = if (imageUrl.isEmpty()) {
                        painterResource(R.drawable.ic_avatar_default)
                    } else {
                        rememberAsyncImagePainter(imageUrl)
                    }
                    Image(
                        painter = painter,
                        contentDescription = "YouTube Channel Avatar Image",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            Text(
                text = data.title ?: "",
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 120.dp),
                color = Color(0xff002143),
                fontSize = 12.sp,
                letterSpacing = 0.5.sp,
                maxLines = 1
            )
        }


    }

    // 以下為跳轉頁面
    internal fun switchToPodcastShow(channelId: String, channelTitle: String, thumbnailUrl: String, channelDescription: String) {
        // Sends an event of the search type with a fixed parameter, then navigates. Trending,
        // search result and recent watch cards all come through here, so they all send this same
        // event.
        val bundle = Bundle().apply {
            putString(
                requireContext().getString(R.string.ep_Podcast_Search),
                requireContext().getString(R.string.epv_Note_trending)
            )
        }

        logger.log(requireContext().getString(R.string.e_Type_Search), bundle)

        // Safe Args builds the action from the four strings. channelDescription is "" from every
        // caller in this class.
        val action =
            AddNoteFragment2Directions.actionAddNoteFragmentToPodcastShowFragment(
                channelId = channelId,
                channelTitle = channelTitle,
                thumbnailUrl = thumbnailUrl,
                channelDescription = channelDescription
            )
        // navigate throws if the current destination has no such action. This holds for all the
        // navigation helpers below.
        findNavController().navigate(action)
    }

    /**
     * Opens the YouTube channel page with the same four arguments as the podcast show, but sends
     * no analytics event first.
     */
    internal fun switchToYoutubeChannel(channelId: String, channelTitle: String, thumbnailUrl: String, channelDescription: String) {
        val action =
            AddNoteFragment2Directions.actionAddNoteFragmentToYoutubeChannelFragment(
                channelId = channelId,
                channelTitle = channelTitle,
                thumbnailUrl = thumbnailUrl,
                channelDescription = channelDescription
            )
        findNavController().navigate(action)
    }

    internal fun switchToHomePage() {
        // 瀏覽homeFragment
        val action =
            AddNoteFragment2Directions.actionAddNoteFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    /**
     * The flag defaults to true when nothing has been stored. This method only reads it, so it
     * stays true here until a false value is stored under this exact key, which includes the
     * capital A.
     */
    private fun switchToYoutubeEdit(projectId: Long) {
        val isFirstAddYoutubeNote =
            SpUtil.getBoolean(requireContext(), "first_Add_youtube_note", true)
        // The editor receives both the new projectId and the first-add flag. Nothing in this
        // method writes the flag back.
        val action =
            AddNoteFragment2Directions.actionAddNoteFragmentToFragmentYoutubeEdit(
                projectId = projectId, isFirstAdd = isFirstAddYoutubeNote
            )
        findNavController().navigate(action)
    }

    private fun switchToPodcastEdit(projectId: Long) {
        // The same flag lookup for the podcast editor. The lower-case key is matched exactly, so
        // it is a separate setting from the YouTube one.
        val isFirstAddPodcastNote =
            SpUtil.getBoolean(requireContext(), "first_add_podcast_note", true)
        val action =
            AddNoteFragment2Directions.actionAddNoteFragmentToPodcastEditFragment(
                projectId = projectId, isFirstAdd = isFirstAddPodcastNote
            )
        findNavController().navigate(action)
    }

    internal fun previewTrendingYoutube(
        videoId: String, title: String, author: String, thumbnail: String
    ) {
        // Builds the event parameter for a YouTube search preview. It is the counterpart of the
        // bundle in switchToPodcastShow.
        val bundle = Bundle().apply {
            putString(
                requireContext().getString(R.string.ep_Youtube_Search),
                requireContext().getString(R.string.epv_Note_trending)
            )
        }

        logger.log(requireContext().getString(R.string.e_Type_Search), bundle)

        // The dialog is shown in the child fragment manager, so it belongs to this fragment and is
        // found under YOUTUBE_PREVIEW_TAG.
        YoutubePreviewDialogFragment.create(videoId, title, author, thumbnail)
            .show(childFragmentManager, YOUTUBE_PREVIEW_TAG)
    }

    /**
     * Saves the flow contents for the history mode passed in. Every other mode writes nothing; for
     * example, PODCAST stores nothing.
     */
    internal fun setSearchHistory(addNoteMode: AddNoteViewModel.AddNoteType) {
        when (addNoteMode) {
            AddNoteViewModel.AddNoteType.PODCAST_SEARCH_HISTORY -> setPodcastSearchHistory(
                viewModel.podcastSearchHistoryFlow.value
            )

            AddNoteViewModel.AddNoteType.YOUTUBE_SEARCH_HISTORY -> setYouTubeSearchHistory(
                viewModel.youtubeSearchHistoryFlow.value
            )

            else -> {}
        }
    }

    /**
     * Returns the stored history in reverse order. If stored ["a","b","c"], it returns
     * ["c","b","a"]. An empty string, which is also the default when the key is missing, gives a
     * new empty list.
     */
    private fun getPodcastSearchHistory(): List<String> {
        val podcastSearchHistoryJson =
            SpUtil.getString(requireContext(), "recent_search_podcast", "")
        // The anonymous TypeToken subclass records the generic type ArrayList<String>, so Gson
        // builds a list of strings instead of an untyped list.
        val podcastSearchHistoryType = object : TypeToken<ArrayList<String>>() {}.type

        val podcastSearchHistory = if (podcastSearchHistoryJson == "") {
            mutableListOf()
        } else {
            // asReversed returns a live reversed view over the parsed list, not a copy.
            // onViewCreated copies it with toMutableList before handing it to the view model.
            Gson().fromJson<MutableList<String>>(
                podcastSearchHistoryJson,
                podcastSearchHistoryType
            ).asReversed()
        }

        return podcastSearchHistory
    }

    /**
     * Reverses again before saving, which undoes the getter's reversal. For example, ["c","b","a"]
     * in memory is stored as ["a","b","c"], so a save followed by a load keeps the order.
     */
    internal fun setPodcastSearchHistory(podcastSearchHistory: List<String>) {
        // 在儲存之前反轉順序
        val reversedHistory = podcastSearchHistory.asReversed()
        val podcastSearchHistoryJson = Gson().toJson(reversedHistory)
        // Overwrites the whole stored array on every call. An empty list is stored as an empty
        // JSON array rather than as "".
        SpUtil.putString(
            requireContext(), "recent_search_podcast", podcastSearchHistoryJson
        )
    }

    /**
     * Same load as the podcast history but under the YouTube key, returning the parsed array
     * reversed.
     */
    private fun getYouTubeSearchHistory(): List<String> {
        val youtubeSearchHistoryJson =
            SpUtil.getString(requireContext(), "recent_search_youtube", "")
        val youtubeSearchHistoryType = object : TypeToken<ArrayList<String>>() {}.type
        // The check compares with "" only. Any other stored text, including whitespace, goes to
        // Gson.
        val youtubeSearchHistory = if (youtubeSearchHistoryJson == "") {
            mutableListOf()
        } else {
            Gson().fromJson<MutableList<String>>(
                youtubeSearchHistoryJson,
                youtubeSearchHistoryType
            ).asReversed()
        }

        return youtubeSearchHistory
    }

    /**
     * Same save as the podcast history under the YouTube key: it reverses, serializes, and
     * replaces the stored array.
     */
    internal fun setYouTubeSearchHistory(youtubeSearchHistory: List<String>) {
        // 在儲存之前反轉順序
        val reversedHistory = youtubeSearchHistory.asReversed()
        val youtubeSearchHistoryJson = Gson().toJson(reversedHistory)
        SpUtil.putString(
            requireContext(),
            "recent_search_youtube",
            youtubeSearchHistoryJson
        )
    }

}
