/*
 * Drives MainActivity under Robolectric from home into the add-note screen and on to a note's edit
 * screen. startMain creates an account, logs in blocking and builds the controller; openTypeDialog
 * and addButton then open the type dialog and tap one of its tiles. Tests search, tap cards or
 * rows, and end in opened(), which checks the newest note stored in StandIns.noteCenter and the
 * navigation argument. Reading and tapping go through Compose semantics across every window, plus
 * TextViews that are shown. settle moves the clock and lays out Compose on each poll. token and
 * controller are lateinit, so every helper that uses them needs startMain first.
 */
package com.briribex.android.podsnote.screen.search

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.home.AddNoteTypeDialogFragment
import com.briribex.android.podsnote.screen.home.HomeFragment3
import com.briribex.android.podsnote.service.RemoteRepository
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** J19–J23, signed in: the note type, podcasts and YouTube, a show's episodes, a channel's videos, their notes. */
@Config(qualifiers = "w411dp-h1400dp") // room for the first items of every list
@RunWith(RobolectricTestRunner::class)
class AddNoteTest : AppTest() {

    private lateinit var token: String
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters read the controller on each use, so after recreate() they return the new
     * activity, host and NavController.
     */
    private val activity: FragmentActivity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val nav: NavController get() = host.navController

    /** Signed in, MainActivity at home. */
    private fun startMain(email: String) {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Ada")
        // blockingGet waits for login to finish here, so token can be read at once.
        user.loginAndWriteData(email, "secret1").blockingGet()
        token = user.accessToken!!
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle(1)
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
    }

    private fun openAddNote(email: String, type: Int) {
        startMain(email)
        addButton(type)
    }

    /** Home's add button, then the type dialog's tile [type]. */
    private fun addButton(type: Int) {
        openTypeDialog()
        tap(s(type))
    }

    /**
     * Calls switchToAddNewNote on the nav host's last child fragment, which is taken to be
     * HomeFragment3 while home is shown.
     */
    private fun openTypeDialog() {
        (host.childFragmentManager.fragments.last() as HomeFragment3).switchToAddNewNote()
        Screen.idle()
    }

    private fun views(): List<View> = Screen.windows().flatMap { Screen.views(it).toList() }

    private fun nodes(): List<SemanticsNode> {
        // Depth-first, root included, unmerged tree.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return views().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    /**
     * Compose node texts plus TextViews that are shown; isShown drops hidden views and views under
     * hidden parents.
     */
    private fun texts() = nodes().mapNotNull { it.text() } + views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    private fun s(id: Int) = activity.getString(id)

    /** Paged lists arrive on later frames: the clock moves on and Compose lays out, as its test rule does. */
    private fun waitFor(vararg shown: String) = settle { texts().containsAll(shown.toList()) }
    /**
     * Each poll first advances the looper 100 ms and lays out every Compose root, then tests done.
     */
    private fun settle(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        done()
    }

    /**
     * Climbs to the first node that has OnClick; n!! throws NullPointerException if the root is
     * passed without finding one.
     */
    private fun SemanticsNode.click() {
        var n: SemanticsNode? = this
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    private fun tap(text: String) = nodes().first { it.text() == text }.click()
    /** A card's title sits under it: the card is tapped by its picture. */
    private fun tapCard(picture: String) {
        // Matches only a node whose content description is exactly the single string given.
        val isCard = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(picture) }
        settle { nodes().any(isCard) }
        nodes().first(isCard).click()
    }
    private fun tapRow(text: String) {
        // Climbs from the text's view up to the direct child of a RecyclerView, which is the row,
        // and clicks that; a parent that is not a View ends the climb with a ClassCastException.
        var row: View = views().first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        Screen.idle()
    }

    /** Taps the search bar, types [keyword] and presses the keyboard's Done (through the focused field's input connection). */
    private fun search(bar: Int, keyword: String) {
        // Tapping the bar opens the field; the first node that accepts SetText is taken as that
        // field and is focused before the text is set.
        tap(s(bar))
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
        Screen.idle()
        // The editor action is sent through the input connection of the focused Compose root, so
        // the screen receives Done as it would from a keyboard.
        views().first { it is RootForTest && it.hasFocus() }.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        Screen.idle()
    }

    /** The search results' back arrow, the top bar's only button then. */
    private fun back() = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.bottom < 60f }.click()

    /**
     * The newest note is the one with the highest id; !! throws if the account has no notes.
     */
    private fun lastNote() = StandIns.noteCenter.notesOf(token).maxByOrNull { it.id }!!

    /**
     * The note must carry exactly one tag and the given source id, and the edit screen's projectId
     * argument must be that note's id.
     */
    private fun opened(destination: Int, tag: String, sourceId: String) {
        waitUntil { nav.currentDestination?.id == destination }
        assertEquals(listOf(tag) to sourceId, lastNote().tags to lastNote().sourceId)
        assertEquals(lastNote().id, nav.currentBackStackEntry?.arguments?.getLong("projectId"))
    }

    /** The preview cues the video once the network is up and the player's page answers (as the IFrame API does), then its button makes the note. */
    private fun addFromPreview(videoId: String) {
        // Waits for the player view, then reports the active network to every registered network
        // callback so the preview goes on.
        waitUntil { views().any { it is WebViewYouTubePlayer } }
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        Screen.idle()
        val web = views().filterIsInstance<WebViewYouTubePlayer>().first()
        // Reaches the page's bridge through its registered JavaScript interface name and sends
        // API-ready and then ready, after which the player must have loaded a cue for the video at
        // 0.0 s.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        Screen.idle()
        assertEquals("javascript:cueVideo('$videoId',0.0)", shadowOf(web).lastLoadedUrl)
        views().first { it.id == R.id.cv_youtubePreview_addNote }.performClick()
        opened(R.id.fragmentYoutubeEdit, "YouTube", videoId)
    }

