/*
 * Hosts a Compose screen for editing a note tied to a YouTube video. The fragment reads its
 * navigation arguments and gets a view model keyed by the project id, then renders everything
 * inside a ComposeView. The composition collects the view model's flows into State objects, hands
 * them to a drawer composable laid out right to left, and overlays a blocking progress indicator.
 * The other composables here build the top bar, name bar, embedded player, card editor, outline
 * list, card list and per-card menus, and several of them delegate to helper classes that receive
 * this fragment. The click handlers either navigate home or show dialog fragments under fixed
 * tags, and onViewCreated starts the card search whose results arrive through the collected flows.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Card
import androidx.compose.material.DrawerValue
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.edit.EditNoteEditTagDialogFragment
import com.briribex.android.podsnote.screen.edit.EditNoteRenameDialogFragment
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.util.TimeUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.briribex.android.podsnote.model.note.data.Note
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The opt-ins cover the experimental Material, layout and Compose UI APIs that the composables
 * below use.
 */
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalLayoutApi::class,
    ExperimentalComposeUiApi::class
)
@ExperimentalFoundationApi
class YoutubeEditFragment3 : Fragment() {
    /**
     * Generated navigation arguments. They are read lazily, so they are only touched once the
     * fragment has its arguments bundle.
     */
    private val args by navArgs<YoutubeEditFragment3Args>()
    /**
     * Resolved on first access, which happens when the view model is first created or when
     * onViewCreated runs.
     */
    private val projectId by lazy { args.projectId }
    /**
     * Lazily read from the navigation arguments in the same way as projectId, and exposed
     * internally so code outside this class can read it.
     */
    internal val pinTime by lazy { args.pinTime }
    /**
     * Koin creates the view model on first access and passes projectId as its constructor
     * parameter, so the view model is bound to a single project.
     */
    internal val viewModel: YouTubeEditViewModel3 by viewModel { parametersOf(projectId) }
    /**
     * Null until something with internal access assigns it, so every use has to handle the null
     * case.
     */
    internal var player: YouTubePlayer? = null

    /**
     * Null until assigned elsewhere, on the same terms as player.
     */
    internal var playerTracker: YouTubePlayerTracker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single ComposeView rather than an inflated layout.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle ends rather than when the fragment
            // is destroyed, so a fragment kept on the back stack does not hold a live composition
            // for a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each collectAsState turns a view model flow into Compose state, so a new
                // emission recomposes whatever reads it.
                val isProgressing = viewModel.isProgressing.collectAsState()
                val editNoteMode = viewModel.editNoteMode.collectAsState()
                // This flow has no initial value of its own, so the note is null until the first
                // emission and downstream code must accept null.
                val editNoteData = viewModel.editNoteFlow.collectAsState(initial = null)
                // Starts as an empty list until the search started in onViewCreated emits.
                val allCards = viewModel.allCardsFlow.collectAsState(initial = emptyList())
                val editingPinTime = viewModel.editCardPinTime.collectAsState()
                val editingTitle = viewModel.editCardTitle.collectAsState()
                val editingDescription = viewModel.editCardDescription.collectAsState()
                // The drawer starts closed, and its state survives recomposition through remember.
                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                val coroutineScope = rememberCoroutineScope()

                // Every composable inside this provider lays out right to left, including the
                // drawer content and the progress overlay.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // State objects are passed instead of their values, so the drawer content
                    // reads them itself and recomposes when they change. Here view is the
                    // ComposeView.
                    YoutubeEditFragment3ModalDrawerContent(
                        drawerState = drawerState,
                        fragment = this@YoutubeEditFragment3,
                        scope = coroutineScope,
                        allCards = allCards,
                        editNote = editNoteData,
                        editMode = editNoteMode,
                        editCardPinTime = editingPinTime,
                        editNoteTitle = editingTitle,
                        editNoteDescription = editingDescription,
                        view = this,
                        isProgressing = isProgressing
                    )

