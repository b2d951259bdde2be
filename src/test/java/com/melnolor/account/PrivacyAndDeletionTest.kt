package com.melnolor.account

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
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer

/** M9 and M8: the privacy screen from the account menu, and deleting the account from it. */
@RunWith(AndroidJUnit4::class)
class PrivacyAndDeletionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    @Test
    fun privacyOffersThePolicyAndDeletesTheAccount() {
        val activity = openAccountTab("bob@example.com")
        tap(activity, "Privacy")
        waitFor(activity, "Privacy policy")
        tap(activity, "Delete account")
        waitFor(activity, "Keep my account")
        tap(activity, "Delete account")
        waitFor(activity, "Are you sure you want to delete your account?")
        tap(activity, "Delete account")
        // The stand-in removes the customer; the app signs out and leaves the screen.
        Screens.idleUntil { AccountEndpoints.customer("bob@example.com") == null && CustomerManager.customer?.authenticated != true &&
            "Delete account" !in texts(activity) }
        assertNull(AccountEndpoints.customer("bob@example.com"))
        assertNotEquals(true, CustomerManager.customer?.authenticated)
        // The app has signed out: the account tab offers sign-in again.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        waitFor(activity, "Sign in or sign up")
        assertFalse("Sign out" in texts(activity))
    }
}
