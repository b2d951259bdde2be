package com.melnolor.account

import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AccountEndpoints
import backend.BackendServer
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.account.AccountScreens.openAccountTab
import com.melnolor.account.AccountScreens.started
import com.melnolor.account.AccountScreens.tap
import com.melnolor.account.AccountScreens.waitFor
import com.melnolor.koganfirst.JoinMelnolorFirstActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** M13 and M14: a member manages the membership's renewal; a non-member opens the join screen, and joining pays nothing by itself. */
@RunWith(AndroidJUnit4::class)
class MembershipTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Suppress("UNCHECKED_CAST")
    private fun clubState() = (AccountEndpoints.customer("alice@example.com")!!["club"] as Map<String, Any?>)["state"]

    @Test
    fun memberCancelsTheRenewal() {
        val activity = openAccountTab("alice@example.com")
        tap(activity, "Melnolor First")
        waitFor(activity, "Your membership renews on 01/03/2026")
        tap(activity, "Cancel renewal")
        val dialog = AccountScreens.dialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(activity, "Enable auto renewal")
        assertEquals("EXPIRING", clubState())
    }

    @Test
    fun nonMemberSeesThePlansAndStaysANonMember() {
        val menu = openAccountTab("bob@example.com")
        tap(menu, "Melnolor First")
        val join = started(menu, JoinMelnolorFirstActivity::class.java)
        // The plans show first; the screen stays loading (Join off, under the overlay) until the saved cards are in.
        // Join is a Compose button: it turns on when its content recomposes enabled, not with the view's own flag.
        val joinButton = join.findViewById<android.view.View>(R.id.btn_join_melnolor_first)
        Screens.idleUntil {
            join.findViewById<android.view.ViewGroup>(R.id.ll_melnolor_first_plan_options).childCount == 2 &&
                Screens.composeNodes(joinButton).any { it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config }
        }
        val plans = join.findViewById<android.view.ViewGroup>(R.id.ll_melnolor_first_plan_options)
        assertEquals(2, plans.childCount)
        assertTrue(Screens.visibleTexts(plans).contains("Melnolor First 30-day free trial"))
        // A finger on Join (the plan options once lay over it).
        Screens.touch(join.findViewById(R.id.btn_join_melnolor_first))
        // The plan goes to the cart; paying for it is checkout's, so the customer is no member yet.
        Screens.idleUntil { join.isFinishing || ShadowToast.getLatestToast() != null }
        assertTrue(join.isFinishing)
        assertEquals(false, AccountEndpoints.customer("bob@example.com")!!["clubMember"])
    }
}
