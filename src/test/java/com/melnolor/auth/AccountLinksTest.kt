package com.melnolor.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AuthEndpoints
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.deeplink.DeepLinkActivity
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A5-A9: new account, password reset and the reset link, one-time sign-in link, e-mail verification by link. */
@RunWith(AndroidJUnit4::class)
class AccountLinksTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        // A fresh stand-in for each test (same port): no session or shop of an earlier test carries over.
        BackendServer.stop()
        Screens.startBackend()
        // A sign-in of the last test that finished after its app stopped leaves its customer in this process-wide holder.
        CustomerManager.mutableCustomerFlow.value = null
    }

    @After
    fun tearDown() {
        // This test's own calls end (and what they post to the main thread runs) while its app and stand-in are still
        // here: by the next @Before, ApiClient.INSTANCE is already the next test's app's client.
        Screens.idleNetwork()
        Screens.stopApp()
    }

    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    /** From the account tab's "Sign in or sign up", enters [email] and continues. */
    private fun startSignIn(email: String): Pair<MainActivity, AuthActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The app's start requests are answered first: each one sent before the first answer came gets a session of
        // its own and the last answer's cookie stays, so a late one would replace the session signed in below.
        Screens.idleNetwork()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Sign in or sign up")
        val auth = Screens.startedActivity(main) as AuthActivity
        Screens.type(auth, "Email address", email)
        Screens.click(auth, "Continue")
        return main to auth
    }

    /** The link of the last e-mail the stand-in sent to [email]. */
    private fun lastLink(email: String): String {
        Screens.idleUntil { AuthEndpoints.sent().any { it["to"] == email && it["link"] != null } }
        return AuthEndpoints.sent().last { it["to"] == email && it["link"] != null }["link"] as String
    }

    /** Opens [url] as Android opens a link: DeepLinkActivity relays it to MainActivity. */
    private fun openLink(url: String): MainActivity {
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
    }

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }.orEmpty()

    private fun appSessionCustomer(): Any? {
        val api = ApiClient.INSTANCE
        val id = api.state.value.cookieJar.loadForRequest(api.baseUrl).firstOrNull { it.name == "sessionid" }?.value
        @Suppress("UNCHECKED_CAST")
        return (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }?.get("customer")
    }

    private fun assertShows(a: Activity, text: String) {
        Screens.idleUntil { texts(a).contains(text) }
        assertTrue(texts(a).toString(), texts(a).contains(text))
    }

    @Test
    fun newAccountWithAPasswordAsTheRulesAllow() {
        val (main, auth) = startSignIn("olivia@example.com")
        Screens.click(auth, "Create account with password")
        Screens.idleUntil { "Enter your mobile number to create your account." !in texts(auth) }
        // A finger on the password field focuses it (Continue once lay over it); what is typed shows masked.
        Screens.press(auth.window.decorView, "")
        assertEquals(true, Screens.composeNodes(auth.window.decorView).single { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.Focused))
        Screens.type(auth.window.decorView, "", "short")
        Screens.idleUntil { "•••••" in texts(auth) }
        assertTrue(texts(auth).toString(), "•••••" in texts(auth))
        Screens.click(auth, "Continue")
        val tooShort = "This password is too short. It must contain at least 8 characters."
        Screens.idleUntil { dialogTexts().contains(tooShort) }
        assertTrue(dialogTexts().toString() + texts(auth), dialogTexts().contains(tooShort))
        ShadowDialog.getLatestDialog().dismiss()
        Screens.type(auth.window.decorView, null, "nina-pass-12")
        Screens.click(auth, "Continue")
        Screens.idleUntil { auth.isFinishing }
        Screens.returnResult(auth, main)
        assertShows(main, "olivia@example.com")
        assertEquals("olivia@example.com", appSessionCustomer())
        val hash = AuthEndpoints.customer("olivia@example.com")!!["password"] as String
        assertTrue(hash, hash.startsWith("pbkdf2_sha256$") && !hash.contains("nina-pass-12"))
    }

    @Test
    fun passwordResetByEmailAndTheResetLink() {
        val (_, auth) = startSignIn("bob@example.com")
        Screens.click(auth, "Sign in with password")
        Screens.click(auth, "Forgot password?")
        assertShows(auth, "Password reset email sent")
        val before = AuthEndpoints.customer("bob@example.com")!!["password"]

        val main = openLink(lastLink("bob@example.com"))
        val reset = Screens.startedActivity(main)!!
        Screens.type(reset, "Password", "bobs-new-pass-2")
        Screens.click(reset, "Sign in")
        Screens.idleUntil { reset.isFinishing }
        assertTrue(reset.isFinishing)
        assertNotEquals(before, AuthEndpoints.customer("bob@example.com")!!["password"])
        assertEquals("bob@example.com", appSessionCustomer())
    }

    @Test
    fun oneTimeSignInLink() {
        val (_, auth) = startSignIn("alice@example.com")
        Screens.click(auth, "Sign in with a one-time link")
        assertShows(auth, "Check your email")
        // A tampered copy of the link is refused: the code's failure toast, and no one signed in.
        openLink(lastLink("alice@example.com").replace("token=", "token=x"))
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Link is expired.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, appSessionCustomer())
        val main = openLink(lastLink("alice@example.com"))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        assertShows(main, "Alice Citizen")
        assertEquals("alice@example.com", appSessionCustomer())
    }

    @Test
    fun emailVerificationSentThenVerifiedByTheLink() {
        val (_, auth) = startSignIn("erin@example.com")
        Screens.click(auth, "Send email")
        assertShows(auth, "Verification email sent")
        assertEquals(false, AuthEndpoints.customer("erin@example.com")!!["emailVerified"])
        val main = openLink(lastLink("erin@example.com"))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        assertShows(main, "Erin Walsh")
        assertEquals(true, AuthEndpoints.customer("erin@example.com")!!["emailVerified"])
    }
}