    @Test
    fun theTypeDialogOpensTheAddNoteScreenInTheChosenMode() {
        openAddNote("ada.j19@example.com", R.string.add_note_youtube)

        assertEquals(R.id.addNoteFragment, nav.currentDestination?.id)
        waitFor(s(R.string.add_note_trending_videos_on_youtube), s(R.string.add_note_search_on_youtube))
        // Choosing a tile must also have removed the type dialog.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("homeAddNoteTag"))
    }

    @Test
    fun podcastModeShowsTrendingAndLikedShowsSearchesAndKeepsTheHistory() {
        startMain("ada.j20@example.com")
        // Opening a show fills the watch log that "shows you may like" reads.
        runBlocking { GlobalContext.get().get<RemoteRepository>().searchPodcastDetail(token, "pod-word-nerds") }
        addButton(R.string.add_note_podcast)
        waitFor(s(R.string.add_note_search_shows_you_may_like), "Word Nerds", "Garden Hours", "History Bites")

        search(R.string.add_note_search_on_podcast, "tomatoes")
        waitFor(s(R.string.add_note_search_podcast_episodes), "Starting Tomatoes from Seed")
        // Each search is left through the back arrow, so the next one starts from the search bar
        // again.
        back()
        search(R.string.add_note_search_on_podcast, "zebra crossing")
        // The second keyword brings up the shows heading but must not show the episode found by
        // the first search.
        waitFor(s(R.string.add_note_search_podcast_shows))
        assertFalse(texts().contains("Starting Tomatoes from Seed"))
        back()

        // Reopening search lists both earlier keywords from the history.
        tap(s(R.string.add_note_search_on_podcast))
        waitFor("zebra crossing", "tomatoes")
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.click()
        // After that click only "tomatoes" remains in the history.
        assertEquals(listOf("tomatoes"), texts().filter { it == "tomatoes" || it == "zebra crossing" })
        // Clear All empties the history.
        tap("Clear All")
        assertFalse(texts().contains("tomatoes"))
    }

    @Test
    fun aShowListsItsEpisodesAndOneMakesAPodcastNote() {
        openAddNote("ada.j21@example.com", R.string.add_note_podcast)
        waitFor("Garden Hours")
        tapCard("Podcast Image")
        waitFor("Starting Tomatoes from Seed")

        // "View more" opens the show's detail dialog with its description; close dismisses it
        // before the row is tapped.
        views().first { it.id == R.id.tv_youtube_channel_viewMore }.performClick()
        waitFor("A relaxed weekly podcast about growing vegetables, herbs and flowers in small gardens and on balconies.")
        views().first { it.id == R.id.tv_channelDialog_close }.performClick()

        // Tapping an episode row creates a podcast note and opens the podcast editor.
        tapRow("Starting Tomatoes from Seed")
        opened(R.id.podcastEditFragment, "Podcast", "ep-garden-hours-12")
    }

    @Test
    fun theTypeDialogClosesAndAShowsDetailComesBackWhenTheScreenIsRecreated() {
        startMain("ada.j21b@example.com")
        openTypeDialog()
        // After recreate the type dialog must not come back.
        controller.recreate() // a turn of the device, or a restore of the process
        Screen.idle()
        assertEquals(listOf<AddNoteTypeDialogFragment>(), activity.supportFragmentManager.fragments.filterIsInstance<AddNoteTypeDialogFragment>())

        addButton(R.string.add_note_podcast)
        waitFor("Garden Hours")
        tapCard("Podcast Image")
        waitFor("Starting Tomatoes from Seed")
        views().first { it.id == R.id.tv_youtube_channel_viewMore }.performClick()
        Screen.idle()
        controller.recreate()
        Screen.idle()
        // The primary navigation fragment is the show screen now on top; its detail dialog must
        // come back in its child manager with the same title and description.
        val show = host.childFragmentManager.primaryNavigationFragment!!
        val detail = show.childFragmentManager.fragments.filterIsInstance<ChannelDetailDialogFragment>().single().dialog!!
        assertEquals("Garden Hours", detail.findViewById<TextView>(R.id.tv_channelDialog_title).text.toString())
        assertEquals("A relaxed weekly podcast about growing vegetables, herbs and flowers in small gardens and on balconies.",
            detail.findViewById<TextView>(R.id.tv_channelDialog_description).text.toString().trim())
    }

    @Test
    fun youTubeModeSearchesVideosAndChannelsAndAVideoMakesANote() {
        openAddNote("ada.j22@example.com", R.string.add_note_youtube)
        waitFor(s(R.string.add_note_trending_videos_on_youtube), "Five-Minute Tomato Pasta")

        search(R.string.add_note_search_on_youtube, "hiking")
        waitFor(s(R.string.add_note_search_youtube_channels), "Trail Notes", "Choosing Hiking Boots")
        // Tapping a video result opens its preview, which makes the note.
        tap("Choosing Hiking Boots")
        addFromPreview("yttrailv008")
    }

    @Test
    fun aChannelListsItsVideosAndOneMakesANote() {
        openAddNote("ada.j23@example.com", R.string.add_note_youtube)
        // A channel search result is tapped by its avatar image; one of its video rows then opens
        // the preview.
        search(R.string.add_note_search_on_youtube, "maps")
        waitFor("World in Maps")
        tapCard("YouTube Channel Avatar Image")
        waitFor("The Longest Rivers on Earth")

        tapRow("The Longest Rivers on Earth")
        addFromPreview("ytmapswv009")
    }
}
