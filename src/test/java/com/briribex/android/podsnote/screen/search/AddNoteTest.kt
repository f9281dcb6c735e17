package com.briribex.android.podsnote.screen.search

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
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
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.cloud.screen.model.UserDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J19–J23: choosing the note type, finding a podcast episode or a YouTube video, making its note. */
// A tall phone: the lists below the search bar get room to show their first items.
@Config(qualifiers = "w411dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class AddNoteTest : AppTest() {

    private val noteCenter get() = StandIns.noteCenter
    private lateinit var token: String
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    /**
     * Compose keeps its main-thread dispatcher for the whole JVM; a test before this one may have
     * ended with a dispatch scheduled on a message queue the host has since cleared, which would
     * hold back every later dispatch (paged lists would never arrive). The host's own reset.
     */
    @Before
    fun freshUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        (AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    private fun signIn(email: String) {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Ada")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
        token = user.accessToken!!
    }

    /**
     * MainActivity past its loading screen: started offline, the loading screen's one timed step
     * goes to the offline screen (home and the editors are other issues' screens; here the editors'
     * destinations hold a bare fragment), then the network is back.
     */
    private fun startMain() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        for (id in listOf(R.id.podcastEditFragment, R.id.fragmentPodcastEdit, R.id.youtubeEditFragment, R.id.fragmentYoutubeEdit)) {
            (nav.graph.findNode(id) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
        Screen.idle(2)
        assertEquals(R.id.networkConnectionFragment, nav.currentDestination?.id)
        shadowOf(connectivity).setActiveNetworkInfo(online)
    }

    /** The add-note screen as home's type dialog opens it. */
    private fun openAddNote(type: String) {
        startMain()
        nav.navigate(R.id.addNoteFragment, bundleOf("addNoteType" to type))
        Screen.idle()
    }

    // Every window's views and Compose nodes (dialogs have their own windows).
    @Suppress("UNCHECKED_CAST")
    private fun views(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        return roots.toList().flatMap { all(it).toList() }
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { all(it) }
        return views().filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    private fun texts() = nodes().mapNotNull { it.text() } + views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    // Paged lists reach the screen on later frames: the clock moves on and Compose lays out (as its test rule does).
    private fun waitFor(vararg shown: String) = try {
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
            texts().containsAll(shown.toList())
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("${shown.toList()} not in ${texts()}")
    }

    private fun SemanticsNode.click() {
        var n: SemanticsNode? = this
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    private fun tap(text: String) = nodes().first { it.text() == text }.click()

    /** Taps the list row that shows [text]. */
    private fun tapRow(text: String) {
        var row: View = views().first { it is TextView && it.text.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        Screen.idle()
    }

    /** Taps the first card whose picture is described as [description] (a card's title sits under it, outside the card). */
    private fun tapCard(description: String) = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }.click()

    /** Taps the search bar, types [keyword] and presses the keyboard's action. */
    private fun search(keyword: String) {
        tap(activity.getString(if (::token.isInitialized && mode() == "YouTube") R.string.add_note_search_on_youtube else R.string.add_note_search_on_podcast))
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        Screen.idle()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
        Screen.idle()
        // A single-line field's keyboard shows Done: it comes through the focused view's input connection.
        val focused = views().first { it is RootForTest && it.hasFocus() }
        focused.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        Screen.idle()
    }

    private fun mode() = if (activity.getString(R.string.add_note_search_on_youtube) in texts()) "YouTube" else "Podcast"

    /** The top bar's back arrow of the search results. */
    private fun back() = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.bottom < 60f }.click()

    private fun lastNote() = noteCenter.notesOf(token).maxByOrNull { it.id }!!

    /** The YouTube preview: the player is cued with the video (its SDK answers in a browser), then the add button. */
    private fun addFromPreview(videoId: String) {
        waitUntil { views().any { it.id == R.id.cv_youtubePreview_addNote } }
        views().first { it.id == R.id.cv_youtubePreview_addNote }.performClick()
        waitFor()
        waitUntil { nav.currentDestination?.id == R.id.fragmentYoutubeEdit }
        assertEquals(videoId, lastNote().sourceId)
        assertEquals(lastNote().id, nav.currentBackStackEntry?.arguments?.getLong("projectId"))
        assertEquals(listOf("YouTube"), lastNote().tags)
    }

    @Test
    fun theTypeDialogOpensTheAddNoteScreenInTheChosenMode() {
        signIn("ada.j19@example.com")
        startMain()
        // As HomeFragment3's add button shows it.
        AddNoteTypeDialogFragment(object : AddNoteTypeDialogFragment.NoteTypeSelectEventListener {
            override fun onTypeSelected(noteType: String) = nav.navigate(R.id.addNoteFragment, bundleOf("addNoteType" to noteType))
        }).show(activity.supportFragmentManager, "add")
        Screen.idle()

        tap(activity.getString(R.string.add_note_youtube))

        assertEquals(R.id.addNoteFragment, nav.currentDestination?.id)
        waitFor(activity.getString(R.string.add_note_trending_videos_on_youtube), activity.getString(R.string.add_note_search_on_youtube))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("add") == null)
    }

    @Test
    fun podcastModeShowsTrendingAndLikedShowsSearchesAndKeepsTheHistory() {
        signIn("ada.j20@example.com")
        // Opening a show fills the watch log that "shows you may like" reads.
        runBlocking { GlobalContext.get().get<RemoteRepository>().searchPodcastDetail(token, "pod-word-nerds") }
        openAddNote("Podcast")
        waitFor(activity.getString(R.string.add_note_search_shows_you_may_like), "Word Nerds", "Garden Hours", "History Bites")

        search("tomatoes")
        waitFor(activity.getString(R.string.add_note_search_podcast_episodes), "Starting Tomatoes from Seed")
        back()
        search("zebra crossing")
        waitFor(activity.getString(R.string.add_note_search_podcast_shows))
        assertFalse(texts().contains("Starting Tomatoes from Seed"))
        back()

        tap(activity.getString(R.string.add_note_search_on_podcast))
        waitFor("zebra crossing", "tomatoes")
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.click()
        assertEquals(listOf("tomatoes"), nodes().mapNotNull { it.text() }.filter { it == "tomatoes" || it == "zebra crossing" })
        tap("Clear All")
        assertFalse(texts().contains("tomatoes"))
    }

    @Test
    fun aShowListsItsEpisodesAndOneMakesAPodcastNote() {
        signIn("ada.j21@example.com")
        openAddNote("Podcast")
        waitFor("Garden Hours")
        tapCard("Podcast Image")
        waitFor("Starting Tomatoes from Seed")
        assertEquals(R.id.podcastShowFragment, nav.currentDestination?.id)

        views().first { it.id == R.id.tv_youtube_channel_viewMore }.performClick()
        waitFor("A relaxed weekly podcast about growing vegetables, herbs and flowers in small gardens and on balconies.")
        views().first { it.id == R.id.tv_channelDialog_close }.performClick()

        tapRow("Starting Tomatoes from Seed")
        waitUntil { nav.currentDestination?.id == R.id.podcastEditFragment }
        val note = lastNote()
        assertEquals("ep-garden-hours-12" to "Starting Tomatoes from Seed", note.sourceId to note.title)
        assertEquals(listOf("Podcast"), note.tags)
        assertEquals(note.id, nav.currentBackStackEntry?.arguments?.getLong("projectId"))
    }

    @Test
    fun youTubeModeSearchesVideosAndChannelsAndAVideoMakesANote() {
        signIn("ada.j22@example.com")
        openAddNote("YouTube")
        waitFor(activity.getString(R.string.add_note_trending_videos_on_youtube), "Five-Minute Tomato Pasta")

        search("hiking")
        waitFor(activity.getString(R.string.add_note_search_youtube_channels), "Trail Notes", "Choosing Hiking Boots")
        tap("Choosing Hiking Boots")
        addFromPreview("yttrailv008")
    }

    @Test
    fun aChannelListsItsVideosAndOneMakesANote() {
        signIn("ada.j23@example.com")
        openAddNote("YouTube")
        search("maps")
        waitFor("World in Maps")
        tapCard("YouTube Channel Avatar Image")
        waitFor("The Longest Rivers on Earth")
        assertEquals(R.id.youtubeChannelFragment, nav.currentDestination?.id)

        tapRow("The Longest Rivers on Earth")
        addFromPreview("ytmapswv009")
    }
}
