/*
 * Tests the saved-card list and the frequent-flyer form that the account menu opens as separate
 * activities, checking both the screen and the customer record held by AccountEndpoints. Each test
 * signs in as alice, taps a menu row, and takes the activity the menu started through
 * AccountScreens.started. It then works that activity's views directly and polls until both the
 * views and the backend reflect the change.
 */
package com.melnolor.account

import android.content.DialogInterface
import android.widget.EditText
import android.widget.ListView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.started
import com.melnolor.account.AccountScreens.tap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** M16 and M17: the saved cards (list, remove) and the frequent-flyer number, from the account menu. */
@RunWith(AndroidJUnit4::class)
class CardsAndFrequentFlyerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Suppress("UNCHECKED_CAST")
    private fun cardIds() = (AccountEndpoints.customer("alice@example.com")!!["cards"] as List<Map<String, Any?>>).map { (it["id"] as Number).toInt() }

    @Test
    fun savedCardsListAndRemove() {
        val menu = openAccountTab("alice@example.com")
        tap(menu, "Saved credit cards")
        val cards = started(menu, PaymentListActivity::class.java)
        val rows = cards.findViewById<ListView>(android.R.id.list)
        // The adapter may not yet be set when the list appears, so null is checked first. The text
        // check makes sure the rows have been drawn, not just counted.
        Screens.idleUntil { rows.adapter != null && rows.adapter.count == 2 && "555555 •••• 4444" in Screens.visibleTexts(rows) }
        // The expired card is not listed.
        assertEquals(2, rows.adapter.count)
        assertTrue(Screens.visibleTexts(rows).toString(), Screens.visibleTexts(rows).containsAll(listOf("411111 •••• 1111", "555555 •••• 4444")))

        // Clicking row 0 opens a confirmation dialog; its positive button confirms removing that
        // card.
        rows.performItemClick(null, 0, 0)
        AccountScreens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait covers both sides: card 11 has gone from the backend, and the list has dropped
        // to one row.
        Screens.idleUntil { 11 !in cardIds() && rows.adapter.count == 1 }
        // The backend still holds two cards while the list shows one, so one of ids 12 and 13 is
        // the card that is never listed.
        assertEquals(listOf(12, 13), cardIds())
        assertFalse("411111 •••• 1111" in Screens.visibleTexts(rows))
    }

    @Test
    fun frequentFlyerNumberIsCheckedAndStored() {
        val menu = openAccountTab("alice@example.com")
        tap(menu, "Frequent flyer")
        val qff = started(menu, UpdateQFFNumberActivity::class.java)
        qff.findViewById<EditText>(R.id.qff_last_name_edit_text).setText("Smith")
        qff.findViewById<EditText>(R.id.qff_number_edit_text).setText("1234567")
        qff.findViewById<android.view.View>(R.id.save_qff_button).performClick()
        // With the wrong last name ("Smith"), a toast carries the refusal, so the test waits for
        // any toast before checking its text.
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The last name does not match your account.", ShadowToast.getTextOfLatestToast())
        // The refused attempt leaves the customer with no stored frequent-flyer record.
        assertEquals(null, AccountEndpoints.customer("alice@example.com")!!["qff"])

        qff.findViewById<EditText>(R.id.qff_last_name_edit_text).setText("Citizen")
        qff.findViewById<android.view.View>(R.id.save_qff_button).performClick()
        // On success the activity finishes itself. The stored record holds the last name and the
        // number, both as strings.
        Screens.idleUntil { qff.isFinishing }
        assertTrue(qff.isFinishing)
        assertEquals(mapOf("last_name" to "Citizen", "number" to "1234567"), AccountEndpoints.customer("alice@example.com")!!["qff"])
    }
}
