package com.melnolor.notifications

import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.ServicesEndpoints
import com.melnolor.MainActivity
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** X3: a push token that Firebase issues is registered with the stand-in when MainActivity resumes. */
@RunWith(AndroidJUnit4::class)
class PushRegistrationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun aNewTokenIsRegisteredForTheSignedInCustomer() {
        // Sign-in and token come before setup() so the activity finds both when it first resumes.
        Screens.signIn("alice@example.com")
        Screens.issuePushToken("x3-device-token")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The record can arrive after setup returns, so the test waits for it.
        Screens.idleUntil { ServicesEndpoints.device("x3-device-token") != null }
        // The whole map is compared, so any extra or missing field fails.
        assertEquals(mapOf("registration_id" to "x3-device-token", "email" to "alice@example.com", "device_type" to "Android", "active" to true),
            ServicesEndpoints.device("x3-device-token"))
    }
}
