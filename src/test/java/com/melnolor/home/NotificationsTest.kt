/*
 * Signs a customer in, opens MainActivity and sends its NavController to the notifications screen,
 * then checks the listed titles and unread badges against what BackendServer serves. It marks
 * every notification read through the toolbar's Compose semantics and confirms the viewed IDs
 * stored in AppPreferences. It then taps one notification to reach the deals screen. The badge
 * checks read only the ListView's current children, so they see just the rows laid out at that
 * moment.
 */
package com.melnolor.home

import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.views.MelnolorToolbar
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** H3: the signed-in customer's notifications from the stand-in; mark all read; a notification opens its link. */
@RunWith(AndroidJUnit4::class)
class NotificationsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    /**
     * Maps each laid-out row of the list to the visibility of its unread badge. The cast expects
     * every child to be a NotificationItemView.
     */
    private fun unreadDots(list: ListView) = (0 until list.childCount).map { (list.getChildAt(it) as NotificationItemView).unreadBadge.visibility }

    @Test
    fun listsTheCustomersNotificationsMarksThemReadAndOpensOne() {
        // Signed in before the activity asks for anything, so no request of its start goes out as a guest's.
        Screens.signIn("alice@example.com")
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.start().resume().visible().get()
        val root = activity.window.decorView
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Reaches the destination directly through the NavController, not through any visible
        // control.
        navController.navigate(R.id.notifications_destination)
        val alices = listOf("Your order has shipped", "Aeron ANC Wireless Headphones are now \$129", "Hot Deals: up to 40% off")
        Screens.idleUntil { Screens.visibleTexts(root).containsAll(alices) }
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).containsAll(alices))
        // Only the signed-in customer's notifications may be listed, so this title must stay
        // absent.
        assertFalse(Screens.visibleTexts(root).contains("Verify your e-mail address"))
        val list = activity.findViewById<ListView>(R.id.list_notifications)
        assertEquals(List(3) { View.VISIBLE }, unreadDots(list))

        // The toolbar's action (after the back arrow) marks every notification read.
        val toolbar = (activity.findViewById<MelnolorToolbar>(R.id.toolbar).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        val clickables = mutableListOf<SemanticsNode>()
        // Collects nodes that have an OnClick action, depth-first in tree order, so the last node
        // collected is the toolbar's last clickable.
        fun collect(n: SemanticsNode) { if (n.config.getOrNull(SemanticsActions.OnClick) != null) clickables += n; n.children.forEach(::collect) }
        collect(toolbar.semanticsOwner.unmergedRootSemanticsNode)
        clickables.last().config[SemanticsActions.OnClick].action!!.invoke()
        Screens.idleUntil { unreadDots(list).all { it == View.INVISIBLE } }
        assertEquals(List(3) { View.INVISIBLE }, unreadDots(list))
        // Reads the viewed IDs from the app's own AppPreferences, fetched from Koin's global
        // context. runBlocking waits for the suspending read.
        val viewed = runBlocking { GlobalContext.get().get<AppPreferences>().getViewedNotificationIDs() }
        // The stored IDs here equal the three shown titles.
        assertEquals(alices.toSet(), viewed)

        assertTrue(Screens.tap(root, "Hot Deals: up to 40% off"))
        // The tapped notification's link should land on the deals destination.
        Screens.idleUntil { navController.currentDestination?.id == R.id.dealsFragment }
        assertEquals(R.id.dealsFragment, navController.currentDestination?.id)
    }
}
