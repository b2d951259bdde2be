package com.melnolor.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** X1: a VIEW link reaches MainActivity through DeepLinkActivity and opens the screen the parser (or the stand-in's conversion) names. */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    /**
     * Opens [path] on the stand-in's host as Android does (DeepLinkActivity relays the VIEW intent to MainActivity), runs
     * [check] on the MainActivity it reaches, then leaves that screen as a user would (the activity is destroyed).
     */
    private fun open(path: String, check: MainActivity.() -> Unit) {
        val url = BackendServer.baseUrl() + path
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        val relayed = shadowOf(link).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relayed.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, relayed).setup()
        main.get().check()
        main.pause().stop().destroy()
    }

    private fun MainActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun MainActivity.awaitDestination(id: Int) {
        Screens.idleUntil { destination() == id }
        assertEquals(resources.getResourceEntryName(id), destination()?.let { resources.getResourceEntryName(it) })
    }

    private fun MainActivity.awaitText(text: String) {
        Screens.idleUntil { Screens.visibleTexts(window.decorView).contains(text) }
        assertTrue(Screens.visibleTexts(window.decorView).toString(), Screens.visibleTexts(window.decorView).contains(text))
    }

    @Test
    fun eachLinkShapeOpensItsScreen() {
        open("au/buy/sonora-55-4k-uhd-smart-tv/") { awaitDestination(R.id.productDetailFragment); awaitText("Sonora 55\" 4K UHD Smart TV") }
        open("au/shop/computers/") { awaitDestination(R.id.productListFragment) }
        open("au/search/?q=vistek") { awaitDestination(R.id.productListFragment) }
        open("au/deals/hot-deals/") { awaitDestination(R.id.dealsFragment) }
        open("au/cart/") { awaitDestination(R.id.cartFragment) }
        open("au/help/shipping/") { awaitDestination(R.id.webViewFragment) }
        // A page right under the store: a brand with products opens its product list, any other page the web view.
        open("au/vistek/") { awaitDestination(R.id.productListFragment) }
        open("au/privacy-policy/") { awaitDestination(R.id.webViewFragment) }
        // The password-reset link starts the auth part's SetNewPasswordActivity for the link's target (a browser's intent passed over).
        open("au/account/login/?email=alice%40example.com&uidb64=MQ&token=reset-token") {
            var started: Intent? = null
            Screens.idleUntil {
                started = generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component != null } ?: started
                started != null
            }
            assertEquals("SetNewPasswordActivity", started?.component?.className?.substringAfterLast('.'))
        }
    }

    /** With the remote flag on, the app asks the stand-in what a link stands for: a short link opens the product it names. */
    @Test
    fun shortLinkIsConvertedByTheStandIn() {
        val restore = Screens.activateRemoteValues(mapOf("enable_k3_deep_linking" to "true"))
        try {
            open("au/go/big-screen/") { awaitDestination(R.id.productDetailFragment); awaitText("Sonora 65\" 4K UHD Smart TV") }
        } finally {
            restore()
        }
    }

    /** The harmless mistake: a link the parser does not know opens in the app's web view, and nothing crashes. */
    @Test
    fun unknownLinkOpensTheWebView() {
        open("nowhere/at/all/") { awaitDestination(R.id.webViewFragment); assertTrue(!isFinishing) }
    }
}
