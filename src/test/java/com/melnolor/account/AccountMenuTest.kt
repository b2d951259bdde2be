/*
 * Drives the account tab of a Robolectric-built MainActivity against the backend that
 * BackendServer runs, and checks both what the menu shows and what its rows do. Each test either
 * signs in through Screens or stays signed out, then opens the tab by setting the bottom bar's
 * selected item and finds rows by their visible text. Because the screens load and post their
 * updates asynchronously, every assertion is preceded by a Screens.idleUntil poll on the UI or on
 * backend state. The backend and its data are started once for the whole class, so backend state
 * such as sessions and device registrations is read from that same shared server.
 */
package com.melnolor.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.ServicesEndpoints
import androidx.navigation.fragment.NavHostFragment
import com.melnolor.account.myaccount.NotificationSettingStatus
import com.melnolor.menu.AccountFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.norvotec.api.ApiClient
import org.junit.AfterClass
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** M1, M10, M18, M19: the account menu signed in and out, its acknowledgements, notifications and feedback rows. */
@RunWith(AndroidJUnit4::class)
class AccountMenuTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun accountTabShowsTheSignedInCustomerAndSignsOut() {
        Screens.signIn("alice@example.com")
        // The session id is read right after sign-in, before the activity exists; `!!` fails the
        // test if sign-in left no such cookie. It is the key used after sign-out to find this
        // session in the backend snapshot.
        val session = ApiClient.INSTANCE.getCookie("sessionid")!!.value
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs the same way a tap on the bottom bar's account item
        // would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        val root = activity.window.decorView
        // "Sign out" appears only on the signed-in menu, so waiting for it keeps the assertions
        // below from running against a menu that is still loading.
        Screens.idleUntil { "Sign out" in Screens.visibleTexts(root) }
        val texts = Screens.visibleTexts(root)
        // The visible texts are the failure message, so a missing row shows everything that was
        // actually on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Alice Citizen", "alice@example.com", "Saved credit cards", "Delivery addresses",
            "Change password", "Credits", "Sign out")))
        assertFalse("Sign in or sign up" in texts)

        // tap returns whether it found a view with that text; asserting the result makes a missing
        // row fail here rather than as a timeout in the wait.
        assertTrue(Screens.tap(root, "Sign out"))
        Screens.idleUntil { "Sign in or sign up" in Screens.visibleTexts(root) }
        assertTrue("Sign in or sign up" in Screens.visibleTexts(root))
        assertFalse("Sign out" in Screens.visibleTexts(root))
        // The stand-in's session no longer holds the customer.
        @Suppress("UNCHECKED_CAST")
        val sessions = BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>
        // first throws if the session id has gone from the backend, so this checks two things: the
        // session record survives sign-out, and its customer is null.
        assertEquals(null, sessions.first { it["id"] == session }["customer"])
    }

    /** M10: the acknowledgements list the libraries of the app's AboutLibraries data with their licences. */
    @Test
    fun acknowledgementsListTheLibraries() {
        // With a null email nobody signs in, so the acknowledgements are reached from the
        // signed-out menu.
        val activity = AccountScreens.openAccountTab(null)
        AccountScreens.tap(activity, "Open source acknowledgements")
        // The list fills in after the screen opens, so one library name is awaited before the
        // others are checked all at once.
        AccountScreens.waitFor(activity, "Koin")
        assertTrue(AccountScreens.texts(activity).containsAll(listOf("Moshi", "Square, Inc.", "Apache License 2.0")))
    }

    /** M19: "Send app feedback" hands an e-mail to the app feedback address to the mail app. */
    /** M18: the notifications row turns push off and on again; the stand-in's registration and the row follow. */
    @Test
    fun notificationsRowTurnsPushOffAndOn() {
        Screens.signIn("alice@example.com")
        // The push token is issued before the tab opens, so the notifications row starts from a
        // device the backend already has registered.
        Screens.issuePushToken("m18-device-token")
        val activity = AccountScreens.openAccountTab(null)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        Screens.idleUntil { navHost.childFragmentManager.fragments.any { it is AccountFragment } }
        // The status holder is read straight from the fragment's view model; single() fails if the
        // nav host holds more than one AccountFragment.
        val row = navHost.childFragmentManager.fragments.filterIsInstance<AccountFragment>().single().pushNotificationsViewModel.notificationStatus
        // The row must start at Done(true), push on, so that the first tap in the loop turns it
        // off.
        Screens.idleUntil { row.value == NotificationSettingStatus.Done(true) }
        // The first pass expects off and the second on. Each pass checks both the row's status and
        // the backend's "active" flag for this token.
        for (on in listOf(false, true)) {
            AccountScreens.tap(activity, "Notifications")
            Screens.idleUntil { row.value == NotificationSettingStatus.Done(on) }
            assertEquals(NotificationSettingStatus.Done(on), row.value)
            assertEquals(on, ServicesEndpoints.device("m18-device-token")!!["active"])
        }
    }

    @Test
    fun sendAppFeedbackOpensAnEmail() {
        // Passing null means no sign-in, so the feedback row is exercised on the signed-out menu.
        val activity = AccountScreens.openAccountTab(null)
        AccountScreens.tap(activity, "Send app feedback")
        // Robolectric records the started intent instead of launching another app, so
        // nextStartedActivity is the mail intent the row produced.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The data is a bare "mailto:" with no address; the recipient is carried only in
        // EXTRA_EMAIL, which is checked next.
        assertEquals("mailto:", intent.dataString)
        assertEquals(listOf("app-feedback.android@shop.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Android app feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
