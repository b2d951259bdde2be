package com.melnolor.products

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** P1–P12: the product page and its screens, opened as a user opens them, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ProductTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()

        const val FRYER = "Plumo 5.5L Digital Air Fryer"
    }

    /** An exception that escaped to a thread's top (Crashlytics' handler would end the test run instead). */
    private var escaped: Throwable? = null

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); if (escaped == null) escaped = e }
    }

    @After
    fun tearDown() {
        Screens.stopApp()
        BackendServer.stop()
        escaped?.let { throw AssertionError("uncaught", it) }
    }

    private fun MainActivity.texts() = Screens.visibleTexts(window.decorView)
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** Half a second of frames and posted work, for the screen to catch up with its state. */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the app (signed in as [email] if given) and taps the product's tile on the home feed. */
    private fun openFromHome(title: String = FRYER, email: String? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java)
        if (email != null) Screens.signIn(email)
        val activity = controller.setup().get()
        Screens.idleUntil { activity.texts().contains(title) }
        assertTrue(Screens.tap(activity.window.decorView, title))
        Screens.idleUntil { activity.destination() == R.id.productDetailFragment && activity.texts().contains("Add to cart") && activity.texts().any { it.startsWith("$") } }
        settle()
        return activity
    }

    @Test
    fun p1_productPageFromAHomeTileAndFromALink() {
        val activity = openFromHome()
        assertEquals(R.id.productDetailFragment, activity.destination())
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(FRYER, "Plumo", "Eight presets", "Add to cart", "Buy now")))

        // A product link, relayed by DeepLinkActivity to the running MainActivity (singleTask).
        val url = BackendServer.baseUrl() + "au/buy/sonora-65-4k-uhd-smart-tv/"
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        controller.newIntent(shadowOf(link).nextStartedActivity)
        Screens.idleUntil { activity.texts().contains("Sonora 65\" 4K UHD Smart TV") }
        settle()
        assertEquals(R.id.productDetailFragment, activity.destination())
        assertTrue(activity.texts().containsAll(listOf("Sonora 65\" 4K UHD Smart TV", "Sold by Melnolor")))
    }

    @Test
    fun p12_addToCartAndBuyNow() {
        val activity = openFromHome()
        assertTrue(Screens.tap(activity.window.decorView, "Add to cart"))
        Screens.idleUntil { cartOfSessions() == listOf("PLU-AF55") && activity.texts().contains("Checkout") }
        settle()
        // Buy now on another product: it joins the cart and the checkout sheet opens.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(BackendServer.baseUrl() + "au/buy/kestrel-bluetooth-party-speaker/"))).setup().get()
        controller.newIntent(shadowOf(link).nextStartedActivity)
        Screens.idleUntil { activity.texts().contains("Kestrel Bluetooth Party Speaker") && activity.texts().contains("Buy now") }
        assertTrue(Screens.tap(activity.window.decorView, "Buy now"))
        Screens.idleUntil { activity.supportFragmentManager.findFragmentByTag("checkout_dialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("checkout_dialog"))
        assertEquals(listOf("PLU-AF55", "KES-PARTY"), cartOfSessions())
    }

    @Test
    fun p4_allReviewsPaged() {
        val activity = openFromHome()
        assertTrue(Screens.tap(activity.window.decorView, "See all reviews"))
        Screens.idleUntil { activity.destination() == R.id.productReviewsFragment && activity.texts().contains("28 reviews") }
        assertEquals(R.id.productReviewsFragment, activity.destination())
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("28 reviews", "Owen A.", "Bit noisy at full heat.")))
    }

    private fun cartOfSessions(): List<String> =
        (BackendServer.snapshot()["sessions"] as List<*>).flatMap { ((it as Map<*, *>)["cart"] as Map<*, *>).keys.map { k -> k.toString() } }
}
