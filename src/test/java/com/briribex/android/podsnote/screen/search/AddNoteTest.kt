package com.briribex.android.podsnote.screen.search

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.junit.Test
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

    // Paged lists reach the screen on later frames: the clock moves on while waiting.
    private fun waitFor(vararg shown: String) = try {
        waitUntil(30) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(30) }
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

    /** Taps the search bar, types [keyword] and presses the keyboard's action. */
    private fun search(keyword: String) {
        tap(activity.getString(if (::token.isInitialized && mode() == "YouTube") R.string.add_note_search_on_youtube else R.string.add_note_search_on_podcast))
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
        Screen.idle()
        nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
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
    fun scratch() {
        signIn("ada.scratch@example.com")
        openAddNote("Podcast")
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(30) }
        println("SCRATCH " + texts() + noteCenter.requests().filter { "source" in it }.groupingBy { it }.eachCount())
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
        tap("Garden Hours")
        waitFor("Starting Tomatoes from Seed")
        assertEquals(R.id.podcastShowFragment, nav.currentDestination?.id)

        views().first { it.id == R.id.tv_youtube_channel_viewMore }.performClick()
        waitFor("A relaxed weekly podcast about growing vegetables, herbs and flowers in small gardens and on balconies.")
        (activity.supportFragmentManager.fragments.last().childFragmentManager.fragments.last() as ChannelDetailDialogFragment).dismiss()

        val list = views().first { it.id == R.id.rv_addNote_youtube } as RecyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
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
        tap("World in Maps")
        waitFor("The Longest Rivers on Earth")
        assertEquals(R.id.youtubeChannelFragment, nav.currentDestination?.id)

        val list = views().first { it.id == R.id.rv_addNote_youtube } as RecyclerView
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        addFromPreview("ytmapswv008")
    }
}
