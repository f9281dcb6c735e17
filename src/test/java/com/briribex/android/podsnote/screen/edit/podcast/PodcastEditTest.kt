/*
 * Runs the podcast note editor inside a full MainActivity under Robolectric and checks both what
 * the screen shows and what the note center then holds. Each test starts with openEditor, which
 * signs a new account in, seeds one podcast note with one transcribe card, starts the activity and
 * navigates to the editor. The helpers gather Compose semantics nodes from every window, tap them
 * through their semantics actions and advance the main looper in 16 ms frames. Server calls run on
 * background threads, so results are awaited with waitUntil rather than one idle. Card menu items
 * are run directly, and the last test routes coroutine-thread crashes into a list, restoring the
 * handler in finally.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreDialogFragment
import com.briribex.android.podsnote.screen.home.HomeFragment3Directions
import com.briribex.cloud.screen.model.UserDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** J25: the podcast note editor, opened from home on a note that another client made with a card. */
@RunWith(RobolectricTestRunner::class)
class PodcastEditTest : AppTest() {

    private val noteCenter get() = StandIns.noteCenter
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Read afresh from the signed-in user on each use; the !! throws before openEditor has logged
     * in.
     */
    private val token: String get() = user.accessToken!!
    private var noteId = 0L
    /**
     * Takes the first child of the nav host, so it is valid only while the podcast editor is the
     * current destination; elsewhere the cast throws.
     */
    private val editor get() = host().childFragmentManager.fragments.first() as PodcastEditFragment3

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun openEditor(email: String) {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Pat")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
        // The note center knows the user by e-mail, whichever of the user's tokens the app holds.
        noteCenter.setUserResolver { StandIns.cloud.accountServer.emailForAccessToken(it) }
        noteId = noteCenter.addNoteDirect(token, "podcast", "Tomato notes", "ep-garden-hours-12")
        noteCenter.addCardDirect(token, noteId, "transcribe", 65_000, "Soil warmth", "Keep it at 20 degrees")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle(2)
        // Goes straight to the editor from home with the seeded note's id, without tapping through
        // home's list.
        host().navController.navigate(HomeFragment3Directions.actionHomeFragmentToPodcastEditFragment(noteId, false))
        // Garden Hours is not among the values seeded above, so this wait also covers the
        // episode's details arriving.
        waitUntil { texts().containsAll(listOf("Tomato notes", "Garden Hours", "Soil warmth")) }
    }

    @After
    fun everyTokenIsItsOwnUserAgain() = noteCenter.setUserResolver(null)

    /** Lets frames pass (16 ms each) until [done]; the server calls run on background threads. */
    private fun waitUntil(done: () -> Boolean) {
        // A wall-clock budget of 15 seconds; the looper's own clock advances separately, 16 ms per
        // pass.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // On a timeout the message lists what is on screen and the last six server requests.
            check(System.currentTimeMillis() < end) { "timed out; showing " + texts() + noteCenter.requests().takeLast(6) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Gives the background threads real time to finish between frames.
            Thread.sleep(10)
        }
    }

