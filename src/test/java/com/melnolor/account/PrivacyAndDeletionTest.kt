/*
 * Tests the privacy screen reached from the account menu and deleting the account from it, with
 * bob signed in. After the final confirmation, the test waits for three things at once: the
 * customer gone from the backend, the app's CustomerManager no longer authenticated, and the nav
 * controller on the home destination. It then checks that the bottom bar selected the home tab and
 * that the account tab is back to its signed-out menu.
 */
package com.melnolor.account

import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.R
import com.melnolor.Screens
import com.norvotec.managers.CustomerManager
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.AccountScreens.texts
import com.melnolor.account.AccountScreens.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** M9 and M8: the privacy screen from the account menu, and deleting the account from it. */
@RunWith(AndroidJUnit4::class)
class PrivacyAndDeletionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun privacyOffersThePolicyAndDeletesTheAccount() {
        val activity = openAccountTab("bob@example.com")
        tap(activity, "Privacy")
        waitFor(activity, "Privacy policy")
        // "Delete account" is tapped three times: first the privacy screen's row, then again on
        // the screen that offers "Keep my account", and finally on the confirmation question.
        tap(activity, "Delete account")
        waitFor(activity, "Keep my account")
        tap(activity, "Delete account")
        waitFor(activity, "Are you sure you want to delete your account?")
        tap(activity, "Delete account")
        // The stand-in removes the customer; the app signs out and goes to the home screen.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // One wait covers all three effects. `!= true` accepts both no customer at all and a
        // customer that is not authenticated.
        Screens.idleUntil { AccountEndpoints.customer("bob@example.com") == null && CustomerManager.customer?.authenticated != true &&
            nav.currentDestination?.id == R.id.homeProductListFragment }
        assertNull(AccountEndpoints.customer("bob@example.com"))
        // assertNotEquals against true also passes when there is no customer, which is null.
        assertNotEquals(true, CustomerManager.customer?.authenticated)
        assertEquals(R.id.homeProductListFragment, nav.currentDestination?.id)
        // The bar shows the home tab, and the account tab offers sign-in again.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(R.id.homeProductListFragment, tabs.selectedItemId)
        // The test switches to the account tab itself to confirm that the signed-out menu shows.
        tabs.selectedItemId = R.id.accountFragment
        waitFor(activity, "Sign in or sign up")
        assertFalse("Sign out" in texts(activity))
    }
}
