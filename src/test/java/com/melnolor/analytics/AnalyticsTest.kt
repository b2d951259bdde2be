package com.melnolor.analytics

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.rudderstack.android.sdk.core.RudderClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** X8: an event a screen sends reaches the trackers (Firebase Analytics, which hands it on to RudderStack); the install-referrer receiver keeps the campaign. */
@RunWith(AndroidJUnit4::class)
class AnalyticsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun departmentTapReachesTheTrackers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.browseFragment
        Screens.idleUntil { Screens.visibleTexts(root).contains("Computers") }
        // The Firebase receiver logs "department_selected" and hands the same parameters on to RudderStack's client (one per process).
        val rudder = GlobalContext.get().get<RudderClient>()
        // Delivered and queued messages are both read, so an event counts whether or not the
        // client has flushed it yet.
        fun sent() = (rudder.deliveredMessages + rudder.queuedMessages)
            .filter { it.event == "department_selected" && it.properties?.get("slug") == "computers" && it.properties.containsKey("isWholeAppWebview") }
        // The baseline is taken before the tap because the client is shared by the whole process,
        // so messages from earlier tests would otherwise be counted.
        val before = sent().size
        assertTrue(Screens.tap(root, "Computers"))

        Screens.idleUntil { sent().size > before }
        // Checking for exactly one more catches a double send: with a baseline of 2, a third
        // message passes but a fourth fails.
        assertEquals(before + 1, sent().size)
        assertEquals("Computers", sent().last().properties["title"])
    }

    @Test
    fun installReferrerKeepsTheCampaign() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The referrer carries an extra "other" parameter and a percent-encoded space; the
        // expected map drops "other" and has "spring sale" decoded.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER")
            .putExtra("referrer", "utm_source=newsletter&utm_medium=email&utm_campaign=spring%20sale&other=x"))
        ShadowLooper.idleMainLooper()
        // Because all returns every key in the file, the equality below also proves no other key
        // was written.
        val kept = app.getSharedPreferences("install_referrer", Context.MODE_PRIVATE).all
        assertEquals(mapOf("utm_source" to "newsletter", "utm_medium" to "email", "utm_campaign" to "spring sale"), kept)
    }
}
