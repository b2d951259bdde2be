package com.melnolor.cart

import android.Manifest
import android.app.Application
import android.location.Address
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.CartEndpoints
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.DeviceLocation
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.richtext.MelnolorHtmlParser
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
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale
import java.util.concurrent.TimeUnit

/** C1-C5: the cart tab edits what the stand-in's cart holds; postcode, shipping, extended care and discount code. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the cart's list lays out all its rows (options below the lines too).
@Config(shadows = [DeviceLocation.Services::class, DeviceLocation.Geocoding::class, DeviceLocation.Replies::class])
class CartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val root: View get() = activity.window.decorView

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
        Screens.composeFramesForThisTest()
    }

    @After
    fun tearDown() {
        // Ends the activity, so no animation is left waiting for a frame that the next test's reset would drop.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Screens.stopApp()
        BackendServer.stop()   // the next test starts the stand-in afresh (its seed data, no sessions)
        DeviceLocation.place = null
    }

    /** Starts the app, puts the skus in its cart as the product page does (CartManager) and opens the cart tab. */
    private fun openCart(vararg skus: String, signedIn: String? = null) {
        controller = Robolectric.buildActivity(MainActivity::class.java)
        signedIn?.let(Screens::signIn)
        activity = controller.setup().get()
        val cartManager = KoinJavaComponent.get<CartManager>(CartManager::class.java)
        runBlocking { skus.forEach { cartManager.addProductToCart(it) } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.cartFragment
        showsAll("Order subtotal")
    }

    private fun showsAll(vararg texts: String, on: () -> View = { root }) {
        Screens.idleUntil { Screens.visibleTexts(on()).containsAll(texts.toList()) }
        val shown = Screens.visibleTexts(on())
        assertTrue(shown.toString(), shown.containsAll(texts.toList()))
    }

    /** The postcode dialog, once it is up (its buttons and focus are set when it shows). */
    private fun postcodeDialog(): AlertDialog {
        Screens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The stand-in's record of the session that holds a cart (the app's). */
    private fun stored(): Map<String, Any?> = CartEndpoints.snapshot().first { it["id"] == appSession() }

    @Suppress("UNCHECKED_CAST")
    private fun appSession(): String = (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>)
        .first { (it["cart"] as Map<*, *>).isNotEmpty() }["id"] as String

    @Suppress("UNCHECKED_CAST")
    private fun storedCart(): Map<String, Any?> = (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>)
        .first { it["id"] == appSession() }["cart"] as Map<String, Any?>

    /** Scrolls the cart's list to the row that shows text, then taps it. */
    private fun tapRow(text: String) {
        Screens.idleUntil { Screens.scrollTo(root, text) && Screens.tap(root, text) }
    }

    /** C1: lines with name, price and quantity; add one, remove a line; totals and the tab's badge follow the stand-in; checkout opens. */
    @Test
    fun editsQuantitiesAndRemovesLines() {
        openCart("PLU-AF55", "KES-PARTY")
        showsAll("Plumo 5.5L Digital Air Fryer", "Kestrel Bluetooth Party Speaker", "$79.00", "$89.00", "$168.00")

        Screens.click(activity, "Add one")
        showsAll("$178.00", "$257.00")
        assertEquals(mapOf("PLU-AF55" to 1, "KES-PARTY" to 2), storedCart())

        Screens.click(activity, "Remove from cart")
        Screens.idleUntil { "Plumo 5.5L Digital Air Fryer" !in Screens.visibleTexts(root) }
        showsAll("Kestrel Bluetooth Party Speaker", "$178.00")
        assertEquals(mapOf("KES-PARTY" to 2), storedCart())

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        nav.selectedItemId = R.id.homeProductListFragment
        Screens.idleUntil { nav.getBadge(R.id.cartFragment)?.isVisible == true }
        assertEquals(1, nav.getBadge(R.id.cartFragment)?.number)

        nav.selectedItemId = R.id.cartFragment
        Screens.click(activity, "Checkout Now")
        Screens.idleUntil { activity.supportFragmentManager.findFragmentByTag("checkout_dialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("checkout_dialog") != null)
    }

    /** The cart's rich text (MelnolorRichText's parser, MelnolorHtmlParser) on plain HTML: its link, and bold past a line break. */
    @OptIn(ExperimentalTextApi::class)
    @Test
    fun richTextKeepsLinksAndBoldPastALineBreak() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = MelnolorHtmlParser.parseHtml(app, "<p>Read our <a href=\"/au/terms/\">terms</a>.</p>")
        assertEquals("Read our terms.", link.text.text)
        assertEquals(listOf("/au/terms/"), link.text.getUrlAnnotations(0, link.text.length).map { it.item.url })
        val bold = MelnolorHtmlParser.parseHtml(app, "<b>Terms<br/>apply</b> here").text
        assertEquals("Terms\napply here", bold.text)
        assertEquals(listOf(0 to "Terms\napply".length), bold.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { it.start to it.end })
    }

    /** C1: the membership trial, premium shipping and freight protection, for a signed-in shopper whose address gives the postcode. */
    @Test
    fun joinsTheTrialAndAddsPremiumShippingAndFreightProtection() {
        openCart("PLU-AF55", signedIn = "bob@example.com")
        showsAll("Free for 30 days, then $59 a year", "$88.95")
        Screens.idleUntil { Screens.scrollTo(root, "Premium shipping") }
        Screens.toggle(root, "Premium shipping")
        Screens.idleUntil { stored()["premium_shipping"] == true }
        showsAll("$96.90")
        Screens.idleUntil { Screens.scrollTo(root, "Freight protection") }
        Screens.toggle(root, "Freight protection")
        showsAll("$99.85")
        tapRow("Add a free Melnolor First trial and save $9.95")
        showsAll("$89.90")
        assertEquals(listOf(true, true, true), stored().let { listOf(it["premium_shipping"], it["insurance"], it["melnolor_first"]) })
    }

    /** C2: the postcode from the device's location: the geocoder's place fills the dialog, submitting prices the delivery. */
    @Test
    fun takesThePostcodeFromTheLocation() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceLocation.place = Address(Locale("en", "AU")).apply { latitude = -31.95; longitude = 115.86; locality = "Perth"; postalCode = "6000" }
        openCart("PLU-AF55")
        tapRow("Enter your postcode to see delivery options")
        val dialog = postcodeDialog()
        dialog.findViewById<View>(R.id.locationBtn)!!.performClick()
        Screens.idleUntil { Screens.runStartedServices(); dialog.findViewById<EditText>(R.id.postcodeEt)!!.text.toString() == "6000" }
        assertEquals("6000", dialog.findViewById<EditText>(R.id.postcodeEt)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        showsAll("6000", "$98.95")
        assertEquals("6000", stored()["postcode"])
    }

    /** The harmless mistake: a three-digit postcode is refused by the dialog's own check and nothing is sent. */
    @Test
    fun refusesAThreeDigitPostcode() {
        openCart("PLU-AF55")
        tapRow("Enter your postcode to see delivery options")
        val dialog = postcodeDialog()
        dialog.findViewById<EditText>(R.id.postcodeEt)!!.setText("300")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.idleUntil { dialog.findViewById<EditText>(R.id.postcodeEt)!!.error != null }
        assertEquals("Postcode must be 4 digits", dialog.findViewById<EditText>(R.id.postcodeEt)!!.error.toString())
        assertTrue(dialog.isShowing)
        assertEquals(null, stored()["postcode"])
    }

    /** C3: a typed postcode prices the delivery for its zone; the shipping sheet switches to express, priced for it too. */
    @Test
    fun choosesTheShippingOptionPricedForThePostcode() {
        openCart("PLU-AF55")
        tapRow("Enter your postcode to see delivery options")
        val dialog = postcodeDialog()
        dialog.findViewById<EditText>(R.id.postcodeEt)!!.setText("6000")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        showsAll("$98.95")
        tapRow("Standard delivery")
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        showsAll("Express delivery", on = sheet)
        assertTrue(Screens.tap(sheet(), "Express delivery"))
        showsAll("$108.95")
        assertEquals("express", stored()["shipping_option"])
    }

    /** C4: extended care on the TV's line: the care sheet's three-year cover is added to the total. */
    @Test
    fun addsExtendedCare() {
        openCart("SON-UHD55")
        tapRow("Extended care")
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        showsAll("1 year extended care", on = sheet)
        Screens.idleUntil { Screens.scrollTo(sheet(), "3 years extended care") }
        assertTrue(Screens.tap(sheet(), "3 years extended care"))
        showsAll("$558.88")
        assertEquals(3, stored()["warranty"])
    }

    /** C5: a wrong discount code shows the cart's error; a code from the stand-in's seed lowers the total. */
    @Test
    fun appliesADiscountCode() {
        openCart("PLU-AF55", "KES-PARTY")
        tapRow("Discount code")
        showsAll("Done")
        Screens.type(activity, "Discount code", "NOPE")
        Screens.click(activity, "Done")
        showsAll("No connection", "Try again")   // the cart's error view, whatever the failure
        assertEquals(null, stored()["discount_code"])
        Screens.click(activity, "Try again")
        tapRow("Discount code")
        showsAll("Done")
        Screens.type(activity, "Discount code", "SAVE10")
        Screens.click(activity, "Done")
        showsAll("$151.20")
        assertEquals("SAVE10", stored()["discount_code"])
    }
}
