package com.melnolor.list

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.home.HomeMenuAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** L1: a department's product list from the home screen's pills, paged as the user scrolls, a tile opening the product page; a brand's list from the browse tab's top brands. */
@RunWith(AndroidJUnit4::class)
class ProductListTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun departmentAndBrandListsPageAndOpenTheProductPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        fun texts() = Screens.visibleTexts(root)

        // The home screen's department pills: scroll to the last, "Toys & Games", and tap it.
        Screens.idleUntil { texts().contains("Tech Clearance") }
        val pills = views(root).filterIsInstance<RecyclerView>().first { it.adapter is HomeMenuAdapter }
        pills.scrollToPosition(pills.adapter!!.itemCount - 1)
        Screens.idleUntil { texts().contains("Toys & Games") }
        assertTrue(Screens.tap(root, "Toys & Games"))

        // The stand-in pages the department's 35 products 30 at a time, the most popular first.
        Screens.idleUntil { texts().contains("Plumo Wooden Train Set (60 pieces)") }
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)
        // Scrolling to the end of the list loads the next page.
        fun scrollDown() {
            val scroll = Screens.composeNodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == TEST_PRODUCT_CONTENT_LIST }
                .config[SemanticsActions.ScrollToIndex].action!!
            var last = 0
            while (runCatching { scroll(last + 1) }.isSuccess) last++
        }
        Screens.idleUntil { scrollDown(); texts().contains("Tumble Sand Pit Toy Set") }
        assertTrue(texts().contains("Tumble Sand Pit Toy Set"))

        assertTrue(Screens.tap(root, "Tumble Sand Pit Toy Set"))
        Screens.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment }
        assertEquals(R.id.productDetailFragment, nav.currentDestination?.id)

        // A brand's list: the browse tab's Computers page shows the department's top brands, and "Vistek" opens the
        // brand's link, which the deep-link parser routes to the list of all the brand's products (a TV among them).
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.browseFragment
        Screens.idleUntil { texts().contains("Computers") }
        assertTrue(Screens.tap(root, "Computers"))
        Screens.idleUntil { texts().contains("Vistek") }
        assertTrue(Screens.tap(root, "Vistek"))
        val brand = listOf("Vistek 27\" QHD IPS Monitor", "Vistek 43\" Full HD LED TV")
        Screens.idleUntil { texts().containsAll(brand) }
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)
        assertTrue(texts().toString(), texts().containsAll(brand))
    }
}
