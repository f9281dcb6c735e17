/*
 * Shows the user's home screen as a Compose UI inside a fragment. The screen has an optional
 * email-verification banner, a top bar, rows of selected and available tags, a paged note list, an
 * add-note button and two tutorial overlays that the user taps through. onViewCreated asks
 * HomeViewModel to load member info, tags, notes and the example-note flag, and setContent
 * collects the view model's flows so each load redraws the screen. Tag taps select or unselect
 * tags through the view model, while note taps and menu items navigate or open dialogs.
 * setTutorialState steps the overlays forward using two local flags and the view model's note
 * flags.
 */
package com.briribex.android.podsnote.screen.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreDialogFragment
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import com.briribex.android.podsnote.util.TimeUtil
import com.briribex.cloud.model.member.MemberPrivateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Owns the HomeViewModel for this screen, and routes every UI action either to the view model, to
 * Navigation actions from HomeFragment3Directions, or to dialog fragments.
 */
class HomeFragment3 : Fragment() {

    /**
     * Fragment-manager tags for the dialogs this screen opens, one per dialog kind, so each shown
     * dialog can be found by its tag.
     */
    companion object {
        private const val HOME_SHARE_TAG = "homeShareTag"
        private const val HOME_RENAME_TAG = "homeRenameTag"
        private const val HOME_EDIT_TAG_TAG = "homeEditTagTag"
        private const val HOME_DELETE_NOTE_TAG = "homeDeleteNoteTag"
        private const val HOME_ADD_NOTE_TAG = "homeAddNoteTag"
    }

    private val viewModel: HomeViewModel by viewModel()
    /**
     * Navigation arguments for this destination; only searchTag is read from them.
     */
    private val args: HomeFragment3Args by navArgs()
    /**
     * Read once on first access; when non-null it preselects that tag in onViewCreated.
     */
    private val searchTag: String? by lazy {
        args.searchTag
    }

    /**
     * Tutorial step flags. part1 (example-note overlay) starts visible and part2 (add-note
     * overlay) starts hidden; setTutorialState advances them and setContent collects both.
     */
    private val isShowPart1 = MutableStateFlow(true)
    private val isShowPart2 = MutableStateFlow(false)

