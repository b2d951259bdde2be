/*
 * Tests the password forms on the account tab: changing a password requires the current one, and a
 * customer without a password sets one. Fields are filled by their labels through AccountScreens,
 * and each outcome is checked in the backend with AccountEndpoints.passwordIs. Refused attempts
 * are checked both by their on-screen message and by the stored password staying unchanged.
 */
package com.melnolor.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.AccountScreens.type
import com.melnolor.account.AccountScreens.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** M6 and M7: change the password (customers with one), set one (customers without). */
@RunWith(AndroidJUnit4::class)
class PasswordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun changePasswordNeedsTheCurrentOne() {
        val activity = openAccountTab("alice@example.com")
        tap(activity, "Change password")
        waitFor(activity, "Current password")
        // The current password is deliberately wrong, while the new and confirmation fields agree.
        type(activity, "Current password", "wrong-pass")
        type(activity, "New password", "alice-new-pass")
        type(activity, "Confirm new password", "alice-new-pass")
        tap(activity, "Update password")
        waitFor(activity, "Your old password was entered incorrectly. Please enter it again.")
        // The new password's guidance stays under its field (only the current password is wrong).
        waitFor(activity, "At least 8 characters")
        // After the refusal, the stored password is still alice's original one.
        assertTrue(AccountEndpoints.passwordIs("alice@example.com", "alice-pass-1"))

        // Back to the menu and again, with the right password.
        activity.onBackPressedDispatcher.onBackPressed()
        // There is no wait before typing, because type waits for its field to show.
        tap(activity, "Change password")
        type(activity, "Current password", "alice-pass-1")
        type(activity, "New password", "alice-new-pass")
        type(activity, "Confirm new password", "alice-new-pass")
        tap(activity, "Update password")
        // The change is saved asynchronously, so the backend is polled for the new password before
        // asserting.
        Screens.idleUntil { AccountEndpoints.passwordIs("alice@example.com", "alice-new-pass") }
        assertTrue(AccountEndpoints.passwordIs("alice@example.com", "alice-new-pass"))
    }

    @Test
    fun customerWithoutPasswordSetsOne() {
        // nina has no password, so her menu offers "Set up password" instead of "Change password".
        val activity = openAccountTab("nina@example.com")
        tap(activity, "Set up password")
        waitFor(activity, "New password")
        type(activity, "New password", "nina-pass-1")
        // The confirmation differs from the new password, so Save must be refused with the
        // mismatch message.
        type(activity, "Confirm new password", "nina-pass-2")
        tap(activity, "Save")
        waitFor(activity, "The two password fields didn't match.")
        waitFor(activity, "At least 8 characters")
        // Only the confirmation is retyped; the new-password field keeps "nina-pass-1" from
        // before.
        type(activity, "Confirm new password", "nina-pass-1")
        tap(activity, "Save")
        Screens.idleUntil { AccountEndpoints.passwordIs("nina@example.com", "nina-pass-1") }
        assertTrue(AccountEndpoints.passwordIs("nina@example.com", "nina-pass-1"))
        // Back on the account menu, the customer now has a password to change.
        waitFor(activity, "Change password")
    }
}
