package com.melnolor.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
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

/** L2: a list's sort orders and its filter sheet, with the facets the stand-in computes; reset restores the list. */
@RunWith(AndroidJUnit4::class)
class FilterSortTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    /** Taps text in the newest window that shows it (the sort menu's popup and the filter sheet are windows of their own). */
    private fun tap(text: String) {
        Screens.idleUntil { Screens.allTexts().contains(text) }
        assertTrue(text, Screens.tapInWindows(text))
    }

    @Test
    fun sortsFiltersAndResetsTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun titles() = Screens.visibleTexts(root).filter { it.startsWith("Aeron") || it.startsWith("Sonora") || it.startsWith("Kestrel") || it.startsWith("Vistek") }

        // The home screen's "TV & Audio" pill opens the department, most popular first.
        tap("TV & Audio")
        Screens.idleUntil { titles().size >= 2 }
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)

        tap(activity.getString(R.string.sort_by_default))
        tap(activity.getString(R.string.sort_by_price_ascending))
        Screens.idleUntil { titles().firstOrNull() == "Kestrel Bluetooth Party Speaker" }
        assertEquals(Screens.visibleTexts(root).toString(), "Kestrel Bluetooth Party Speaker", titles().firstOrNull())

        tap(activity.getString(R.string.filter_button_label))
        tap("Brand")
        tap("Sonora")
        tap("Apply")
        Screens.idleUntil { titles().isNotEmpty() && titles().all { it.startsWith("Sonora") } }
        assertTrue(Screens.visibleTexts(root).toString(), titles().isNotEmpty() && titles().all { it.startsWith("Sonora") })
        tap(activity.getString(R.string.filter_reset))
        Screens.idleUntil { titles().any { it.startsWith("Kestrel") } }
        assertTrue(Screens.visibleTexts(root).toString(), titles().any { it.startsWith("Kestrel") })
    }

    /** Each sort order choice shows the list from its top again, the second one too. */
    @Test
    fun eachSortOrderChoiceScrollsTheListToTheTop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        tap("TV & Audio")
        val list = { Screens.composeNodes(root).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        fun scrolled() = list().config[SemanticsProperties.VerticalScrollAxisRange].value()
        val priceUp = activity.getString(R.string.sort_by_price_ascending)
        // First a new order (the list reloads), then the same order again (the list stays as it is).
        for (shown in listOf(activity.getString(R.string.sort_by_default), priceUp)) {
            Screens.idleUntil { Screens.visibleTexts(root).any { it.startsWith("$") } }   // the products with their prices
            list().config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
            Screens.idleUntil { scrolled() > 0f }
            assertTrue(scrolled() > 0f)
            assertTrue(Screens.tap(root, shown))
            Screens.idleUntil { Screens.windows().size > 1 }   // the sort menu
            tap(priceUp)
            Screens.idleUntil { scrolled() == 0f }
            assertEquals(shown, 0f, scrolled())
        }
    }
}