    /**
     * Starts every load the composition depends on: member info, the tag set, the paged notes and
     * the only-example-note flag. A tag passed in through navigation is selected last, after the
     * tag list has been requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshMemberPrivateInfo()

        viewModel.searchAllTag()
        viewModel.getAllNotes()

        viewModel.getIsUserOnlyHasExampleNote()

        searchTag?.let {
            viewModel.selectTag(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from creation, so any back press while this screen is active opens the exit
        // dialog instead of leaving the screen.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val inspodDialog = ExitInspodDialog(requireContext())
                // A second back press while the exit dialog is open finishes the whole activity;
                // other keys return false and reach the dialog's normal handling.
                inspodDialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity?.finish()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                inspodDialog.show()
            }
        }
        // Registering with this fragment as the lifecycle owner keeps the callback active only
        // while the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // One-shot events from the view model are handled by onEvent, bound to the view lifecycle
        // so observation stops when the view is destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            onEvent(event)
        }

        // Converts the member-info flow to LiveData so that every emission can raise the
        // unverified-email toast.
        viewModel.memberPrivateInfo().asLiveData().observe(viewLifecycleOwner) { userInfo ->
            onMemberInfoUpdate(userInfo)
        }
    }

    /**
     * A null event returns at once without being reported as consumed. Each non-null event shows
     * its toast, if it is one of the two mail results, and is then handed back through
     * onEventConsumed.
     */
    private fun onEvent(event: HomeViewModel.Event?) {
        if (event == null) return
        event.let {
            when (event) {
                is HomeViewModel.Event.ShowEmailSentSucMsg -> {
                    Toast.makeText(context, getString(R.string.home_resend_verify_request), Toast.LENGTH_SHORT).show()
                }
                is HomeViewModel.Event.ShowEmailSentFailedMsg -> {
                    Toast.makeText(context, getString(R.string.home_resend_verify_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.onEventConsumed(event)
    }

    /**
     * Only an explicit confirmed == false shows the toast. Null info or a null confirmed flag
     * shows nothing, which matches the banner treating unknown status as verified.
     */
    private fun onMemberInfoUpdate(userInfo: MemberPrivateInfo?) {
        if (userInfo?.confirmed == false) {
            Toast.makeText(context, getString(R.string.home_verify_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle rather than the fragment, so a
            // fragment kept on the back stack does not hold a composition for a destroyed view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {

                val member by viewModel.memberPrivateInfo().collectAsState()
                // A missing member or a null confirmed flag counts as verified, so the banner
                // appears only when confirmed is false.
                val isEmailVerified = member?.confirmed ?: true

                val allTagSets by viewModel.allTagFlow.collectAsState(setOf())
                val selectTags by viewModel.selectTagFlowImp.collectAsState()
                // Paged notes are collected as LazyPagingItems; AllNoteList reads them by index,
                // which also lets paging load further pages as rows are reached.
                val userListItems: LazyPagingItems<AllNoteData.Data.Note> = viewModel.allNoteFlow.collectAsLazyPagingItems()

                val onlyExample by viewModel.isUserOnlyHasExampleNote.collectAsState()
                val hasNote by viewModel.isUserHasNote.collectAsState()
                val part1 by isShowPart1.collectAsState()
                val part2 by isShowPart2.collectAsState()

                val fabInteractionSource = remember { MutableInteractionSource() }

                // Any tap on the background that no child handles advances the tutorial.
                // indication = null keeps the tap from drawing a ripple over the whole screen.
                Box(
                    modifier = Modifier
                        .background(Color(0xFFFCFBFC))
                        .clickable(interactionSource = fabInteractionSource, indication = null) { setTutorialState() }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        if (isEmailVerified.not()) {
                            EmailConfirmedBar()
                        }

                        HomePageTopBar()
                        SelectTagList(selectTags)
                        AllTagList(allTagSets)
                        AllNoteList(userListItems)

                        // The example-note overlay needs both the only-example-note flag and
                        // tutorial step 1. For example, a user whose only note is the example sees
                        // it until the first background tap.
                        if (onlyExample && part1) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                            ) {
                                ExampleNoteTutorial()
                            }
                        }
                    }

                    FloatingActionButton(
                        onClick = { switchToAddNewNote() },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 32.dp, bottom = 32.dp),
                        backgroundColor = Color(0xFFFF795B),
                        contentColor = Color.White
                    ) {
                        Icon(Icons.Filled.Add, "")
                    }

                    // The add-note overlay shows during step 2, or at any time the view model
                    // reports that the user has no note. It sits 84dp from the bottom, above the
                    // 32dp-offset button.
                    if (part2 || !hasNote) {
                        Box(
                            modifier = Modifier
                                .padding(end = 32.dp, bottom = 84.dp)
                                .align(Alignment.BottomEnd)
                        ) {
                            AddNoteTutorial()
                        }
                    }
                }
            }
        }

    @Composable
    fun ExampleNoteTutorial() {
        Image(
            painter = painterResource(R.drawable.bg_youtube_edit_player_tutorial),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.home_example_note_tutorial),
            modifier = Modifier
                .width(262.dp)
                .padding(start = 22.dp, end = 22.dp, top = 42.dp),
            color = Color(0xFFFDFFFF),
            fontSize = 14.sp
        )
    }

    @Composable
    fun AddNoteTutorial() {
        Image(
            painter = painterResource(R.drawable.ic_home_tutorial),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.home_add_note_tutorial),
            modifier = Modifier
                .width(235.dp)
                .padding(start = 22.dp, end = 22.dp, top = 9.dp),
            color = Color(0xFFFDFFFF),
            fontSize = 14.sp
        )
    }

    @Composable
    fun EmailConfirmedBar() {
        val texts = buildAnnotatedString {
            append(getString(R.string.home_verify_message))
            // The style is never popped, so it covers all text appended after it: the message
            // stays plain and only the resend prompt is bold and underlined.
            pushStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            )
            append(getString(R.string.home_verify_resend_request))
        }


        Box(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFEAAD))
        ) {
            Row(
                Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_img_verify_mail),
                    contentDescription = null,
                    Modifier
                        .padding(start = 25.dp, top = 12.dp, bottom = 12.dp)
                )
                Text(
                    texts,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 20.dp)
                        .weight(1f)
                        .clickable {
                            viewModel.resendConfirmationMail()
                        }
                )
                Image(
                    painter = painterResource(R.drawable.ic_tag_control),
                    contentDescription = null,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 20.dp, end = 24.dp)
                        .clickable {
                            viewModel.refreshMemberPrivateInfo()
                        }
                )
            }
        }
    }

    @Composable
    fun HomePageTopBar() {

        Row(
            modifier = Modifier
                .then(Modifier),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_home_app_logo),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            Text(
                text = stringResource(id = R.string.app_name),
                fontSize = 18.sp,
                letterSpacing = 1.5.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF002143),
                modifier = Modifier.align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.ic_home_search),
                contentDescription = null,
                modifier = Modifier
                    .clickable { switchToSearchUserNote() }
                    .align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // An empty thumbnail string falls back to the bundled account icon; otherwise Coil
            // loads the value as an image model. Both versions open account info when tapped.
            val thumbnail = viewModel.userThumbnail()
            if (thumbnail.isEmpty()) {
                Image(
                    painter = painterResource(R.drawable.ic_home_account),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { switchToAccountInfo() }
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                AsyncImage(
                    model = viewModel.userThumbnail(),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { switchToAccountInfo() }
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.width(24.dp))
        }
    }

    @Composable
    fun SelectTagList(tags: Set<String>) {

        val tagList = tags.toList()

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp)
        ) {
            items(tagList) {
                SelectTagCard(it)
            }
        }
    }

    @Composable
    fun SelectTagCard(name: String) {
        // clickable comes before padding, so the tap area includes the 10dp padding around the
        // card. A tap removes this tag from the selection.
        Card(
            modifier = Modifier
                .clickable { viewModel.unSelectTag(name) }
                .padding(10.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = 4.dp
        ) {
            // SelectTagCardContent(name) returns a composable function, which the trailing ()
            // invokes inside the card.
            SelectTagCardContent(name)()
        }
    }

    @Composable
    fun AllTagList(tags: Set<String>) {

        val tagList = tags.toList()

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            items(tagList) {
                TagCard(it)
            }
        }
    }

    @Composable
    fun TagCard(name: String) {
        Card(
            modifier = Modifier
                .clickable { viewModel.selectTag(name) }
                .padding(7.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = 2.dp
        ) {
            TagCardContent(name)()
        }
    }

    @Composable
    fun AllNoteList(userListItems: LazyPagingItems<AllNoteData.Data.Note>) {
        // Rows are built by count and index, not by key, so each row is the note currently loaded
        // at that position.
        LazyColumn {
            items(count = userListItems.itemCount) { index ->
                val item = userListItems[index]
                // Paging can return null for a position that is not loaded yet. Such rows draw
                // nothing rather than a placeholder.
                if (item != null) {
                    NoteCard(item)
                }
            }
        }
    }

    @Composable
    fun NoteCard(note: AllNoteData.Data.Note) {
        // The whole card opens the editor for this note's type through switchToEditPage.
        Card(
            modifier = Modifier
                .padding(top = 9.dp, bottom = 9.dp, start = 18.dp, end = 18.dp)
                .fillMaxWidth()
                .clickable { switchToEditPage(note) },
            shape = RoundedCornerShape(16.dp),
            elevation = 2.dp
        ) {
            // Passes the fragment so that the returned content can reach fragment-level
            // composables and callbacks.
            NoteCardContent(note, this@HomeFragment3)()
        }
    }

    @Composable
    fun NoteThumbnail(note: AllNoteData.Data.Note) {
        // Chooses a thumbnail by the raw noteType string. Any value other than the two handled,
        // null included, renders no thumbnail.
        when (note.noteType) {
            "youtube" -> YouTubeNoteThumbnail(note)
            "podcast" -> PodCastNoteThumbnail(note)
            else -> {
                // other note types have no thumbnail
            }
        }
    }

    @Composable
    fun YouTubeNoteThumbnail(note: AllNoteData.Data.Note) {
        val context = LocalContext.current
        // Builds the Coil request with CropYouTubeThumbnailTransformation, so the card shows the
        // cropped bitmap rather than the downloaded one.
        val painter = rememberAsyncImagePainter(model = ImageRequest.Builder(context)
            .data(note.thumbnailUrl)
            .transformations(CropYouTubeThumbnailTransformation())
            .build())

        Card(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, bottom = 18.dp, end = 0.dp)
        ) {
            YouTubeNoteThumbnailContent(painter)()
        }
    }

    @Composable
    fun PodCastNoteThumbnail(note: AllNoteData.Data.Note) {
        Card(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, bottom = 18.dp, end = 0.dp)
        ) {
            PodCastNoteThumbnailContent(note)()
        }
    }

    @Composable
    fun NoteInfo(note: AllNoteData.Data.Note) {
        // Title, last-modified time and card count stacked in one column.
        Column(
            modifier = Modifier
        ) {

            // A null title shows as empty text. The fixed 40dp height holds up to two lines, so
            // cards line up whether the title is one line or two.
            Text(
                text = note.title ?: "",
                fontSize = 14.sp,
                color = Color(0xFF002143),
                maxLines = 2,
                modifier = Modifier
                    .padding(start = 13.dp, top = 15.dp)
                    .height(40.dp)
                    .widthIn(min = 0.dp, max = 143.dp)
            )

            Text(
                text = TimeUtil.formatLastModified(requireContext(),note.updatedAt ?: 0L),
                fontSize = 12.sp,
                color = Color(0xFF002143),
                modifier = Modifier
                    .alpha(0.6f)
                    .padding(start = 13.dp, top = 8.dp)
            )

            NotePinCountCard(note.cardsCount)
        }
    }

    @Composable
    fun NotePinCountCard(momentCount: Int?) {
        Card(
            modifier = Modifier
                .padding(start = 13.dp, top = 10.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = 1.dp,
        ) {
            NotePinCountCardContent(momentCount)()
        }
    }

    @Composable
    fun NoteMoreIcon(note: AllNoteData.Data.Note) {

        // Open state of this note's menu, remembered per icon. The tap sets it true; dismissing or
        // choosing an item sets it false.
        val expanded = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
        ) {
            Image(
                painter = painterResource(R.drawable.ic_home_youtube_note_more),
                contentDescription = "Contact profile picture",
                modifier = Modifier
                    .clickable {
                        expanded.value = true
                    }
            )

            // DropdownMenu takes its shape from the theme's medium shape, so overriding only that
            // shape here gives the menu 12dp rounded corners.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(12.dp))
            ) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false }
                ) {
                    MoreMenuItem(expanded, note, R.string.home_more_share)
                    MoreMenuItem(expanded, note, R.string.home_more_rename)
                    MoreMenuItem(expanded, note, R.string.home_more_edit_tag)
                    MoreMenuItem(expanded, note, R.string.home_more_delete)
                }
            }
        }
    }

    @Composable
    fun MoreMenuItem(state: MutableState<Boolean>, note: AllNoteData.Data.Note, text: Int) {
        DropdownMenuItem(
            onClick = {
                state.value = false
                when (text) {
                    R.string.home_more_share -> onClickMoreMenuShare(note)
                    R.string.home_more_rename -> onClickMoreMenuRename(note)
                    R.string.home_more_edit_tag -> onClickMoreMenuEditTag(note)
                    R.string.home_more_delete -> onClickMoreMenuDeleteNote(note)
                }
            },
            enabled = true,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Text(text = stringResource(text))
        }
    }

    @Composable
    fun NoteMomentList(momentList: List<AllNoteData.Data.Note.CardsPreview>) {
        // An empty list emits nothing, taking no space in the card.
        if (momentList.isEmpty()) {
            return
        } else {
            // pairs of (timestamp, title) for each moment
            val momentData = momentList.map { (it.timestamp ?: 0L) to (it.title ?: "") }

            // The titles are drawn in a nested ComposeView hosted by AndroidView, capped at 88dp
            // high.
            AndroidView(
                factory = { context ->
                    ComposeView(context).apply {
                        setContent {
                            Column {
                                momentData.forEach { moment ->
                                    Text(text = moment.second)
                                }
                            }
                        }
                    }
                },
                modifier = Modifier
                    .heightIn(min = 0.dp, max = 88.dp)
                    .padding(start = 14.dp, end = 14.dp, bottom = 5.dp)
            )
        }
    }

    /**
     * Logs a share-click analytics event through the view model, then opens the share dialog only
     * when the note has an id. A note type that the converter cannot map falls back to YOUTUBE.
     */
    fun onClickMoreMenuShare(note: AllNoteData.Data.Note) {
        viewModel.sentEventToFirebase(
            requireContext().getString(R.string.ep_Share_Click),
            requireContext().getString(R.string.epv_NoteCard_Login),
            requireContext().getString(R.string.e_Type_Usage)
        )
        note.id?.let {
            YoutubeShareMoreDialogFragment(it, NoteTypeConverter.convertNoteType(note.noteType) ?: Note.NoteType.YOUTUBE)
                .show(parentFragmentManager, HOME_SHARE_TAG)
        }
    }

    /**
     * Opens the rename dialog for this note as a child of this fragment.
     */
    fun onClickMoreMenuRename(note: AllNoteData.Data.Note) {
        val dlg = HomeRenameDialogFragment(note)
        dlg.show(childFragmentManager, HOME_RENAME_TAG)
    }

    /**
     * Opens the tag editor for this note as a child of this fragment.
     */
    fun onClickMoreMenuEditTag(note: AllNoteData.Data.Note) {
        val dlg = HomeEditTagDialogFragment(note)
        dlg.show(childFragmentManager, HOME_EDIT_TAG_TAG)
    }

    /**
     * Opens delete confirmation for this note as a child of this fragment.
     */
    fun onClickMoreMenuDeleteNote(note: AllNoteData.Data.Note) {
        val dlg = HomeDeleteNoteDialogFragment(note)
        dlg.show(childFragmentManager, HOME_DELETE_NOTE_TAG)
    }

    /**
     * Chooses the destination by type string. Only "youtube" opens the YouTube editor, and every
     * other type, null included, opens the podcast page. A null id is sent as 0.
     */
    private fun switchToEditPage(note: AllNoteData.Data.Note) = with(note) {
        val noteType = this.noteType
        val id = this.id ?: 0L
        when (noteType) {
            "youtube" -> {
                switchToYoutubeEdit(projectId = id, isFirstAdd = false)
            }
            else -> {
                switchToPodcastPage(projectId = id,isFirstAdd = false )
            }
        }
    }

    /**
     * Navigates to the YouTube editor for an existing project; callers in this file pass
     * isFirstAdd = false.
     */
    private fun switchToYoutubeEdit(projectId: Long, isFirstAdd: Boolean) {
        val action = HomeFragment3Directions.actionHomeFragmentToFragmentYoutubeEdit(
            projectId = projectId,
            isFirstAdd = isFirstAdd
        )
        findNavController().navigate(action)
    }

    /**
     * Navigates to the podcast editor with the same arguments as the YouTube route.
     */
    private fun switchToPodcastPage(projectId: Long, isFirstAdd: Boolean) {
        val action = HomeFragment3Directions.actionHomeFragmentToPodcastEditFragment(
            projectId = projectId,
            isFirstAdd = isFirstAdd
        )
        findNavController().navigate(action)
    }

    private fun switchToAccountInfo() {
        val action = HomeFragment3Directions.actionHomeFragmentToAccountInfoFragment()
        findNavController().navigate(action)
    }

    private fun switchToSearchUserNote() {
        val action = HomeFragment3Directions.actionHomeFragmentToSearchNoteFragment()
        findNavController().navigate(action)
    }

    /**
     * Asks for a note type in a dialog shown on the activity's fragment manager, then navigates to
     * the add-note screen with the chosen type string.
     */
    fun switchToAddNewNote() {

        val dialog = AddNoteTypeDialogFragment(object : AddNoteTypeDialogFragment.NoteTypeSelectEventListener {
            override fun onTypeSelected(noteType: String) {
                val action = HomeFragment3Directions.actionHomeFragmentToAddNoteFragment(noteType)
                this@HomeFragment3.findNavController().navigate(action)
            }
        })
        dialog.show(requireActivity().supportFragmentManager, HOME_ADD_NOTE_TAG)
    }

    /**
     * Steps the tutorial on each background tap. With no notes, the first tap marks the user as
     * having notes and hides both overlays. Otherwise, if step 1 is showing, it hides it and shows
     * step 2 only for a user whose only note is the example; if step 1 is not showing, it hides
     * step 2. Example: for a user with only the example note, tap 1 goes from step 1 to step 2,
     * and tap 2 clears both.
     */
    fun setTutorialState() {
        if (!viewModel.isUserHasNote.value) {
            // Writes the view model's flag directly, which also removes the add-note overlay that
            // the !hasNote condition was showing.
            viewModel.isUserHasNote.value = true
            isShowPart1.value = false
            isShowPart2.value = false
        } else {
            if (isShowPart1.value) {
                isShowPart1.value = false
                if (viewModel.isUserOnlyHasExampleNote.value) {
                    isShowPart2.value = true
                }
            } else {
                isShowPart2.value = false
            }
        }
    }

    /**
     * Coil transformation that trims 35 pixel rows from both the top and the bottom of the loaded
     * bitmap.
     */
    class CropYouTubeThumbnailTransformation : Transformation {

        /**
         * Every instance has the same cache key, the class name, so cached results are shared by
         * all requests that use this crop.
         */
        override val cacheKey: String = javaClass.name

        override suspend fun transform(input: Bitmap, size: Size): Bitmap {
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
            // The result keeps the input width and is 70 pixels shorter. For example, a 480x360
            // input gives a 480x290 bitmap.
            val bm = Bitmap.createBitmap(input.width, input.height - 70, Bitmap.Config.ARGB_8888)
            // Drawing 35 pixels up drops the first 35 rows above the canvas; the 70-pixel-shorter
            // canvas then cuts off the last 35.
            Canvas(bm).drawBitmap(input, 0f, -35f, paint)
            return bm
        }

        /**
         * Equality and hash depend only on the class, matching the constant cache key, so any two
         * instances count as the same transformation.
         */
        override fun equals(other: Any?) = other is CropYouTubeThumbnailTransformation

        override fun hashCode() = javaClass.hashCode()
    }
}
