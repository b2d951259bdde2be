/*
 * Feeds FCMIntentService a RemoteMessage shaped as Firebase delivers it, then follows the result
 * through the app. The path runs from the notification posted to NotificationManager, through its
 * content intent and DeepLinkActivity, to MainActivity on the deals screen. The message carries
 * its body under "message" and a JSON string under "data" holding the title and a mobile_scheme
 * link on BackendServer's host. That server has to be running for the deals screen to load its
 * products.
 */
package com.melnolor.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** X2: a push message's data, as Firebase hands it to FCMIntentService, posts the notification; its tap opens the message's link. */
@RunWith(AndroidJUnit4::class)
class PushMessageTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun pushMessageIsShownAndItsTapOpensTheLink() {
        val link = BackendServer.baseUrl() + "au/deals/tech-clearance/"
        // The service is only created, not started or bound, and onMessageReceived is called on it
        // directly.
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("message", "Laptops from \$899 until midnight")
            .addData("data", JSONObject().put("title", "Tech Clearance").put("mobile_scheme", link).toString())
            .build())

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() fails the test if no notification, or more than one, was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Tech Clearance", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Laptops from \$899 until midnight", notification.extras.getString(NotificationCompat.EXTRA_TEXT))

        // The tap: Android starts the notification's intent (DeepLinkActivity with the link), which hands it to MainActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Robolectric's shadow exposes the intent saved in the PendingIntent without sending it,
        // and that intent must target DeepLinkActivity.
        assertEquals(DeepLinkActivity::class.java.name, tap.component?.className)
        val relay = Robolectric.buildActivity(DeepLinkActivity::class.java, tap).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(relay).nextStartedActivity).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Waits for the deal's product to appear before checking the destination, because the
        // screen fills only once its data has loaded.
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).contains("Vistek 14\" Ultrabook 16GB/512GB") }
        assertEquals(R.id.dealsFragment, navController.currentDestination?.id)
        assertTrue(Screens.visibleTexts(activity.window.decorView).toString(), Screens.visibleTexts(activity.window.decorView).contains("Vistek 14\" Ultrabook 16GB/512GB"))
    }
}
