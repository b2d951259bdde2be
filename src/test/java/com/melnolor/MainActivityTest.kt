package com.melnolor

import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** S1 and S2: MelnolorApp starts Koin and MainActivity shows the bottom tabs; tabs switch; reselecting one pops to its root. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        // With frames paused, they come only as the looper clock moves, so endless animations
        // can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    @Test
    fun startsOnHomeTabAndOpensCartAndAccountTabs() {
        // setup() takes the activity through create, start and resume, so the tabs and the nav
        // host exist before they are read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.homeProductListFragment, nav.selectedItemId)
        assertEquals(R.id.homeProductListFragment, navController.currentDestination?.id)

        nav.selectedItemId = R.id.cartFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.cartFragment, navController.currentDestination?.id)

        nav.selectedItemId = R.id.accountFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.accountFragment, navController.currentDestination?.id)

        // Reselecting a tab pops back to its root: open a page from the home tab, then tap home twice.
        nav.selectedItemId = R.id.homeProductListFragment
        ShadowLooper.idleMainLooper()
        (activity as NavigationManagerProvider).navigationManager.navigateToDeals("hot-deals")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dealsFragment, navController.currentDestination?.id)
        // The id set here equals the one already selected, so the bar treats it as a reselection
        // rather than a switch.
        nav.selectedItemId = R.id.homeProductListFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeProductListFragment, navController.currentDestination?.id)
    }
}
