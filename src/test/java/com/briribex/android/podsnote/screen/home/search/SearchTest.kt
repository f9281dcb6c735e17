/*
 * Signs in a fresh user, adds two notes and one card straight to the note center, then opens the
 * search screen from home and searches for sea. rows walks the view tree for visible TextViews;
 * shown and open use it to find and tap results by their exact text, and until waits for the
 * screen to catch up. One test taps the tag result and expects home to return with that tag
 * selected. The other taps a note and then a card, checking the editor's projectId and pinTime
 * arguments.
 */
package com.briribex.android.podsnote.screen.home.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.screen.home.HomeFragment3
import com.briribex.android.podsnote.screen.home.HomeFragment3Directions
import com.briribex.android.podsnote.screen.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.home.home
import com.briribex.android.podsnote.screen.home.nav
import com.briribex.android.podsnote.screen.home.signIn
import com.briribex.android.podsnote.screen.home.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: the search screen finds notes, cards and tags and opens each kind of result. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    /**
     * Depth-first, parent before children, over the whole tree. Only TextViews that are shown are
     * yielded, so hidden rows never match.
     */
    private fun rows(view: View): Sequence<TextView> = sequence {
        if (view is TextView && view.isShown) yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(rows(view.getChildAt(i)))
    }

    /**
     * True if any shown TextView in the window has exactly this text; partial matches do not
     * count.
     */
    private fun shown(activity: Activity, text: String) = rows(activity.window.decorView).any { it.text.toString() == text }

    /** Taps the result row (the list's item) that shows [text]. */
    private fun open(activity: Activity, text: String) {
        var v: View = rows(activity.window.decorView).first { it.text.toString() == text }
        // The text must sit inside a RecyclerView: the climb stops at the child whose parent is
        // the list. If there is no such child, the cast to View eventually throws at the window
        // root.
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    private lateinit var activity: MainActivity
    /**
     * Id of the Deep sea podcast note, set in search() and compared with the editor's projectId
     * argument.
     */
    private var sea = 0L
    /**
     * Ready once all three expected hits are shown: the note title, the card title and the tag
     * seaside.
     */
    private val results = { shown(activity, "Deep sea podcast") && shown(activity, "Sea shanty") && shown(activity, "seaside") }

    /** Home, then the search screen as home's search icon opens it, searching "sea". */
    private fun search() {
        // nanoTime makes the e-mail unique on each call, so every test signs in a new account with
        // no earlier notes.
        signIn("mia.j18.${System.nanoTime()}@example.com")
        val token = user.accessToken!!
        sea = StandIns.noteCenter.addNoteDirect(token, "podcast", "Deep sea podcast", "s", null, listOf("Podcast", "seaside"))
        StandIns.noteCenter.addNoteDirect(token, "podcast", "Cooking basics", "c", null, listOf("Podcast", "food"))
        // The card belongs to note sea at 42000, the value that must come back as the pinTime
        // argument when the card result is opened.
        StandIns.noteCenter.addCardDirect(token, sea, "transcribe", 42000, "Sea shanty", "")
        activity = home()
        // Navigates directly by the action that leads from home to search, then waits for the
        // search field to exist before typing.
        nav(activity).navigate(HomeFragment3Directions.actionHomeFragmentToSearchNoteFragment())
        until { activity.findViewById<EditText>(R.id.et_search_text) != null }
        // Sets the query and submits it with the IME search action, as the keyboard would.
        activity.findViewById<EditText>(R.id.et_search_text).apply { setText("sea"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        until(done = results)
        // Cooking basics shares only the Podcast tag with the other note and has no sea in its
        // title, so it must not be listed.
        assertFalse(shown(activity, "Cooking basics"))
    }

    @Test
    fun searchFindsNotesCardsAndTagsAndATagGoesHomeWithItSelected() {
        search()
        open(activity, "seaside")
        val nav = nav(activity)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // HomeViewModel is read only once HomeFragment3 is present in the nav host's child
        // fragment manager.
        until { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.firstOrNull() is HomeFragment3 }
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        val viewModel = home.getViewModel<HomeViewModel>()
        // The tapped tag must become the whole selection, exactly the set of seaside.
        until { viewModel.selectTagFlowImp.value == setOf("seaside") }
    }

    // The result opens the podcast editor (PodcastEditFragment3), which must be in the build.
    @Test
    fun aNoteResultOpensItsEditorAndACardResultOpensItAtTheCardsTime() {
        search()
        val nav = nav(activity)
        open(activity, "Deep sea podcast")
        assertEquals(R.id.fragmentPodcastEdit, nav.currentDestination?.id)
        assertEquals(sea, nav.currentBackStackEntry!!.arguments!!.getLong("projectId"))
        // Goes back to the results and waits for all three hits again before the next tap.
        nav.popBackStack()
        until(done = results)

        open(activity, "Sea shanty")
        assertEquals(R.id.fragmentPodcastEdit, nav.currentDestination?.id)
        assertEquals(sea, nav.currentBackStackEntry!!.arguments!!.getLong("projectId"))
        // A card opens the same editor for its note, adding pinTime set to the card's 42000.
        assertEquals(42000L, nav.currentBackStackEntry!!.arguments!!.getLong("pinTime"))
    }
}
