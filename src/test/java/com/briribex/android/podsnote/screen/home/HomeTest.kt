/*
 * Drives MainActivity under Robolectric through the home screen: each test signs an account in,
 * seeds notes through StandIns.noteCenter under that account's token, starts the activity and then
 * polls the main looper until the expected texts appear. The top-level helpers below are also used
 * by SearchTest. until is the polling loop. shows and texts read what Compose semantics and plain
 * views display. tap fires a Compose node's OnClick action, and menu picks a note menu item by
 * calling HomeFragment3 directly. home() records the activity in lastHome so that a timeout
 * message can list what was on screen, and tests that build their own controller set lastHome
 * themselves.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreDialogFragment
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J13–J17: home lists, filters, tutorials, the note menu and the exit dialog; J12 (part): the confirmation bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeTest : AppTest() {

    /**
     * Both getters are evaluated on every use; token throws on a null access token, so it is only
     * usable after signIn has finished.
     */
    private val notes get() = StandIns.noteCenter
    private val token get() = user.accessToken!!

    @Test
    fun homeListsTheNotesPageByPageAndAUserWithNoneSeesTheEmptyState() {
        // A newly created account has no notes, so home shows the add-note tutorial.
        signIn("hana.j13@example.com")
        var home = home()
        until { shows(home, home.getString(R.string.home_add_note_tutorial)) }

        // The first activity is finished and idled away before the notes are added, so the next
        // home() starts a fresh activity that loads all twelve.
        home.finish()
        Screen.idle()
        (1..12).forEach { notes.addNoteDirect(token, "podcast", "Episode note $it", "ep$it") }
        home = home()
        until { shows(home, "Episode note 12") && shows(home, "Episode note 1") }
        // Counts exact matches, so a card that repeated its title would give 2 and fail.
        assertEquals("a card shows its title once", 1, Screen.texts(home).count { it == "Episode note 12" })
        assertFalse(shows(home, home.getString(R.string.home_add_note_tutorial)))
        assertTrue(notes.requests().any { it.startsWith("GET /api/v1/notes") && it.contains("page=2") })
    }

    @Test
    fun selectedTagsFilterTheNotesAndUnselectingRestoresThem() {
        signIn("ivan.j14@example.com")
        // Tags are set up so each filter step differs: news is on Morning and Evening, tech is on
        // Evening and Lecture.
        notes.addNoteDirect(token, "podcast", "Morning show", "a", null, listOf("Podcast", "news"))
        notes.addNoteDirect(token, "podcast", "Evening talk", "b", null, listOf("Podcast", "news", "tech"))
        notes.addNoteDirect(token, "podcast", "Lecture", "c", null, listOf("Podcast", "tech"))
        val home = home()
        until { shows(home, "news") && shows(home, "Lecture") }

        tap(home, "news")
        until { !shows(home, "Lecture") && shows(home, "Morning show") }
        // With both news and tech selected only Evening carries both tags, so Morning drops out;
        // selected tags must all be present on a note.
        tap(home, "tech")
        until { !shows(home, "Morning show") && shows(home, "Evening talk") }
        // Unselecting news leaves only tech, so Lecture returns while Morning stays hidden.
        tap(home, "news")
        until { shows(home, "Lecture") && shows(home, "Evening talk") && !shows(home, "Morning show") }
    }

    @Test
    fun aUserWithOnlyTheExampleNoteTapsThroughTheTutorials() {
        signIn("jade.j15@example.com")
        // An account whose only note is this one sees the example-note tutorial first, and the
        // add-note tutorial is held back until that one is tapped away.
        notes.addNoteDirect(token, "podcast", "Quick Guide to Inspod", "guide")
        val home = home()
        val example = home.getString(R.string.home_example_note_tutorial)
        val add = home.getString(R.string.home_add_note_tutorial)
        until { shows(home, example) }
        assertFalse(shows(home, add))

        tap(home, example)
        until { !shows(home, example) && shows(home, add) }
        tap(home, add)
        until { !shows(home, add) }
    }

    @Test
    fun theNoteMenuRenamesEditsTagsSharesAndDeletes() {
        signIn("kai.j16@example.com")
        val id = notes.addNoteDirect(token, "podcast", "Old title", "ep", null, listOf("Podcast"))
        val home = home()
        until { shows(home, "Old title") }
        // Builds the note as home would parse it from JSON, with only id, title, type and tags
        // set; menu() hands it straight to the fragment's callbacks.
        val note = Gson().fromJson("""{"id":$id,"title":"Old title","note_type":"podcast","tag_list":["Podcast"]}""", AllNoteData.Data.Note::class.java)

        menu(home, note, R.string.home_more_rename)
        var dialog = ShadowDialog.getLatestDialog()
        // A name of a single space counts as blank, so save must leave the stored title unchanged.
        dialog.findViewById<EditText>(R.id.editText_renameDialog_newName).setText(" ")
        dialog.findViewById<View>(R.id.tv_renameDialog_save).performClick()
        Screen.idle(1)
        assertEquals("a blank name is not sent", "Old title", notes.noteOf(token, id).title)
        menu(home, note, R.string.home_more_rename)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editText_renameDialog_newName).setText("New title")
        dialog.findViewById<View>(R.id.tv_renameDialog_save).performClick()
        until { shows(home, "New title") }
        assertEquals("New title", notes.noteOf(token, id).title)

        menu(home, note, R.string.home_more_edit_tag)
        dialog = ShadowDialog.getLatestDialog()
        // Waits for the dialog to load the existing tags before adding one, so that save keeps
        // "Podcast" as well as the new "idea".
        until { texts(dialog.window!!.decorView).contains("Podcast") }
        dialog.findViewById<EditText>(R.id.et_editTagDialog_addTag).setText("idea")
        dialog.findViewById<View>(R.id.iv_editTagDialog_addTag).performClick()
        dialog.findViewById<View>(R.id.tv_editTagDialog_save).performClick()
        until { notes.noteOf(token, id).tags.contains("idea") }
        assertTrue(notes.noteOf(token, id).tags.contains("Podcast"))

        menu(home, note, R.string.home_more_share)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_youtubeShare_more).performClick()
        until { shadowOf(home).peekNextStartedActivity() != null }
        val chooser = shadowOf(home).nextStartedActivity
        // The chooser wraps the share intent under EXTRA_INTENT; that intent's EXTRA_TEXT is the
        // link, which must point at the note server and leave the note marked shared.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith(notes.baseUrl()) && notes.noteOf(token, id).shared)

        menu(home, note, R.string.home_more_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_deleteNoteDialog_delete).performClick()
        until { notes.notesOf(token).isEmpty() && !shows(home, "New title") }
    }

    @Test
    fun theNoteMenuDialogsComeBackWithTheirNoteWhenTheScreenIsRecreated() {
        signIn("kai.j16b@example.com")
        val id = notes.addNoteDirect(token, "podcast", "Old title", "ep", null, listOf("Podcast"))
        // A controller is built here instead of calling home() because the test needs recreate();
        // lastHome is set by hand for timeout messages.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        lastHome = controller.get()
        until { nav(controller.get()).currentDestination?.id == R.id.homeFragment && shows(controller.get(), "Old title") }
        val note = Gson().fromJson("""{"id":$id,"title":"Old title","note_type":"podcast","tag_list":["Podcast"]}""", AllNoteData.Data.Note::class.java)
        // Opens all four dialogs for the same note, stacked, so each must survive the recreate
        // below.
        for (item in listOf(R.string.home_more_share, R.string.home_more_edit_tag, R.string.home_more_delete, R.string.home_more_rename)) {
            menu(controller.get(), note, item)
        }

        controller.recreate() // a turn of the device, or a restore of the process
        Screen.idle()
        // recreate() makes new fragment instances, so HomeFragment3 is looked up again; its
        // dialogs may sit in either its child or its parent manager, so both lists are searched.
        val home = host(controller.get()).childFragmentManager.fragments.filterIsInstance<HomeFragment3>().single()
        val shown = home.childFragmentManager.fragments + home.parentFragmentManager.fragments
        assertEquals(id, shown.filterIsInstance<YoutubeShareMoreDialogFragment>().single().noteId)
        assertEquals(id, shown.filterIsInstance<HomeEditTagDialogFragment>().single().note.id)
        assertEquals(id, shown.filterIsInstance<HomeDeleteNoteDialogFragment>().single().note.id)
        // The restored rename dialog must still show the old title and still save to the same note
        // id.
        val rename = shown.filterIsInstance<HomeRenameDialogFragment>().single().dialog!!
        assertEquals("Old title", rename.findViewById<EditText>(R.id.editText_renameDialog_newName).text.toString())
        rename.findViewById<EditText>(R.id.editText_renameDialog_newName).setText("New title")
        rename.findViewById<View>(R.id.tv_renameDialog_save).performClick()
        until { notes.noteOf(token, id).title == "New title" }
    }

    @Test
    fun anUnconfirmedAccountSeesTheConfirmationBarAndItsResendSendsTheMail() {
        // Registering instead of calling signIn leaves the account unconfirmed; errors are
        // swallowed and only until's timeout reports a failure.
        user.registerAndFetchData("Uma", "uma.j12@example.com", "secret1", null).subscribe({}, {})
        until { user.isLogin && user.accessToken != null }
        val home = home()
        // The bar shows its message and its resend link as one concatenated text.
        val bar = home.getString(R.string.home_verify_message) + home.getString(R.string.home_verify_resend_request)
        until { shows(home, bar) }
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.home_verify_message), ShadowToast.getTextOfLatestToast())
        // The mail count is taken before the tap, so the +1 checked afterwards is the resend
        // alone.
        val mails = StandIns.cloud.accountServer.sentMails().size
        tap(home, bar)
        until { ShadowToast.getTextOfLatestToast() == home.getString(R.string.home_resend_verify_request) }
        assertEquals(mails + 1, StandIns.cloud.accountServer.sentMails().size)
        assertEquals("uma.j12@example.com", StandIns.cloud.accountServer.lastConfirmMailTo())
    }

    @Test
    fun backOpensTheExitDialogAndBackAgainLeaves() {
        signIn("lea.j17@example.com")
        val home = home()
        // Back goes through the dispatcher the way a key press would, and the activity must not
        // finish yet.
        home.onBackPressedDispatcher.onBackPressed()
        Screen.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitInspodDialog && dialog.isShowing)
        assertFalse(home.isFinishing)
        // A second back, delivered to the dialog itself, finishes the activity.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(home.isFinishing)
    }
}

