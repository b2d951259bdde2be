/*
 * Drives MainActivity under Robolectric against a BackendServer that is started once for the class
 * and stopped after it, with Screens.AppForEachTest preparing the app for each test. One test
 * reaches the deals screen by tapping the home feed's chip. The other hands a VIEW intent to
 * DeepLinkActivity and builds MainActivity from the intent that activity starts. Both finish in
 * assertShows.
 */
package com.melnolor.deals

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** H7: the deals landing, from the home feed's deal chip and from a deals link, shows the stand-in's deal products. */
@RunWith(AndroidJUnit4::class)
class DealsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    private fun assertShows(activity: MainActivity, texts: List<String>) {
        val root = activity.window.decorView
        // Polls until every expected text is on screen at once. The assertion after it repeats the
        // check and uses the visible texts as its failure message.
        Screens.idleUntil { Screens.visibleTexts(root).containsAll(texts) }
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).containsAll(texts))
    }

    @Test
    fun dealChipOnTheHomeFeedOpensTheDeal() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).contains("Hot Deals") }
        assertTrue(Screens.tap(activity.window.decorView, "Hot Deals"))
        assertShows(activity, listOf("2 chilled deals on Hot Deals chilled by the weather at your current location", "Aeron ANC Wireless Headphones (Black)", "Plumo 5.5L Digital Air Fryer"))
    }

    @Test
    fun dealsLinkOpensTheDeal() {
        val url = BackendServer.baseUrl() + "au/deals/tech-clearance/"
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        // Robolectric records the activity that DeepLinkActivity starts rather than launching it,
        // so the recorded intent is used to build MainActivity by hand.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        assertShows(activity, listOf("1 hot deals on Tech Clearance calculated by the weather at your current location", "Vistek 14\" Ultrabook 16GB/512GB"))
    }
}
