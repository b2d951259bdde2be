package com.melnolor.account

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

/** M2-M5: contact details from the account tab; the e-mail, name and phone edits the stand-in stores. */
@RunWith(AndroidJUnit4::class)
class ContactDetailsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    /** Signs [email] in, opens the account tab and taps the customer's row: the contact details. */
    private fun openContactDetails(email: String): Activity {
        Screens.signIn(email)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        tapWhenShown(activity, email)
        Screens.idleUntil { "Contact details" in texts(activity) }
        return activity
    }

    private fun texts(activity: Activity) = Screens.visibleTexts(activity.window.decorView)

    private fun tapWhenShown(activity: Activity, text: String) {
        Screens.idleUntil { text in texts(activity) }
        assertTrue("$text not in ${texts(activity)}", Screens.clickText(activity.window.decorView, text))
    }

    private fun waitFor(activity: Activity, text: String) {
        Screens.idleUntil { text in texts(activity) }
        assertTrue("$text not in ${texts(activity)}", text in texts(activity))
    }

    @Test
    fun contactDetailsShowTheCustomerAndTheNameEditIsStored() {
        val activity = openContactDetails("alice@example.com")
        waitFor(activity, "Alice Citizen")
        assertTrue(texts(activity).containsAll(listOf("alice@example.com", "0400000001")))

        tapWhenShown(activity, "Full name")
        waitFor(activity, "Alice Citizen")
        Screens.typeInto(activity.window.decorView, null, "Alice Marie Citizen")
        tapWhenShown(activity, "Update")
        Screens.idleUntil { AccountEndpoints.customer("alice@example.com")!!["firstName"] == "Alice" &&
            AccountEndpoints.customer("alice@example.com")!!["lastName"] == "Marie Citizen" }
        assertEquals("Marie Citizen", AccountEndpoints.customer("alice@example.com")!!["lastName"])
    }

    @Test
    fun emailChangeGoesToTheVerificationStep() {
        val activity = openContactDetails("bob@example.com")
        tapWhenShown(activity, "Email")
        waitFor(activity, "bob@example.com")
        Screens.typeInto(activity.window.decorView, null, "robert@example.com")
        tapWhenShown(activity, "Update")
        waitFor(activity, "Verify email title")
        assertTrue(texts(activity).any { "robert@example.com" in it })
        assertEquals(false, AccountEndpoints.customer("robert@example.com")!!["emailVerified"])
        assertEquals(null, AccountEndpoints.customer("bob@example.com"))
    }

    @Test
    fun phoneChangeAsksForThePasswordFirst() {
        val activity = openContactDetails("alice@example.com")
        tapWhenShown(activity, "Phone number")
        waitFor(activity, "Update")
        Screens.typeInto(activity.window.decorView, null, "0411222333")
        tapWhenShown(activity, "Update")
        waitFor(activity, "Password")
        Screens.typeInto(activity.window.decorView, null, "alice-pass-1")
        tapWhenShown(activity, "Update")
        Screens.idleUntil { AccountEndpoints.customer("alice@example.com")!!["phone"] == "0411222333" }
        assertEquals("0411222333", AccountEndpoints.customer("alice@example.com")!!["phone"])
    }

    /** The harmless mistake: an e-mail without "@" is refused by the app's own check, and nothing is sent. */
    @Test
    fun emailWithoutAtIsRefusedAndNothingIsSent() {
        val activity = openContactDetails("alice@example.com")
        tapWhenShown(activity, "Email")
        waitFor(activity, "alice@example.com")
        Screens.typeInto(activity.window.decorView, null, "alice.example.com")
        tapWhenShown(activity, "Update")
        waitFor(activity, "Error message invalid email")
        assertEquals("alice@example.com", AccountEndpoints.customer("alice@example.com")!!["email"])
    }
}
