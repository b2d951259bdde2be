package com.melnolor.auth

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AuthEndpoints
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.auth.paypal.PaypalLoginActivity
import com.melnolor.koganfirst.JoinMelnolorFirstActivity
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL

/** A10-A12: Google sign-in (sign-in stand-in), PayPal sign-in in the in-app web page, the membership offer after login. */
@RunWith(AndroidJUnit4::class)
class SocialSignInTest {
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
        // A fresh stand-in for each test (same port): no session of an earlier test carries over.
        BackendServer.stop()
        Screens.startBackend()
        CustomerManager.mutableCustomerFlow.value = null
    }

    @After
    fun tearDown() {
        // This test's own calls end (and what they post to the main thread runs) while its app and stand-in are still
        // here: by the next @Before, ApiClient.INSTANCE is already the next test's app's client.
        Screens.idleNetwork()
        GoogleSignIn.setTestAccount(null, null, null)
        AuthEndpoints.setPayPalAccount(null)
        Screens.stopApp()
    }

    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    private fun destination(auth: AuthActivity) =
        (auth.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id

    private fun openSignIn(main: MainActivity): AuthActivity {
        // The app's start requests are answered first: each one sent before the first answer came gets a session of
        // its own and the last answer's cookie stays, so a late one would replace the session signed in below.
        Screens.idleNetwork()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Sign in or sign up")
        return Screens.startedActivity(main) as AuthActivity
    }

    /** The customer that the app's own session is signed in as at the stand-in. */
    private fun appSessionCustomer(): Any? {
        val api = ApiClient.INSTANCE
        val id = api.state.value.cookieJar.loadForRequest(api.baseUrl).firstOrNull { it.name == "sessionid" }?.value
        @Suppress("UNCHECKED_CAST")
        return (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id }?.get("customer")
    }

    private fun assertSignedIn(auth: AuthActivity, main: MainActivity, name: String, email: String) {
        Screens.idleUntil { auth.isFinishing }
        assertTrue(texts(auth).toString(), auth.isFinishing)
        Screens.returnResult(auth, main)
        Screens.idleUntil { texts(main).contains(name) }
        assertTrue(texts(main).toString(), texts(main).contains(name))
        assertEquals(email, appSessionCustomer())
    }

    /**
     * Does what the web view would with the page it was given: loads it from the stand-in (keeping cookies in the
     * WebView's CookieManager) and hands each redirect to its WebViewClient first, until the client takes one over.
     */
    private fun browse(web: WebView) {
        var url = shadowOf(web).lastLoadedUrl
        while (true) {
            val http = URL(url).openConnection() as HttpURLConnection
            http.instanceFollowRedirects = false
            CookieManager.getInstance().getCookie(url)?.let { http.setRequestProperty("Cookie", it) }
            val location = http.getHeaderField("Location")
            http.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { CookieManager.getInstance().setCookie(url, it) }
            http.disconnect()
            url = URL(URL(url), location ?: return).toString()
            val next = url
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(next)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (web.webViewClient.shouldOverrideUrlLoading(web, request)) return
        }
    }

    @Test
    fun googleSignInWithNoAccountThenWithOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        // No Google account on the device: the account picker ends cancelled and the customer stays signed out.
        Screens.click(auth, "Continue with Google")
        Screens.returnResult(Screens.startedActivity(auth)!!, auth)
        Screens.idleUntil { destination(auth) == R.id.loginStartFragment }
        assertEquals(R.id.loginStartFragment, destination(auth))
        assertEquals(null, appSessionCustomer())
        assertTrue(!auth.isFinishing)
        GoogleSignIn.setTestAccount("hugo@example.com", "Hugo", "Brandt")
        Screens.click(auth, "Continue with Google")
        Screens.returnResult(Screens.startedActivity(auth)!!, auth)
        assertSignedIn(auth, main, "Hugo Brandt", "hugo@example.com")
        assertEquals("google-oauth2", AuthEndpoints.customer("hugo@example.com")!!["social"])
    }

    @Test
    fun payPalSignInThroughTheWebPage() {
        AuthEndpoints.setPayPalAccount("ivy@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.click(auth, "Continue with PayPal")
        val payPal = Screens.startedActivity(auth) as PaypalLoginActivity
        browse(payPal.binding.webView)
        Screens.idleUntil { payPal.isFinishing }
        Screens.returnResult(payPal, auth)
        assertSignedIn(auth, main, "Ivy Moreau", "ivy@example.com")
    }

    @Test
    fun membershipOfferAfterLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = openSignIn(main)
        Screens.type(auth, "Email address", "gwen@example.com")
        Screens.click(auth, "Continue")
        Screens.click(auth, "Sign in with password")
        Screens.type(auth, "Password", "gwen-pass-1")
        Screens.click(auth, "Sign in")
        // Gwen is no member and has a saved card: the join screen follows the login, offering the plans and her card.
        val join = Screens.startedActivity(auth) as JoinMelnolorFirstActivity
        Screens.idleUntil { join.findViewById<ViewGroup>(R.id.ll_melnolor_first_plan_options).childCount == 2 && texts(join).contains("visa ending in 1881") }
        assertTrue(texts(join).toString(), texts(join).containsAll(listOf("Melnolor First 30-day free trial", "visa ending in 1881")))
        assertSignedIn(auth, main, "Gwen Porter", "gwen@example.com")
    }
}