                    // Emitted after the drawer content, so when it is shown it is drawn above the
                    // drawer.
                    EditYouTubeNoteProgressIndicator(isProgressing = isProgressing.value)
                }
            }
        }
    }

    /**
     * Starts the card search for this project once the view exists. The results reach the UI
     * through allCardsFlow, which the composition above collects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.searchAllCards(projectId)
    }

    /**
     * Row with a back arrow at the start and three icons pushed to the end by a weighted spacer.
     * Under the RTL provider, start means the right edge. The first icon runs the caller's
     * runnable, and the other two open the tag dialog and the share dialog.
     */
    @Composable
    fun EditNoteTopBar(runnable: Runnable) {
        Row {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Menu Btn",
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 32.dp,
                        end = 0.dp,
                        bottom = 20.dp,
                    )
                    .clickable { onClickBackArrowButton() },
            )
            // Takes all remaining width, pushing the following icons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Has no fixed action of its own. Its click simply runs whatever runnable the caller
            // supplied.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    )
                    .clickable { runnable.run() },
            )
            Image(
                painter = painterResource(id = R.drawable.ic_manage_tag),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    )
                    .clickable { onClickEditNoteTag() },
            )
            Image(
                painter = painterResource(id = R.drawable.ic_share_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 20.dp,
                    )
                    .clickable { onClickShareNote() },
            )
        }
    }

    /**
     * Embeds a YouTubePlayerView inside a LinearLayout through AndroidView. The player is wired to
     * a PinnedVideoListener built from this fragment and the given note data.
     */
    @Composable
    fun YouTubePlayerFragmentComponent(
        fragmentManager: FragmentManager,
        modifier: Modifier = Modifier,
        tag: String = "ReusableFragmentTag",
        editNoteData: SingleNoteData.Data
    ) {
        // The factory runs only when the view is first created. Because update is empty, later
        // recompositions with different editNoteData do not reach the existing player.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                // Creating a new LinearLayout as the container for the player view
                LinearLayout(context).apply {
                    val youTubePlayer = YouTubePlayerView(context).apply {
                        // The player view observes the fragment's view lifecycle, so it is
                        // released when the view is destroyed rather than when the fragment is.
                        viewLifecycleOwner.lifecycle.addObserver(this)

                        // The listener receives the player view, this fragment and the note data,
                        // so player callbacks can reach the fragment's internal members.
                        val listener = PinnedVideoListener(
                            view = this,
                            fragment = this@YoutubeEditFragment3,
                            editNoteData = editNoteData
                        )

                        // initialize manually so the player options below are used
                        enableAutomaticInitialization = false
                        // controls(0) builds IFrame options with the player's own controls hidden.
                        // The listener is registered at initialization, and initialization must
                        // happen after automatic initialization has been turned off.
                        initialize(listener, IFramePlayerOptions.Builder().controls(0).build())
                    }

                    // add youtube player to linear layout
                    addView(youTubePlayer)
                }
            },
            update = { }
        )
    }

    /**
     * Shows the note title, or an empty string when data or its title is null, next to a round
     * edit button that opens the rename dialog.
     */
    @Composable
    fun EditNoteNameBar(data: SingleNoteData.Data?) {
        val noteName = data?.title ?: ""

        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 25.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        ) {
            // The width is capped at 281dp, so a long title cannot push the edit button off the
            // row.
            Text(
                text = noteName,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 24.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .widthIn(
                        min = 0.dp,
                        max = 281.dp,
                    ),
                color = Color(0xFF002143),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
            // A circular card with elevation acts as the edit button's raised background.
            Card(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 22.dp,
                        bottom = 0.dp,
                    ),
                shape = CircleShape,
                elevation = 5.dp,
            ) {
                // Passes the current title, or an empty string, so the rename dialog opens
                // prefilled.
                Box(modifier = Modifier
                    .clickable { onClickRenameNote(data?.title ?: "") }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_edit_note_name),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(
                                start = 13.dp,
                                top = 13.dp,
                                end = 13.dp,
                                bottom = 13.dp,
                            ),
                    )
                }
            }
        }
    }

    /**
     * Editor for a single card. The parameters supply the displayed pin time, title and
     * description, while edits are written straight into the view model's state flows. The done
     * button saves those flows and switches back to preview mode.
     */
    @ExperimentalComposeUiApi
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun EditNoteView(pinTime: Long, title: String, description: String) {
        val descriptionPlaceholder = stringResource(R.string.edit_note_description_hint)
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .background(color = Color(0xFFFDFFFF))
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 18.dp,
                    top = 10.dp,
                    end = 18.dp,
                    bottom = 10.dp,
                ),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_note_done),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // Reads the view model's current values rather than this function's
                        // parameters, so the latest typed text is saved. The update is issued
                        // before the mode switches to preview.
                        viewModel.updateCard(
                            cardId = viewModel.editCardId.value,
                            title = viewModel.editCardTitle.value,
                            description = viewModel.editCardDescription.value
                        )
                        viewModel.editNoteMode.value = YouTubeEditViewModel3.EditEditMode.PREVIEW_NOTE
                    }
                )

                Spacer(modifier = Modifier.width(10.dp))
                TabRowDefaults.Divider(
                    modifier = Modifier
                        .height(40.dp)
                        .width(1.dp),
                    color = Color(0xFFE0E0E0),
                )
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_note_bulleted_list),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        // Adds a bullet line. A blank description, including one made only of
                        // spaces, is replaced with " • ". For example, "Buy milk" becomes "Buy
                        // milk\n • ".
                        val oldValue = viewModel.editCardDescription.value
                        if (oldValue.isBlank()) {
                            viewModel.editCardDescription.value = " • "
                        } else {
                            viewModel.editCardDescription.value = oldValue + "\n • "
                        }
                    }
                )
            }
            TabRowDefaults.Divider(color = Color(0xFFF7F8FA), thickness = 1.dp)
            Card(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 17.dp,
                        end = 17.dp,
                        bottom = 0.dp,
                    )
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                elevation = 0.dp,
            ) {
                // EditNoteTitleRow returns a composable function, which is invoked here
                // immediately inside the card.
                EditNoteTitleRow(pinTime, title, this@YoutubeEditFragment3)()
            }
            // A controlled field: it shows the description parameter and writes each change to
            // editCardDescription. The new text appears only after the caller recomposes with the
            // updated value.
            TextField(
                value = description,
                onValueChange = { viewModel.editCardDescription.value = it },
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp,
                    )
                    .imePadding()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        // keep the focused field visible above the keyboard
                        if (focusState.isFocused) {
                            // The scope comes from rememberCoroutineScope, so a pending scroll
                            // request is cancelled if this editor leaves the composition.
                            scope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = TextStyle.Default.copy(fontSize = 16.sp),
                placeholder = {
                    Text(text = descriptionPlaceholder)
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }
    }

    /**
     * Lazy list of outline rows. The item definitions come from AllOutlineCardListContent, whose
     * result is applied to this LazyListScope.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun AllOutlineCardList(cards: List<SingleNoteData.Data.Card>, onClickOutlineItem: (Int) -> Unit) {
        // toList makes a separate copy, so the list given to the lazy content does not change if
        // the caller's list is later mutated.
        val outlineCards = cards.toList()
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 23.dp,
                top = 38.dp,
                end = 23.dp,
                bottom = 21.dp,
            )
        ) {
            AllOutlineCardListContent(outlineCards, this@YoutubeEditFragment3, onClickOutlineItem)(this)
        }
    }

    /**
     * One outline row: a pin icon, the formatted timestamp and a one-line title. Only the row
     * marked isFirst gets the pinned icon, and the others get the unpinned one.
     */
    @Composable
    fun OutlineCardView(card: SingleNoteData.Data.Card, isFirst: Boolean, onClickOutlineItem: (Int) -> Unit) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(onClickOutlineItem, card) {
                        OutlineCardItemClick(onClickOutlineItem, card)::invoke
                    })
            ) {
                Image(
                    painter = if (isFirst) {
                        painterResource(id = R.drawable.ic_edit_note_outline_pin)
                    } else {
                        painterResource(id = R.drawable.ic_edit_note_outline_no_pin)
                    },
                    contentDescription = "Menu Btn",
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Inside
                )
                // A missing timestamp is formatted as 0.
                Text(
                    text = TimeUtil.formatTime(card.timestamp ?: 0L),
                    modifier = Modifier.padding(
                        start = 30.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                    color = Color(0xFF002143),
                    fontSize = 16.sp,
                    letterSpacing = 0.4.sp,
                )
                Text(
                    text = card.title ?: "",
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                    color = Color(0xFF002143),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.4.sp,
                    maxLines = 1,
                )
            }
            // A 40dp by 1dp divider, offset 10dp from the start, draws a short vertical line
            // beneath each row.
            TabRowDefaults.Divider(
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .height(40.dp)
                    .width(1.dp),
                color = Color(0xFFD2D2D2),
            )
        }
    }

    /**
     * Lazy list of full cards, built the same way as the outline list but with AllCardListContent.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun AllCardList(cards: List<SingleNoteData.Data.Card>, onClickCardItem: (Int) -> Unit) {
        // A snapshot copy of the caller's list, made for the same reason as in the outline list.
        val cardList = cards.toList()
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 18.dp,
                end = 20.dp,
                bottom = 18.dp,
            )
        ) {
            AllCardListContent(cardList, this@YoutubeEditFragment3, onClickCardItem)(this)
        }
    }

    /**
     * Wraps each card in a rounded, slightly raised Card. Its contents and click handling come
     * from CardViewLambda, which is given the callback, the card and this fragment.
     */
    @Composable
    fun CardView(card: SingleNoteData.Data.Card, onClickCardItem: (Int) -> Unit) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 12.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = 2.dp,
        ) {
            CardViewLambda(onClickCardItem, card, this@YoutubeEditFragment3).Content()
        }
    }

    /**
     * A more icon with its own expanded flag. Tapping the icon runs CardMoreIconOpenAction on that
     * flag, and the menu content reads the same flag.
     */
    @Composable
    fun CardMoreIcon(card: SingleNoteData.Data.Card) {
        // Local to each card's icon, so opening one card's menu does not affect the others. The
        // flag resets if the icon leaves the composition.
        val moreMenuExpanded = remember { mutableStateOf(false) }

        Column {
            Image(
                painter = painterResource(id = R.drawable.ic_more),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 0.dp, top = 10.dp, end = 10.dp, bottom = 0.dp)
                    .clickable(onClick = remember(moreMenuExpanded) {
                        CardMoreIconOpenAction(moreMenuExpanded)
                    })
            )

            // Overrides only the medium shape, so menu surfaces drawn inside that use it get 12dp
            // rounded corners.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    medium = RoundedCornerShape(12.dp)
                )
            ) {
                CardMoreIconMenuContent(moreMenuExpanded, this@YoutubeEditFragment3, card)()
            }
        }
    }

    /**
     * A single menu entry. Its click behaviour comes from MoreMenuItemClick, built from the
     * expanded flag, the string id, this fragment and the card, and its label is drawn by
     * MoreMenuItemLabel.
     */
    @Composable
    fun MoreMenuItem(state: MutableState<Boolean>, card: SingleNoteData.Data.Card, @StringRes text: Int) {
        DropdownMenuItem(
            onClick = MoreMenuItemClick(
                state, text, this@YoutubeEditFragment3, card
            )::invoke,
            enabled = true,
            interactionSource = remember { MutableInteractionSource() },
        ) {
            with(MoreMenuItemLabel(text)) { invoke() }
        }
    }

    /**
     * Emits nothing when not progressing. Otherwise a full-size box with a centered spinner covers
     * the screen, and its ripple-free, no-op click consumes taps so the UI below cannot be used.
     */
    @Composable
    fun EditYouTubeNoteProgressIndicator(isProgressing: Boolean) {
        if (isProgressing) {
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    // swallow touches while progressing
                    onClick = { },
                )
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFF795B),
                )
            }
        }
    }

    /**
     * Navigates to the home screen through the generated navigation action.
     */
    private fun onClickBackArrowButton() {
        val directions = YoutubeEditFragment3Directions.actionYoutubeEditFragmentToHomeFragment()
        findNavController().navigate(directions)
    }

    /**
     * Shown on the child fragment manager, so the dialog is tied to this fragment.
     */
    private fun onClickEditNoteTag() {
        EditNoteEditTagDialogFragment().show(childFragmentManager, EDIT_NOTE_EDIT_TAG_TAG)
    }

    /**
     * Shown on the activity's fragment manager with the project id and the YouTube note type, so
     * this dialog is not owned by this fragment.
     */
    private fun onClickShareNote() {
        YoutubeShareMoreDialogFragment(projectId, Note.NoteType.YOUTUBE)
            .show(requireActivity().supportFragmentManager, EDIT_NOTE_SHARE_NOTE_TAG)
    }

    /**
     * The delete dialog is shown only when the card has an id. A card with a null id makes this
     * call do nothing.
     */
    internal fun onClickMoreMenuDeleteNote(card: SingleNoteData.Data.Card) {
        card.id?.run {
            EditDeleteCardDialogFragment(card.id).show(childFragmentManager, DELETE_CARD_TAG)
        }
    }

    /**
     * Opens the rename dialog with the given title on the child fragment manager.
     */
    internal fun onClickRenameNote(title: String) {
        EditNoteRenameDialogFragment(title).show(childFragmentManager, EDIT_NOTE_RENAME_TAG)
    }

    /**
     * Fixed tags under which each dialog is shown, so each dialog can be found in its fragment
     * manager.
     */
    companion object {
        private const val EDIT_NOTE_EDIT_TAG_TAG = "editNoteEditTagTag"
        private const val DELETE_CARD_TAG = "deleteCardTag"
        private const val EDIT_NOTE_RENAME_TAG = "editNoteRenameTag"
        private const val EDIT_NOTE_SHARE_NOTE_TAG = "editNoteShareNoteTag"
    }
}