// ---- helpers shared with SearchTest

internal fun signIn(email: String) {
    // Creates the account with password "secret1" and a name taken from the email up to its first
    // dot. Login errors are swallowed, so only until's timeout shows that sign-in failed.
    StandIns.cloud.accountServer.createAccount(email, "secret1", email.substringBefore('.'))
    user.loginAndWriteData(email, "secret1").subscribe({}, {})
    until { user.isLogin && user.accessToken != null }
}

internal fun nav(activity: MainActivity): NavController = host(activity).navController

/** MainActivity started as the launcher does, followed to home. */
internal var lastHome: Activity? = null
/**
 * setup() runs the activity through create, start and resume; the helper then waits until
 * navigation has reached the home destination.
 */
internal fun home(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    lastHome = activity
    until { nav(activity).currentDestination?.id == R.id.homeFragment }
    return activity
}

/** Runs the main looper (100 ms of clock at a time) until [done] holds. */
internal fun until(seconds: Long = 20, done: () -> Boolean) {
    // The deadline is wall-clock time, 20 s by default. Each pass moves the looper clock on by 100
    // ms and also sleeps 10 ms of real time, giving other threads time to post their results.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        // On timeout, check throws IllegalStateException with the current screen texts and the
        // note server's requests.
        check(System.currentTimeMillis() < end) { "timed out; shown: " + (lastHome?.let { Screen.texts(it) } ?: "") + " requests: " + StandIns.noteCenter.requests() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Compose roots of every window (the activity's, dialogs', popups'). */
private fun composeRoots(): List<RootForTest> {
    // Only attached windows count, so dialogs that have been dismissed are skipped.
    return Screen.windows().filter { it.isAttachedToWindow }.flatMap { r -> Screen.views(r).filterIsInstance<RootForTest>().toList() }
}

/** Compose lays out a change when the window draws; the host doesn't draw, so this lays out. */
private fun composeNodes(): List<SemanticsNode> {
    // Walks depth-first, parent before children. The unmerged tree keeps each Text node's own text
    // instead of merging it into the parent.
    fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(n); n.children.forEach { yieldAll(nodes(it)) } }
    return composeRoots().onEach { it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode).toList() }
}

/**
 * Uses the joined Text value, falls back to the joined content description, and gives null when a
 * node has neither.
 */
private fun SemanticsNode.label(): String? =
    config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")

/**
 * composeNodes() is called for its layout side effect; with no Compose root at all the result is
 * false even if a View shows the text.
 */
internal fun shows(activity: Activity, text: String) = composeNodes().isNotEmpty() && Screen.texts(activity).contains(text)

/**
 * A TextView gives its text, which includes EditText content; a ViewGroup recurses through its
 * children in order; any other view gives nothing.
 */
internal fun texts(root: View): List<String> =
    if (root is TextView) listOf(root.text.toString())
    else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else listOf()

/** Taps the element of any window showing [label] (text or description), or its clickable parent. */
internal fun tap(activity: Activity, label: String) {
    // first throws NoSuchElementException when no node has this label; the loop then climbs to the
    // nearest ancestor that has an OnClick action.
    var node: SemanticsNode? = composeNodes().first { it.label() == label }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    // The node is null only once the climb has passed the root without finding OnClick.
    checkNotNull(node) { "nothing clickable around $label" }.config[SemanticsActions.OnClick].action!!.invoke()
    Screen.idle()
}

private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** Picks [item] of [note]'s menu as its DropdownMenuItem does (a Compose popup never settles under Robolectric). */
private fun menu(activity: MainActivity, note: AllNoteData.Data.Note, item: Int) {
    // The first child fragment of the nav host is taken to be HomeFragment3, which holds only
    // while home is the current destination.
    val home = host(activity).childFragmentManager.fragments.first() as HomeFragment3
    // The when has no else branch, so any other string id does nothing but still idles the looper.
    when (item) {
        R.string.home_more_share -> home.onClickMoreMenuShare(note)
        R.string.home_more_rename -> home.onClickMoreMenuRename(note)
        R.string.home_more_edit_tag -> home.onClickMoreMenuEditTag(note)
        R.string.home_more_delete -> home.onClickMoreMenuDeleteNote(note)
    }
    Screen.idle()
}
