package com.melnolor.notifications

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** X10: on Android 13 and later (the tests run SDK 35) the app's start asks for the notification permission; once allowed, it does not ask again. */
@RunWith(AndroidJUnit4::class)
class NotificationPermissionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun startAsksForTheNotificationPermissionUntilAllowed() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val request = shadowOf(first.get()).lastRequestedPermission
        assertEquals(421, request?.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request?.requestedPermissions)
        first.pause().stop().destroy()

        // The user allows it in the system's dialog; the next start does not ask again.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(second.get()).lastRequestedPermission)
    }
}