    /** Compose nodes of every window (popups included), in drawing order. */
    private fun nodes(): List<SemanticsNode> {
        // Depth first, a node before its children, so the list follows the tree order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Collects the Compose roots in a view tree; once a view is a root, its children are not
        // searched.
        fun roots(v: View): List<RootForTest> =
            (v as? RootForTest)?.let { listOf(it) } ?: (v as? android.view.ViewGroup)?.let { g ->
                (0 until g.childCount).flatMap { roots(g.getChildAt(it)) }
            } ?: emptyList()
        // As Compose's test rule does, the editor is laid out first (a lazy list composes its items in layout).
        host().childFragmentManager.fragments.filterIsInstance<PodcastEditFragment3>()
            .forEach { f -> f.view?.let { roots(it) }?.forEach { it.measureAndLayoutForTest() } }
        // The unmerged tree keeps each Text as its own node instead of folding it into its
        // clickable parent, which text() and the parent walk in the outline test rely on.
        return Screen.windows().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Joins the pieces of a Text node; text fields carry EditableText instead, and nodes with
     * neither give null, which texts() drops.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun texts() = nodes().mapNotNull { it.text() }
    private fun clickables() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    /** Taps, then lets frames pass until [done]. */
    private fun SemanticsNode.click(done: () -> Boolean = { true }) {
        // The click is the node's OnClick action, not a touch. At most 40 frames (640 ms of looper
        // time) then pass, stopping once done holds; with the default done that is after the first
        // frame.
        config[SemanticsActions.OnClick].action!!.invoke()
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) break
        }
    }

    /** The first clickable drawn after the first node that shows [text] (the rename button). */
    private fun clickAfter(text: String) {
        val all = nodes()
        val at = all.indexOfFirst { it.text() == text }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
    }

    /**
     * A card menu item, run as the card's DropdownMenu runs it: Robolectric never settles a Compose
     * popup (it measures itself on every frame), so the menu itself is not opened here.
     */
    private fun cardMenu(item: Int) {
        // single(): the seeded note has one card, and a second would make this throw.
        val card = runBlocking { editor.viewModel.allCardsFlow.first() }.single()
        MoreMenuItemClickAction(mutableStateOf(true), item, editor, card)()
        // Ten frames, 160 ms of looper time, let the item's dialog or edit mode appear.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }
    private fun topBar(i: Int, done: () -> Boolean = { true }) = clickables()[i].click(done) // back, outline, tags, share
    /**
     * Any node with a Dismiss action counts as the open drawer.
     */
    private fun drawerOpen() = nodes().any { it.config.getOrNull(SemanticsActions.Dismiss) != null }
    /**
     * Dialogs are looked up by tag in the editor's own fragment manager unless another is passed,
     * as the share dialog needs; the !! expects the dialog to be showing.
     */
    private fun dialog(tag: String, fm: FragmentManager = editor.childFragmentManager) =
        (fm.findFragmentByTag(tag) as DialogFragment).dialog!!

    @Test
    fun showsNoteEpisodeAndCardsAndSavesAnEditedCard() {
        openEditor("pat.j25a@example.com")
        // 01:05 is the card's 65_000 ms, that is 65 seconds, as minutes and seconds.
        assertTrue(texts().containsAll(listOf("01:05", "Keep it at 20 degrees")))

        // The edit item turns the card's title and description into text fields, which SetText
        // then overwrites.
        cardMenu(R.string.profile_info_edit)
        nodes().first { it.text() == "Soil warmth" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Soil heat"))
        nodes().first { it.text() == "Keep it at 20 degrees" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Use a mat"))
        Screen.idle()
        // Index 4 is the first clickable after the top bar's four buttons, here the card editor's
        // done icon.
        clickables()[4].click() // done
        // Saved values are checked on the server first and then on screen.
        waitUntil { noteCenter.cardsOf(token, noteId).single().title == "Soil heat" }
        assertEquals("Use a mat", noteCenter.cardsOf(token, noteId).single().description)
        waitUntil { texts().containsAll(listOf("Soil heat", "Use a mat")) }
    }

    @Test
    fun theAddButtonAddsAMomentCardAndOpensItsEditor() {
        openEditor("pat.j25d@example.com")
        // The add button is the only node with the Button role; single() fails if another appears.
        clickables().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.click()
        waitUntil { noteCenter.cardsOf(token, noteId).size == 2 }
        val card = noteCenter.cardsOf(token, noteId).single { it.title == "Moment" }
        assertEquals(0L, card.timestamp) // no player in this version: the card's time is 0
        // After adding, the editor switches to card editing on the new card's id.
        waitUntil { editor.viewModel.editNoteMode.value == PodcastEditViewModel3.EditEditMode.EDIT_CARD }
        assertEquals(card.id, editor.viewModel.editCardId.value)
    }

    @Test
    fun outlineItemClosesTheDrawerAndAConfirmedDeleteRemovesTheCard() {
        openEditor("pat.j25b@example.com")
        // Index 1 is the outline button; frames pass until the drawer shows.
        topBar(1) { drawerOpen() }
        assertTrue(drawerOpen())
        val outlineItem = nodes().last { it.text() == "Soil warmth" } // the drawer is drawn after the cards
        // The outline Text has no click action itself, so the walk climbs parents to the nearest
        // clickable one and taps it until the drawer closes.
        generateSequence(outlineItem) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .click { !drawerOpen() }
        assertFalse(drawerOpen())

        cardMenu(R.string.home_note_more_delete)
        // Delete asks for a confirmation dialog first; its delete view sends the removal.
        dialog("deleteCardTag").findViewById<View>(R.id.tv_deleteCardDialog_delete).performClick()
        waitUntil { noteCenter.cardsOf(token, noteId).isEmpty() }
        waitUntil { "Soil warmth" !in texts() }
    }

    @Test
    fun renameAndTagsRefuseBlankAndReservedNamesThenShareAndBackHome() {
        openEditor("pat.j25c@example.com")
        fun rename(name: String) {
            clickAfter("Tomato notes")
            dialog("editNoteRenameTag").run {
                findViewById<EditText>(R.id.editText_renameDialog_newName).setText(name)
                findViewById<View>(R.id.tv_renameDialog_save).performClick()
            }
            Screen.idle()
        }
        // A blank name is refused, so the title on the server stays as seeded.
        rename("   ")
        assertEquals("Tomato notes", noteCenter.noteOf(token, noteId).title)
        rename("Seedling notes")
        waitUntil { noteCenter.noteOf(token, noteId).title == "Seedling notes" && "Seedling notes" in texts() }

        topBar(2)
        dialog("editNoteEditTagTag").run {
            // Empty, reserved (even padded with spaces) and new tags are tried in turn; of the
            // four only seeds is kept, as the wait below expects.
            for (tag in listOf("", " Podcast ", "YouTube", "seeds")) {
                findViewById<EditText>(R.id.et_editTagDialog_addTag).setText(tag)
                findViewById<View>(R.id.iv_editTagDialog_addTag).performClick()
                Screen.idle()
            }
            findViewById<View>(R.id.tv_editTagDialog_save).performClick()
        }
        waitUntil { noteCenter.noteOf(token, noteId).tags == listOf("seeds") }

        topBar(3)
        // The share dialog sits in the activity's fragment manager, not the editor's; its more
        // item starts a chooser and marks the note shared.
        dialog("editNoteShareNoteTag", activity.supportFragmentManager)
            .findViewById<View>(R.id.layout_youtubeShare_more).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertTrue(noteCenter.noteOf(token, noteId).shared)

        topBar(0)
        assertEquals(R.id.homeFragment, host().navController.currentDestination?.id)
    }

    @Test
    fun theEditorsDialogsComeBackWhenTheScreenIsRecreatedAndTheSpeedSheetCloses() {
        openEditor("pat.j25e@example.com")
        val cardId = noteCenter.cardsOf(token, noteId).single().id
        // Rename, card delete and share dialogs are left open, then a speed sheet is shown on the
        // activity.
        clickAfter("Tomato notes")
        cardMenu(R.string.home_note_more_delete)
        topBar(3)
        val noSpeedChange = object : PodcastPlaySpeedDialogFragment.PodcastPlayerEventListener {
            // Throwing here fails the test if the sheet ever reported a speed.
            override fun onSpeedChange(speed: Float) = throw AssertionError("no speed was picked")
        }
        PodcastPlaySpeedDialogFragment(1f, MediaPlayer(), noSpeedChange).show(activity.supportFragmentManager, "speedTag")
        Screen.idle()

        controller.recreate() // a turn of the device, or a restore of the process
        waitUntil { "Soil warmth" in texts() }
        // The rename field shows the note's current title again, the delete dialog keeps its card
        // id and the share dialog its note id.
        val rename = dialog("editNoteRenameTag").findViewById<EditText>(R.id.editText_renameDialog_newName)
        assertEquals("Tomato notes", rename.text.toString())
        assertEquals(cardId, (editor.childFragmentManager.findFragmentByTag("deleteCardTag") as EditDeleteCardDialogFragment).cardId)
        val share = activity.supportFragmentManager.findFragmentByTag("editNoteShareNoteTag") as YoutubeShareMoreDialogFragment
        assertEquals(noteId, share.noteId)
        // The speed sheet takes a player and a listener through its constructor, and after
        // recreation it is gone.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("speedTag"))
    }

    @Test
    fun aRenameTagSaveOrTranscriptionThatTheServerRefusesLeavesTheEditorAsItWas() {
        openEditor("pat.j25f@example.com")
        val crashes = mutableListOf<Throwable>()
        // Kept to forward other threads' crashes and restored in finally.
        val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Only the app's coroutine threads count here; the SDKs' own threads may end in theirs.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread.name.startsWith("DefaultDispatcher")) crashes += e else hostHandler?.uncaughtException(thread, e)
        }
        // Waits for the editor's requests without running the main looper, which a spinner left on never lets idle.
        fun afterRequests(count: Int, kind: String = "PUT") {
            val end = System.currentTimeMillis() + 15_000
            while (noteCenter.requests().count { it.contains(kind) } < count) {
                check(System.currentTimeMillis() < end) { "timed out; requests: " + noteCenter.requests() }
                Thread.sleep(10)
            }
            // Half a second more, so the refused call can finish on its thread after the request
            // is logged.
            Thread.sleep(500)
        }
        try {
            val cardId = noteCenter.cardsOf(token, noteId).single().id
            noteCenter.reset() // the note is gone, as if deleted from another device
            clickAfter("Tomato notes")
            dialog("editNoteRenameTag").run {
                findViewById<EditText>(R.id.editText_renameDialog_newName).setText("Seedling notes")
                findViewById<View>(R.id.tv_renameDialog_save).performClick()
            }
            afterRequests(1)
            assertEquals(listOf<Throwable>(), crashes)
            assertFalse(editor.viewModel.isProgressing.value)

            topBar(2)
            dialog("editNoteEditTagTag").run {
                findViewById<EditText>(R.id.et_editTagDialog_addTag).setText("seeds")
                findViewById<View>(R.id.iv_editTagDialog_addTag).performClick()
                findViewById<View>(R.id.tv_editTagDialog_save).performClick()
            }
            // The count is cumulative: the rename made one PUT and the tag save makes the second.
            afterRequests(2)
            assertEquals(listOf<Throwable>(), crashes)

            // The state query and then the new mission are refused: the card is not tracked.
            editor.viewModel.transcribeCard(cardId, "00:00:00", "00:01:05")
            afterRequests(1, "start_transcribe_mission")
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals(listOf<Long>(), editor.viewModel.transcribeProcessingCardListFlow.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        }
        // Idles only after the handler is restored, then checks the title stayed.
        Screen.idle()
        assertTrue("Tomato notes" in texts())
    }
}
