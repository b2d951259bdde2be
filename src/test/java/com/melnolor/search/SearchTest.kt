/*
 * Drives the search flow on Robolectric against the local backend that the class hooks start once
 * and stop once. openSearch launches MainActivity, taps the home search bar and waits until a
 * Compose node that accepts text exists, so every later typeSearch has a field to type into.
 * Suggestions, results and navigation arrive asynchronously, so each test polls with
 * Screens.idleUntil before it asserts. The history check reads the same SharedPreferences file the
 * app writes. The second test covers a submitted term that matches no products.
 */
package com.melnolor.search

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** L3: search from the home screen's bar, with the stand-in's suggestions, the result list and the search history. */
@RunWith(AndroidJUnit4::class)
class SearchTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    private fun openSearch(): Pair<MainActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The home screen's "Search for products" bar.
        activity.findViewById<View>(R.id.searchView).performClick()
        // Waiting for a node with SetText, not just for the destination, makes sure the search
        // field is composed before any typing starts.
        Screens.idleUntil { Screens.composeNodes(activity.window.decorView).any { it.config.contains(SemanticsActions.SetText) } }
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
        return activity to nav
    }

    /** Types into the search box; with submit, presses the keyboard's search action. */
    private fun typeSearch(root: View, text: String, submit: Boolean = false) {
        Screens.type(root, null, text)
        // Calls the IME action's lambda directly instead of simulating a key press; first throws
        // if no node offers OnImeAction.
        if (submit) Screens.composeNodes(root).first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!()
    }

    private fun texts(activity: MainActivity) = Screens.visibleTexts(activity.window.decorView)

    @Test
    fun suggestsSearchesAndKeepsTheHistory() {
        val (activity, nav) = openSearch()
        val root = activity.window.decorView

        typeSearch(root, "headph")
        Screens.idleUntil { texts(activity).contains("headphones") }
        // The message argument prints every visible text when the check fails, so a failure shows
        // what the suggestion list actually held.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("headphones", "Headphones", "Aeron ANC Wireless Headphones (Black)")))

        typeSearch(root, "headphones", submit = true)
        Screens.idleUntil { nav.currentDestination?.id == R.id.productListFragment && texts(activity).contains("Aeron ANC Wireless Headphones (Black)") }
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)
        assertTrue(texts(activity).toString(), texts(activity).contains("Aeron ANC Wireless Headphones (Black)"))
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("search_history", Context.MODE_PRIVATE)
        // History is checked in storage as well as on screen; orEmpty turns a missing key into an
        // empty string, so the assertion fails instead of throwing.
        assertTrue(prefs.getString("lastSearchTerms", null).orEmpty().contains("headphones"))

        // Back on the search screen, an empty box shows the past searches.
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.idleUntil { nav.currentDestination?.id == R.id.searchFragment }
        typeSearch(root, "")
        // Lowercase "headphones" present but "Headphones" absent tells the history view apart from
        // the suggestion list of the first step, where both appeared.
        Screens.idleUntil { texts(activity).contains("headphones") && !texts(activity).contains("Headphones") }
        assertTrue(texts(activity).toString(), texts(activity).contains("headphones") && !texts(activity).contains("Headphones"))

    }

    @Test
    fun aTermThatMatchesNothingShowsTheEmptyState() {
        val (activity, nav) = openSearch()
        typeSearch(activity.window.decorView, "zzxq", submit = true)
        // Resolved from resources, so the check follows whatever empty-state text the app ships.
        val empty = activity.getString(R.string.search_no_result_text)
        Screens.idleUntil { texts(activity).contains(empty) }
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)
        assertTrue(texts(activity).toString(), texts(activity).contains(empty))
    }
}
