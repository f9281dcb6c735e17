/*
 * Runs the YouTube note editor inside MainActivity under Robolectric, playing the part of the
 * player's web page by calling its JavaScript bridge and reading back the last javascript: URL the
 * WebView was told to load. signInWithNote creates an account holding one YouTube note with two
 * image cards. openEditor starts the app, waits for home and navigates to the editor with a pin
 * time. playerReady then reports a network and the page's ready events, so that the player issues
 * its first cue. Taps go through semantics actions of nodes from every window, dialogs are reached
 * through ShadowDialog, and server results are awaited with the shared waitUntil.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.edit.EditNoteRenameDialogFragment
import com.briribex.cloud.screen.model.UserDataStore
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J26: the YouTube note editor, opened on a note of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class YoutubeEditTest : AppTest() {

    private val noteCenter get() = StandIns.noteCenter
    /**
     * Set by signInWithNote, which every test calls first.
     */
    private lateinit var token: String
    private var noteId = 0L
    private lateinit var controller: ActivityController<MainActivity>

    private fun signInWithNote(email: String) {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Yuki")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
        token = user.accessToken!!
        noteId = noteCenter.addNoteDirect(token, "youtube", "Cats at work", "vid-cats")
        noteCenter.addCardDirect(token, noteId, "image", 65_000, "Intro", "the start")
        // The cards sit at 65_000 and 120_000 ms, which the player is later told as 65.0 and 120.0
        // seconds.
        noteCenter.addCardDirect(token, noteId, "image", 120_000, "Nap", "the end")
    }

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The app's start leads a signed-in user home; home (and search, with a card's time) open the editor on the note's id. */
    private fun openEditor(pinTime: Long): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val nav = host(activity).navController
        Screen.idle(1)
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
        // The bundle carries the editor's arguments by name; pinTime is in ms, so 42_000 becomes
        // the 42.0 seconds of the first cue.
        nav.navigate(R.id.action_homeFragment_to_fragmentYoutubeEdit, bundleOf("projectId" to noteId, "isFirstAdd" to false, "pinTime" to pinTime))
        // Waits for the last card's title and for the player view, which playerReady needs.
        waitUntil { "Nap" in Screen.texts(activity) && Screen.views(activity.window.decorView).any { it is WebViewYouTubePlayer } }
        return activity
    }


    private fun nodes(): List<SemanticsNode> {
        // Lazy and depth first, a node before its children.
        fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { all(it) }
        return Screen.windows().flatMap { w -> Screen.views(w).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) } }
    }

    /**
     * Text only; text fields are found through EditableText where needed.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")
    /**
     * Climbs to the nearest node that has a click action, so a Text inside a clickable row can be
     * tapped; the !! throws when no ancestor has one.
     */
    private fun SemanticsNode.click() {
        var n: SemanticsNode? = this
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    /** The unlabelled icons that take a tap: the top bar's outline, tags and share, then the card editor's done icon or the cards' more icons. */
    private fun icons() = nodes().filter { it.description() == "" && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun player(activity: Activity): Pair<WebView, YouTubePlayerBridge> {
        // The first player view on screen; the bridge is the object the WebView exposes to the
        // page under the name YouTubePlayerBridge.
        val web = Screen.views(activity.window.decorView).filterIsInstance<WebViewYouTubePlayer>().first()
        return web to shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
    }

    /** The system reports the network (the player loads its page then), and the page answers as the IFrame API does. */
    private fun playerReady(activity: Activity): Pair<WebView, YouTubePlayerBridge> {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every registered network callback hears of the active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        Screen.idle()
        val (web, bridge) = player(activity)
        // The two ready events come in the page's order, each followed by an idle so its handler
        // runs on the main looper before the next.
        bridge.sendYouTubeIFrameAPIReady()
        Screen.idle()
        bridge.sendReady()
        Screen.idle()
        return web to bridge
    }

    /**
     * The player sends its commands as javascript: URLs, so the last one loaded is the last
     * command.
     */
    private fun lastJs(web: WebView) = shadowOf(web).lastLoadedUrl

    @Test
    fun theVideoIsCuedAtThePinTimeAndTheMomentButtonMakesAnImageCardAtTheSeekBarsSecond() {
        signInWithNote("yuki.j26@example.com")
        val activity = openEditor(pinTime = 42_000)
        val (web, bridge) = playerReady(activity)
        // A 42_000 ms pin time cues the video, without playing it, at 42.0 seconds.
        assertEquals("javascript:cueVideo('vid-cats',42.0)", lastJs(web))

        bridge.sendVideoDuration("300")
        bridge.sendVideoCurrentTime("75.6")
        // Duration 300 s, position 75.6 s, paused.
        bridge.sendStateChange("PAUSED")
        Screen.idle()
        nodes().first { it.config.getOrNull(SemanticsProperties.Role) != null && it.text() == null && it.description() == null }.click()
        // 75.6 seconds is cut to the whole second, 75, and stored as 75_000 ms.
        waitUntil { noteCenter.cardsOf(token, noteId).any { it.timestamp == 75_000L } }
        val card = noteCenter.cardsOf(token, noteId).first { it.timestamp == 75_000L }
        assertEquals("image", card.cardType)
        assertEquals("Moment", card.title)
        // Adding the moment also pauses the video.
        assertEquals("javascript:pauseVideo()", lastJs(web))
    }

    @Test
    fun aCardOrAnOutlineItemLoadsItsTimeAndTheMoreMenuEditsAndDeletesCards() {
        signInWithNote("yann.j26@example.com")
        val activity = openEditor(pinTime = 0)
        val (web, _) = playerReady(activity)
        assertEquals("javascript:cueVideo('vid-cats',0.0)", lastJs(web))

        nodes().first { it.text() == "Intro" }.click()
        // Tapping a card loads the video at its time, 65_000 ms as 65.0, where the pin time only
        // cued it.
        assertEquals("javascript:loadVideo('vid-cats',65.0)", lastJs(web))
        // Index 0 is the outline icon; the drawer's Nap is drawn after the card's, hence last.
        icons()[0].click()
        nodes().last { it.text() == "Nap" }.click()
        assertEquals("javascript:loadVideo('vid-cats',120.0)", lastJs(web))

        // The more menu's items. Its popup polls its place on screen every frame, which the test
        // looper never finishes idling, so the items' handler is called as the item calls it.
        val editor = host(activity).childFragmentManager.primaryNavigationFragment as YoutubeEditFragment3
        fun menuItem(title: String, item: Int) {
            val card = runBlocking { editor.viewModel.allCardsFlow.first() }.first { it.title == title }
            MoreMenuItemClick(mutableStateOf(true), item, editor, card)()
            Screen.idle()
        }
        menuItem("Intro", R.string.profile_info_edit)
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "the start" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kittens wake up"))
        Screen.idle()
        // With the card editor open, index 3 is its done icon, after outline, tags and share.
        icons()[3].click()
        waitUntil { noteCenter.cardsOf(token, noteId).any { it.description == "kittens wake up" && it.title == "Intro" } }

        menuItem("Nap", R.string.home_note_more_delete)
        // The delete item opens a confirmation; its delete view sends the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_deleteCardDialog_delete).performClick()
        waitUntil { noteCenter.cardsOf(token, noteId).none { it.title == "Nap" } }
        waitUntil { "Nap" !in Screen.texts(activity) }
    }

    @Test
    fun anEditOfACardThatIsNoLongerListedDoesNotLeaveTheEditorBusy() {
        signInWithNote("yara.j26@example.com")
        val activity = openEditor(pinTime = 0)
        val editor = host(activity).childFragmentManager.primaryNavigationFragment as YoutubeEditFragment3

        // 999_999 is not the id of either seeded card.
        editor.viewModel.updateCard(cardId = 999_999L, title = "Gone", description = "no longer here")
        // The update runs on the IO dispatcher; while the flag is up, the editor's overlay takes every tap.
        Thread.sleep(500)
        assertFalse(editor.viewModel.isProgressing.value)
    }

    @Test
    fun theRenameAndDeleteDialogsComeBackWhenTheScreenIsRecreated() {
        signInWithNote("yoko.j26@example.com")
        val editor = host(openEditor(pinTime = 0)).childFragmentManager.primaryNavigationFragment as YoutubeEditFragment3
        val nap = noteCenter.cardsOf(token, noteId).single { it.title == "Nap" }.id
        // Both dialogs are opened through the fragment's own handlers, the rename with the current
        // title.
        editor.onClickRenameNote("Cats at work")
        editor.onClickMoreMenuDeleteNote(runBlocking { editor.viewModel.allCardsFlow.first() }.single { it.id == nap })
        Screen.idle()

        controller.recreate() // a turn of the device, or a restore of the process
        Screen.idle(1)
        // Recreation builds a new editor fragment, so it is looked up again, and its own child
        // fragment manager holds the restored dialogs.
        val restored = host(controller.get()).childFragmentManager.primaryNavigationFragment as YoutubeEditFragment3
        val dialogs = restored.childFragmentManager.fragments
        assertEquals(nap, dialogs.filterIsInstance<EditDeleteCardDialogFragment>().single().cardId)
        val rename = dialogs.filterIsInstance<EditNoteRenameDialogFragment>().single().dialog!!
        assertEquals("Cats at work", rename.findViewById<EditText>(R.id.editText_renameDialog_newName).text.toString())
    }

    @Test
    fun renameAndTagsRefuseBlankAndReservedNamesAndShareAsksForALink() {
        signInWithNote("yves.j26@example.com")
        val activity = openEditor(pinTime = 0)

        fun rename(name: String) {
            // The first node with an empty description and no click action of its own; click()
            // climbs to its clickable ancestor, which opens the rename dialog.
            nodes().first { it.description() == "" && it.config.getOrNull(SemanticsActions.OnClick) == null }.click()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.editText_renameDialog_newName).setText(name)
            dialog.findViewById<View>(R.id.tv_renameDialog_save).performClick()
            Screen.idle()
        }
        // A blank name first, then a real one; the title on screen and on the server ends as the
        // second.
        rename("   ")
        rename("Cats asleep")
        waitUntil { "Cats asleep" in Screen.texts(activity) }
        assertEquals("Cats asleep", noteCenter.noteOf(token, noteId).title)

        icons()[1].click()
        val tags = ShadowDialog.getLatestDialog()
        // Empty, a reserved name padded with spaces, a reserved name in lower case, and a new one;
        // only pets is kept, as the wait below expects.
        for (tag in listOf("", " YouTube ", "podcast", "pets")) {
            tags.findViewById<EditText>(R.id.et_editTagDialog_addTag).setText(tag)
            tags.findViewById<View>(R.id.iv_editTagDialog_addTag).performClick()
        }
        Screen.idle()
        tags.findViewById<View>(R.id.tv_editTagDialog_save).performClick()
        waitUntil { noteCenter.noteOf(token, noteId).tags == listOf("pets") }

        icons()[2].click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_youtubeShare_more).performClick()
        waitUntil { noteCenter.noteOf(token, noteId).shared }
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser carries the share intent in EXTRA_INTENT; its text ends with the note's
        // share path, /share/ and the note id.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share/$noteId"))

        // The node described as Menu Btn leads back home.
        nodes().first { it.description() == "Menu Btn" }.click()
        waitUntil { host(activity).navController.currentDestination?.id == R.id.homeFragment }
    }
}
