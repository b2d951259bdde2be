package com.melnolor.arrivalMessaging

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** X7: with the remote flag on, the app's start fetches the stand-in's arrival message, shows it over the tabs, and "Not now" dismisses it; "Shop TVs" opens its link. */
@RunWith(AndroidJUnit4::class)
class ArrivalMessageTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun arrivalMessageIsShownThenDismissed() {
        val restore = Screens.activateRemoteValues(mapOf("enable_arrival_messages" to "true"))
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Texts are read with Screens.allTexts rather than from one activity's decor view,
            // since the message shows over the tabs.
            Screens.idleUntil { Screens.allTexts().contains("Free shipping on TVs this week") }
            assertTrue(Screens.allTexts().toString(), Screens.allTexts().containsAll(listOf("Welcome back", "Free shipping on TVs this week", "Shop TVs")))

            Screens.tapInWindows("Not now")
            Screens.idleUntil { !Screens.allTexts().contains("Welcome back") }
            assertFalse(Screens.allTexts().toString(), Screens.allTexts().contains("Welcome back"))
        } finally {
            restore()
        }
    }

    /** "Shop TVs" opens the message's link (on the stand-in's host) as Android does: DeepLinkActivity hands it to MainActivity, which shows the TV list. */
    @Test
    fun shopButtonOpensTheTvList() {
        val restore = Screens.activateRemoteValues(mapOf("enable_arrival_messages" to "true"))
        try {
            // The controller is kept, not its activity, so newIntent below can deliver the relayed
            // link to this same MainActivity.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            Screens.idleUntil { Screens.allTexts().contains("Shop TVs") }
            Screens.tapInWindows("Shop TVs")
            // Started intents are taken one by one until an ACTION_VIEW appears; any earlier ones
            // are skipped. If none is found, the sequence ends at null and first throws
            // NoSuchElementException.
            val view = generateSequence { shadowOf(main.get()).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals(BackendServer.baseUrl() + "au/shop/tv-audio/", view.dataString)
            val link = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
            main.newIntent(shadowOf(link).nextStartedActivity)
            Screens.idleUntil { Screens.allTexts().contains("Sonora 55\" 4K UHD Smart TV") }
            assertTrue(Screens.allTexts().toString(), Screens.allTexts().contains("Sonora 55\" 4K UHD Smart TV"))
        } finally {
            restore()
        }
    }
}
