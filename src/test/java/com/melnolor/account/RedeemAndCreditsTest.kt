/*
 * Tests redeeming codes from the backend's seed on the gift-card and eVoucher screens of the
 * account tab, checking the confirmation text and the customer's stored credit. A second
 * redemption of the same gift card, and an unknown eVoucher code, must each show their own
 * refusal. The redeemed eVoucher must also appear on the credits screen.
 */
package com.melnolor.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.AccountScreens.texts
import com.melnolor.account.AccountScreens.type
import com.melnolor.account.AccountScreens.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** M11 and M12: redeem a gift card and an e-voucher (codes in the stand-in's seed); the credits screen lists them. */
@RunWith(AndroidJUnit4::class)
class RedeemAndCreditsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun giftCardIsRedeemedOnceAndAddsCredit() {
        val activity = openAccountTab("alice@example.com")
        tap(activity, "Gift cards")
        waitFor(activity, "Redeem")
        // "egift-5050-alpha" is a code present in the backend's seed.
        type(activity, "Gift card code", "egift-5050-alpha")
        tap(activity, "Redeem")
        waitFor(activity, "Congratulations")
        // The confirmation must show a $50 amount together with its expiry date.
        assertTrue(texts(activity).any { it.startsWith("$50") && "31 Dec 2027" in it })
        // Redeeming $50 brings alice's credit to 75.0, so her seeded credit is 25.0.
        assertEquals(75.0, AccountEndpoints.customer("alice@example.com")!!["credit"])

        // The same code a second time is refused.
        tap(activity, "Redeem another gift card")
        // The same code typed in capitals is still refused, and the credit stays at 75.0.
        type(activity, "Gift card code", "EGIFT-5050-ALPHA")
        tap(activity, "Redeem")
        waitFor(activity, "This gift card code is not valid.")
        assertEquals(75.0, AccountEndpoints.customer("alice@example.com")!!["credit"])
    }

    @Test
    fun eVoucherCreditShowsOnTheCreditsScreen() {
        val activity = openAccountTab("bob@example.com")
        tap(activity, "eVouchers")
        // A code the stand-in does not know is refused with the e-voucher's own text.
        type(activity, "eVoucher code", "VOUCHER-9999")
        tap(activity, "Redeem")
        waitFor(activity, "This eVoucher code is not valid.")
        type(activity, "eVoucher code", "VOUCHER-2020")
        tap(activity, "Redeem")
        waitFor(activity, "Congratulations")
        assertTrue(texts(activity).toString(), "$20 has been added to your account credit, expiring 30 Jun 2027." in texts(activity))
        // bob's credit is exactly 20.0 after a $20 voucher, so he starts from no credit.
        assertEquals(20.0, AccountEndpoints.customer("bob@example.com")!!["credit"])

        // Going back returns to the account menu, where the Credits row lists the redeemed
        // voucher.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, "Credits")
        // The credit entry is named after the voucher code that produced it.
        waitFor(activity, "Gift card VOUCHER-2020")
        assertTrue("Expires 30 Jun 2027" in texts(activity))
    }
}
