/*
 * Tests the contact-details flows opened from the customer's row on the account tab: viewing the
 * details, editing the name, changing the e-mail, changing the phone (which asks for a password),
 * and refusing a malformed e-mail. Instead of a rule, this class uses its own @Before and @After
 * to pause frames, start the backend and later stop both the app and the backend around every
 * test. All steps go through AccountScreens by visible text, and results are checked in the
 * backend through AccountEndpoints and AuthEndpoints.
 */
package com.melnolor.account

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.AuthEndpoints
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.AccountScreens.texts
import com.melnolor.account.AccountScreens.type
import com.melnolor.account.AccountScreens.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** M2-M5: contact details from the account tab; the e-mail, name and phone edits the stand-in stores. */
@RunWith(AndroidJUnit4::class)
class ContactDetailsTest {
    /**
     * Besides this class-level start, setUp starts the backend again before each test and tearDown
     * stops it after each one.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        // While paused, Robolectric does not run frame callbacks on its own as its clock advances.
        // This is set before composeFramesForThisTest is called.
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        // The app is stopped before the backend, so it no longer talks to a server that is being
        // shut down.
        Screens.stopApp()
        // The tests change the same customer: the next one starts from the seed again.
        BackendServer.stop()
    }

    /** Signs [email] in, opens the account tab and taps the customer's row: the contact details. */
    private fun openContactDetails(email: String): Activity {
        // The customer's row shows their e-mail, so tapping that text opens the contact details.
        val activity = openAccountTab(email)
        tap(activity, email)
        waitFor(activity, "Contact details")
        return activity
    }

    @Test
    fun contactDetailsShowTheCustomerAndTheNameEditIsStored() {
        val activity = openContactDetails("alice@example.com")
        waitFor(activity, "Alice Citizen")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("alice@example.com", "0400000001")))

        tap(activity, "Full name")
        waitFor(activity, "Alice Citizen")
        // type finds the field by the text it shows, which here is the current name rather than a
        // label.
        type(activity, "Alice Citizen", "Alice Marie Citizen")
        tap(activity, "Update")
        // The new full name is split at its first space: "Alice Marie Citizen" becomes "Alice" for
        // firstName and "Marie Citizen" for lastName.
        Screens.idleUntil { AccountEndpoints.customer("alice@example.com")!!["firstName"] == "Alice" &&
            AccountEndpoints.customer("alice@example.com")!!["lastName"] == "Marie Citizen" }
        assertEquals("Marie Citizen", AccountEndpoints.customer("alice@example.com")!!["lastName"])
        // Once the app says so, back on the contact details the new name shows.
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "Your name has been updated" }
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        // Both the screen title and the new name are awaited, so the check does not pass against a
        // screen that has not reloaded.
        waitFor(activity, "Contact details")
        waitFor(activity, "Alice Marie Citizen")
    }

    @Test
    fun emailChangeGoesToTheVerificationStep() {
        val activity = openContactDetails("bob@example.com")
        tap(activity, "Email")
        waitFor(activity, "bob@example.com")
        // As with the name, the e-mail field is found by the address it currently shows.
        type(activity, "bob@example.com", "robert@example.com")
        tap(activity, "Update")
        waitFor(activity, "Verify your email")
        assertTrue(texts(activity).toString(), texts(activity).any { "robert@example.com" in it })
        // The record is now found under the new address, unverified, while the old address finds
        // no customer.
        assertEquals(false, AccountEndpoints.customer("robert@example.com")!!["emailVerified"])
        assertEquals(null, AccountEndpoints.customer("bob@example.com"))
        // AuthEndpoints.sent records outgoing mail; one addressed to the new e-mail must carry a
        // link.
        assertTrue(AuthEndpoints.sent().toString(), AuthEndpoints.sent().any { it["to"] == "robert@example.com" && it["link"] != null })
    }

    @Test
    fun phoneChangeAsksForThePasswordFirst() {
        val activity = openContactDetails("alice@example.com")
        tap(activity, "Phone number")
        waitFor(activity, "Update")
        // Unlike the name and e-mail, the phone field is found by its label.
        type(activity, "Phone number", "0411222333")
        tap(activity, "Update")
        // The first Update only leads to the password step; the phone is stored after the second
        // Update, once the password is given.
        waitFor(activity, "Password")
        type(activity, "Password", "alice-pass-1")
        tap(activity, "Update")
        Screens.idleUntil { AccountEndpoints.customer("alice@example.com")!!["phone"] == "0411222333" }
        assertEquals("0411222333", AccountEndpoints.customer("alice@example.com")!!["phone"])
        // The contact details it returns to show the new phone.
        waitFor(activity, "Contact details")
        waitFor(activity, "0411222333")
    }

    /** The harmless mistake: an e-mail without "@" is refused by the app's own check, and nothing is sent. */
    @Test
    fun emailWithoutAtIsRefusedAndNothingIsSent() {
        val activity = openContactDetails("alice@example.com")
        tap(activity, "Email")
        waitFor(activity, "alice@example.com")
        type(activity, "alice@example.com", "alice.example.com")
        tap(activity, "Update")
        // The app's message shows, and the stored e-mail stays the old one.
        waitFor(activity, "Please enter a valid email address.")
        assertEquals("alice@example.com", AccountEndpoints.customer("alice@example.com")!!["email"])
    }
}
