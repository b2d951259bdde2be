package com.melnolor.checkout

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.CheckoutEndpoints
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvotec.managers.CartManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** K1–K10: checkout from the cart tab, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class CheckoutTest {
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
        BackendServer.stop()
    }

    /** Signs in, puts the skus in the stand-in's cart as the app's CartManager does, and taps checkout on the cart tab. */
    private fun openCheckout(email: String?, vararg skus: String): CheckoutFragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        if (email != null) Screens.signIn(email)
        val cart = GlobalContext.get().get<CartManager>()
        skus.forEach { runBlocking { cart.addProductToCart(it) } }
        val activity = controller.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.cartFragment
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).contains("Checkout Now") }
        assertTrue(Screens.tap(activity.window.decorView, "Checkout Now"))
        // The sheet's transaction runs after the next frame when a layout pass is pending (the cart redraws
        // when the customer arrives), so it is waited for rather than read at once.
        Screens.idleUntil { activity.supportFragmentManager.findFragmentByTag("checkout_dialog") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("checkout_dialog") as CheckoutFragment
        Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.Overview }
        settle()
        return sheet
    }

    /** Half a second of frames and posted work, for the screen to catch up with its state. */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private val CheckoutFragment.root: View get() = dialog!!.window!!.decorView

    private fun CheckoutFragment.texts() = Screens.visibleTexts(root)

    @Test
    fun k1_sheetShowsTheOrderMadeFromTheCart() {
        val sheet = openCheckout("alice@example.com", "PLU-AF55", "PLU-AF55")
        val texts = sheet.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Plumo 5.5L Digital Air Fryer", "$158.00", "Delivery", "FREE", "Total")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Alice Citizen\n1 George St") })
        val order = (CheckoutEndpoints.snapshot()["orders"] as List<*>).single() as Map<*, *>
        assertEquals("alice@example.com", order["customer"])
        assertEquals(mapOf(109 to 2), order["lines"])
    }
}
