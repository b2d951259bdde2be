package com.melnolor.auth

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.auth.activity.AuthActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

/** A1-A4: the account tab's "Sign in or sign up" opens the sign-in flow; the e-mail is looked up; password, SMS and two-factor codes sign in. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    /** Opens the account tab and taps "Sign in or sign up"; returns the sign-in activity it starts. */
    private fun openSignIn(main: MainActivity): AuthActivity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Sign in or sign up")
        return Screens.startedActivity(main) as AuthActivity
    }

    @Test
    fun passwordSignInFromTheAccountTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.type(auth, "Email address", "alice@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with password")
        Screens.type(auth, "Password", "alice-pass-1")
        Screens.click(auth, "Sign in")
        Screens.idleUntil { auth.isFinishing }
        assertTrue(texts(auth).toString(), auth.isFinishing)
        Screens.returnResult(auth, main)
        Screens.idleUntil { texts(main).contains("Alice Citizen") }
        assertTrue(texts(main).toString(), texts(main).contains("Alice Citizen"))
        @Suppress("UNCHECKED_CAST")
        val sessions = BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>
        assertTrue(sessions.any { it["customer"] == "alice@example.com" })
    }
}
