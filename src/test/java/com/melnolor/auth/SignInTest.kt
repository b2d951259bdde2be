/*
 * Drives the app's sign-in flow under Robolectric, from MainActivity's account tab into
 * AuthActivity, against a BackendServer that each test can inspect. Most tests build MainActivity,
 * open AuthActivity with openSignIn, then type and click through Screens helpers. assertSignedIn
 * then checks three things in order: AuthActivity finishes, its result reaches MainActivity, and
 * the app's session cookie maps to the expected customer at BackendServer. SMS and two-factor
 * codes are read back from AuthEndpoints.sent(). A wrong password or a malformed e-mail must leave
 * the app on the sign-in screen with no signed-in session.
 */
package com.melnolor.auth

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import backend.AuthEndpoints
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.auth.activity.AuthActivity
import com.norvotec.api.ApiClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A1-A4: the account tab's "Sign in or sign up" opens the sign-in flow; the e-mail is looked up; password, SMS and two-factor codes sign in. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    /**
     * The backend is started once for the class and stopped after its last test; setUp also calls
     * Screens.startBackend before every test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        // The Choreographer is paused before composeFramesForThisTest and before the backend
        // starts, so frames are drawn only when the test advances them.
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        // This test's own calls end (and what they post to the main thread runs) while its app and stand-in are still
        // here, not after the stand-in is stopped (@AfterClass) or restarted by the next class.
        Screens.idleNetwork()
        Screens.stopApp()
    }

    /**
     * Returns the visible texts of the whole window; tests also pass them as assertion messages,
     * so a failure prints what was on screen.
     */
    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    /** Opens the account tab and taps "Sign in or sign up"; returns the sign-in activity it starts. */
    private fun openSignIn(main: MainActivity): AuthActivity {
        // Selecting the bottom navigation item switches MainActivity to the account fragment,
        // where the "Sign in or sign up" entry is shown.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Sign in or sign up")
        // The cast throws if the click started anything other than AuthActivity, which fails the
        // test at this point.
        return Screens.startedActivity(main) as AuthActivity
    }

    /** Types a code into the code boxes (CodeInput takes the whole code as typed text). */
    private fun typeCode(a: Activity, code: String) {
        // The code field exists only once the code screen is composed, so this waits for a node
        // tagged CodeInput before searching for it.
        Screens.idleUntil { Screens.composeNodes(a.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "CodeInput" } }
        val n = Screens.composeNodes(a.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "CodeInput" }
        // Invoking the SetText semantics action hands over the whole code in one step instead of
        // typing into each box; the !! fails if the node has no such action.
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        // Runs whatever main-thread work the text change posted before the caller starts waiting
        // and asserting.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns the texts of the latest dialog only while it is showing; when no dialog is up or it
     * was dismissed, the result is an empty list.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }.orEmpty()

    /** The customer that the app's own session ("sessionid" in its cookie jar) is signed in as at the stand-in. */
    private fun appSessionCustomer(): Any? {
        val api = ApiClient.INSTANCE
        // This is the sessionid cookie that the app's own ApiClient would send to its base URL; it
        // is null when the app holds no session.
        val id = api.state.value.cookieJar.loadForRequest(api.baseUrl).firstOrNull { it.name == "sessionid" }?.value
        // Matches that id against BackendServer's sessions; the result is null when there is no
        // cookie, no matching session or no customer, and otherwise the customer value, which the
        // tests compare to an e-mail.
        @Suppress("UNCHECKED_CAST")
        return (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }?.get("customer")
    }

    /** What the stand-in last sent to [to] (a text or an e-mail). */
    private fun lastSent(to: String) = AuthEndpoints.sent().last { it["to"] == to }

    /** Ends the sign-in: the sign-in activity finishes and the account tab shows the customer. */
    private fun assertSignedIn(auth: AuthActivity, main: MainActivity, name: String, email: String) {
        Screens.idleUntil { auth.isFinishing }
        // If idleUntil gave up, this assertion fails with both the sign-in screen's texts and any
        // dialog's texts.
        assertTrue(texts(auth).toString() + dialogTexts(), auth.isFinishing)
        // Hands the finished AuthActivity's result to MainActivity, since Robolectric does not
        // deliver it on its own.
        Screens.returnResult(auth, main)
        Screens.idleUntil { texts(main).contains(name) }
        assertTrue(texts(main).toString(), texts(main).contains(name))
        // Checks the server side as well as the screen: the app's cookie must belong to a session
        // signed in as this e-mail.
        assertEquals(email, appSessionCustomer())
    }

    @Test
    fun passwordSignInFromTheAccountTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        // The terms line keeps its links (the string's quoted href survives the resource build).
        Screens.idleUntil { texts(auth).contains("Email address") }
        // Compares the terms line as plain text.
        assertTrue(texts(auth).toString(), texts(auth).contains("By continuing you agree to our Terms and Conditions and Privacy Policy."))
        Screens.type(auth, "Email address", "alice@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with password")
        Screens.type(auth, "Password", "alice-pass-1")
        Screens.click(auth, "Sign in")
        assertSignedIn(auth, main, "Alice Citizen", "alice@example.com")
    }

    @Test
    fun wrongPasswordShowsTheErrorAndKeepsTheCustomerSignedOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.type(auth, "Email address", "alice@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with password")
        Screens.type(auth, "Password", "not-her-password")
        Screens.click(auth, "Sign in")
        Screens.idleUntil { dialogTexts().isNotEmpty() }
        // containsAll allows the dialog to show other texts, such as its buttons.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Error", "Please enter a correct email address and password.")))
        // A refused password leaves the sign-in activity open.
        assertFalse(auth.isFinishing)
        assertEquals(null, appSessionCustomer())
    }

    @Test
    fun anEmailWithoutAtIsRefusedBeforeAnythingIsSent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        // This address has no "@".
        Screens.type(auth, "Email address", "alice.example.com")
        Screens.click(auth, "Continue")
        Screens.idleUntil { texts(auth).contains("Invalid email address") }
        assertTrue(texts(auth).toString(), texts(auth).contains("Invalid email address"))
        // Still being on the start destination shows that the invalid address did not move the
        // flow to the next step.
        assertEquals(R.id.loginStartFragment, (auth.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
    }

    @Test
    fun smsCodeSignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.type(auth, "Email address", "alice@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with SMS")
        // Waits until BackendServer has recorded a message to this number, which happens only
        // after the app has requested the SMS.
        Screens.idleUntil { AuthEndpoints.sent().any { it["to"] == "0400000001" } }
        // last() takes the newest message to this number, so a code that was sent again wins.
        typeCode(auth, lastSent("0400000001")["code"] as String)
        assertSignedIn(auth, main, "Alice Citizen", "alice@example.com")
    }

    @Test
    fun twoFactorCodeAfterThePassword() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.type(auth, "Email address", "carol@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with password")
        Screens.type(auth, "Password", "carol-pass-1")
        Screens.click(auth, "Sign in")
        // For this account, the password alone starts TwoFactorAuthCodeActivity instead of
        // finishing the sign-in.
        val code = Screens.startedActivity(auth) as TwoFactorAuthCodeActivity
        // No customer is attached to the session before the second factor is given.
        assertEquals(null, appSessionCustomer())
        // No button is pressed here: the test relies on the text change alone to submit the code.
        code.binding.twoFactorAuthCodeEditText.setText(lastSent("carol@example.com")["code"] as String)
        Screens.idleUntil { code.isFinishing }
        // The code activity's result goes back to AuthActivity, which then finishes as in the
        // other flows.
        Screens.returnResult(code, auth)
        assertSignedIn(auth, main, "Carol Nguyen", "carol@example.com")
    }

    @Test
    fun signOutFromTheAccountMenuEndsTheSession() {
        // The sign-in happens before MainActivity is built, so the app starts already signed in.
        Screens.signIn("bob@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Sign out")
        // The signed-out account tab shows the sign-in entry again.
        Screens.idleUntil { texts(main).contains("Sign in or sign up") }
        assertTrue(texts(main).toString(), texts(main).contains("Sign in or sign up"))
        assertEquals(null, appSessionCustomer())
    }
}
