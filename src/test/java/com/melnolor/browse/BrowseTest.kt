/*
 * Checks the browse tab against BackendServer's catalogue with Robolectric. One test navigates: it
 * opens the browse tab from the bottom navigation, taps a department, then "Shop all" to reach the
 * product list. The other test enters through a deep link to a department that has no products and
 * expects the list's empty state rather than an error view. BackendServer runs once per class, and
 * the rule gives each test its own app.
 */
package com.melnolor.browse

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** H5 and H6: the browse tab lists the stand-in's departments; a department shows its categories, then its products. */
@RunWith(AndroidJUnit4::class)
class BrowseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    private fun openDepartment(title: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.browseFragment
        Screens.idleUntil { Screens.visibleTexts(root).contains(title) }
        // Checking the heading and a second department shows that the whole department list
        // loaded, not just the one title.
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).containsAll(listOf("Shop By Department", "TV & Audio", title)))
        // tap returns false when no view shows the title, so a missed tap fails here instead of
        // later.
        assertTrue(Screens.tap(root, title))
        return activity
    }

    @Test
    fun departmentShowsItsCategoriesThenItsProducts() {
        val activity = openDepartment("Computers")
        val root = activity.window.decorView
        Screens.idleUntil { Screens.visibleTexts(root).contains("Laptops") }
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).containsAll(listOf("Shop all Computers", "Laptops", "Monitors", "Vistek")))

        assertTrue(Screens.tap(root, "Shop all Computers"))
        // The \" are escaped inch marks that are part of the product names.
        val products = listOf("Vistek 14\" Ultrabook 16GB/512GB", "Vistek 27\" QHD IPS Monitor")
        Screens.idleUntil { Screens.visibleTexts(root).containsAll(products) }
        // The destination id confirms that the product list screen is showing, not only that its
        // texts happen to be visible.
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.productListFragment, navController.currentDestination?.id)
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).containsAll(products))
    }

    /** The harmless mistake: a department that has no products yet (the stand-in's "Garden") shows the list's empty state, not an error. */
    @Test
    fun departmentWithoutProductsShowsTheEmptyList() {
        val url = BackendServer.baseUrl() + "au/shop/garden/"
        // DeepLinkActivity receives the VIEW intent for the department URL and starts the next
        // activity itself.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        // MainActivity is built from the intent that DeepLinkActivity started, so it opens the way
        // the link would open it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        Screens.idleUntil { Screens.visibleTexts(root).contains("No products found.") }
        val texts = Screens.visibleTexts(root)
        assertTrue(texts.toString(), texts.contains("No products found."))
        // The empty state must not come together with the error view's retry texts.
        assertFalse(texts.toString(), texts.contains("Retry") || texts.contains("Something went wrong. Please try again."))
    }
}
