package com.melnolor.arrivalMessaging

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** X7: with the remote flag on, the app's start fetches the stand-in's arrival message, shows it over the tabs, and "Not now" dismisses it. */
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
            Screens.idleUntil { Screens.allTexts().contains("Free shipping on TVs this week") }
            assertTrue(Screens.allTexts().toString(), Screens.allTexts().containsAll(listOf("Welcome back", "Free shipping on TVs this week", "Shop TVs")))

            Screens.tapInWindows("Not now")
            Screens.idleUntil { !Screens.allTexts().contains("Welcome back") }
            assertFalse(Screens.allTexts().toString(), Screens.allTexts().contains("Welcome back"))
        } finally {
            restore()
        }
    }
}
