/*
 * Robolectric tests drive MainActivity through the cart's checkout sheet and then check what the
 * app sent, by reading CheckoutEndpoints and BackendServer snapshots. openCheckout is the shared
 * entry point: it signs in, fills the cart through the app's CartManager, taps "Checkout Now" and
 * waits for the CheckoutFragment tagged "checkout_dialog" to reach its Overview state. After that,
 * each test taps and types on the sheet's own window through the tap, type and texts helpers, and
 * reads the order back with order or placedOrders. The Choreographer is paused, so nothing on
 * screen advances until the main looper is idled; this is why settle or idleUntil follows almost
 * every step. The activity controller and the remote-config restore lambda are fields that
 * tearDown undoes, and tests that set static hooks on KlarnaPaymentView or PayPalActivity clear
 * them again in a finally block.
 */
package com.melnolor.checkout

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.CheckoutEndpoints
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerProvider
import com.melnolor.R
import com.melnolor.Screens
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.norvotec.managers.CartManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows
import android.Manifest
import android.location.Location
import com.google.android.gms.location.LocationResult
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.melnolor.deeplink.DeepLinkActivity
import com.melnolor.expresscheckout.ui.expresscheckout.WebPaymentFragment
import com.norvotec.api.ApiClient
import com.braintreepayments.api.PayPalAccountNonce
import com.melnolor.expresscheckout.paypal.PayPalActivity
import org.json.JSONObject

/** K1–K10: checkout from the cart tab, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class CheckoutTest {
    /**
     * The class-level start and stop bracket the whole run, while setUp and tearDown also start
     * and stop the server around each test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @Before
    fun setUp() {
        // With the choreographer paused, frame callbacks run only when a test advances the main
        // looper's clock, as settle and idleUntil do.
        ShadowChoreographer.setPaused(true)
        Screens.startBackend()
        Screens.composeFramesForThisTest()
    }

    /**
     * tearDown uses safe calls on this field because it starts as null; openCheckout and the
     * preview test fill it in.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Runs before the activity is torn down, so remote config values changed by
        // setRemoteConfig go back to their earlier ones; it stays null in tests that set none.
        restoreRemoteConfig?.invoke()
        // The activity ends as Android would end it, and its last frames run, so no frame of it is left
        // pending into the next test (Compose's frame dispatcher outlives the test).
        activity?.pause()?.stop()?.destroy()
        // Ten idles of 100 ms each give the destroyed activity one second of looper time to run
        // its remaining frames and posted work.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        Screens.stopApp()
        BackendServer.stop()
    }

    /** Signs in, puts the skus in the stand-in's cart as the app's CartManager does, and opens checkout as the cart's button does. */
    private fun openCheckout(email: String?, vararg skus: String): CheckoutFragment {
        // The controller is stored before setup(), so tearDown can still end the activity if a
        // later step fails.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { activity = it }
        // Signing in happens before setup(), so the activity is created with the customer already
        // signed in; a null email skips this step.
        if (email != null) Screens.signIn(email)
        val activity = controller.setup().get()
        val cart = GlobalContext.get().get<CartManager>()
        // Each add finishes before the next one starts. Two identical skus therefore reach the
        // order as one line with quantity 2, which k1 checks.
        skus.forEach { runBlocking { cart.addProductToCart(it) } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.cartFragment
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).contains("Checkout Now") }
        // Screens.tap returns false when no visible node carries the text, and the assertion turns
        // that into a failure.
        assertTrue(Screens.tap(activity.window.decorView, "Checkout Now"))
        // The sheet's transaction runs after the next frame when a layout pass is pending (the cart redraws
        // when the customer arrives), so it is waited for rather than read at once.
        Screens.idleUntil { activity.supportFragmentManager.findFragmentByTag("checkout_dialog") != null }
        // The cast fails the test if the fragment under that tag is not a CheckoutFragment.
        val sheet = activity.supportFragmentManager.findFragmentByTag("checkout_dialog") as CheckoutFragment
        // Waiting for Overview means the order exists before any test reads CheckoutEndpoints.
        Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.Overview }
        settle()
        return sheet
    }

    /** Half a second of frames and posted work, for the screen to catch up with its state. */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * The sheet lives in its own dialog window, so its views are under this decor view and not
     * under the activity's; the !! operators fail fast if the dialog or its window is missing.
     */
    private val CheckoutFragment.root: View get() = dialog!!.window!!.decorView

    /** The sheet's texts once its Compose content is laid out (a frame's draw pass does that on a device; Robolectric draws none). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun CheckoutFragment.texts(): List<String> {
        // Walks the whole view tree, measuring and laying out every Compose root it finds, so
        // visibleTexts then reads nodes with their real positions.
        fun layOut(v: View) { if (v is ViewRootForTest) v.measureAndLayoutForTest(); if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i)) }
        layOut(root)
        return Screens.visibleTexts(root)
    }

    @Test
    fun k1_sheetShowsTheOrderMadeFromTheCart() {
        val sheet = openCheckout("alice@example.com", "PLU-AF55", "PLU-AF55")
        val texts = sheet.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Plumo 5.5L Digital Air Fryer", "$158.00", "Delivery", "FREE", "Total")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Alice Citizen\n1 George St") })
        // single() throws unless the store holds exactly one order, so this also checks that
        // opening checkout created just one.
        val order = (CheckoutEndpoints.snapshot()["orders"] as List<*>).single() as Map<*, *>
        assertEquals("alice@example.com", order["customer"])
        assertEquals(mapOf(109 to 2), order["lines"])
        // With a saved address chosen, the sheet can be dragged and hidden.
        assertTrue((sheet.dialog as BottomSheetDialog).behavior.isDraggable)
    }

    @Test
    fun theSheetIsHeldOpenWhileTheAddressIsTypedIn() {
        // Carol has no saved address, so the overview shows the address form in place; the sheet is then not dragged or hidden.
        val sheet = openCheckout("carol@example.com", "PLU-AF55")
        // The cast fails the test if the sheet has left Overview.
        val overview = sheet.checkoutViewModel.uiState.value as CheckoutUIState.Overview
        assertTrue(overview.vm.deliverAddress.value is CheckoutOverviewViewModel.AddressEditState.InlineEdit)
        val behavior = (sheet.dialog as BottomSheetDialog).behavior
        // Because of the ||, the assertion fails if the sheet is either draggable or hideable.
        assertFalse(behavior.isDraggable || behavior.isHideable)
    }

    /**
     * Holds the lambda that activateRemoteValues returns; tearDown invokes it.
     */
    private var restoreRemoteConfig: (() -> Unit)? = null

    /** Sets remote config values as the console would (fetched and activated; tearDown puts the earlier ones back). */
    private fun setRemoteConfig(vararg values: Pair<String, Any>) {
        // Every value is turned into a string with toString, so true is activated as "true".
        restoreRemoteConfig = Screens.activateRemoteValues(values.associate { (k, v) -> k to v.toString() })
    }

    /** The location stand-in: hands the app's location manager a fix at that place, as the location service would. */
    private fun setLocation(activity: MainActivity, latitude: Double, longitude: Double) {
        // Only the latitude and longitude are set on the fix.
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
        // Feeds a one-fix LocationResult directly into the callback of the app's location manager,
        // so no location provider is involved.
        activity.locationManager.callback.onLocationResult(LocationResult.create(listOf(fix)))
        settle()
    }

    /**
     * Throws unless exactly one order is in the store, which fits tests that open checkout once.
     */
    private fun order() = (CheckoutEndpoints.snapshot()["orders"] as List<*>).single() as Map<*, *>

    /** The orders that checkout placed (the shared store also holds the seeded order history). */
    private fun placedOrders(): List<*> {
        // The codes of the orders checkout created act as a filter over the "placed" list.
        val codes = (CheckoutEndpoints.snapshot()["orders"] as List<*>).map { (it as Map<*, *>)["order_code"] }
        // If "placed" holds only seeded history, the result is empty; k6 relies on this after a
        // declined payment.
        return (CheckoutEndpoints.snapshot()["placed"] as List<*>).filter { (it as Map<*, *>)["code"] in codes }
    }

    /** Taps on the sheet, then lets the screens settle. */
    private fun CheckoutFragment.tap(text: String) { Screens.tap(root, text); settle() }

    /**
     * Unlike tap, this does not settle afterwards; the next tap does that.
     */
    private fun CheckoutFragment.type(label: String, value: String) = Screens.type(root, label, value)

    /** The new card form on the payment method screen, filled in, then Done. */
    private fun CheckoutFragment.enterNewCard(number: String, expiry: String = "0830") {
        // The steps run in the same order a customer would follow, and Done at the end submits the
        // form.
        tap("Payment method")
        tap("Credit card")
        type("Card number", number)
        type("Name on card", "Bob Taylor")
        type("Expiry (MM/YY)", expiry)
        type("CVN", "123")
        tap("Done")
    }

    @Test
    fun k2_deliveryDetailsListTheSavedAddressesAndStoreANewOne() {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        sheet.tap("Delivery address")
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.startsWith("Bob Taylor\n10 Collins St") })
        // The add button (a plus icon) opens the new address form.
        Screens.composeNodes(sheet.root).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.isEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        sheet.type("Full name", "Bob Taylor")
        sheet.type("Phone number", "0400000002")
        sheet.type("Street address", "5 Crown St")
        sheet.type("Postcode / suburb", "Surry")
        // The postcode suggestions are looked for across all windows and not only in the sheet's
        // root, and are tapped the same way.
        Screens.idleUntil { Screens.allTexts().contains("Surry Hills NSW 2010") }
        Screens.tapInWindows("Surry Hills NSW 2010")
        sheet.tap("Done")
        Screens.idleUntil { sheet.texts().contains("Total") }
        settle()
        // The snapshot is captured as a string only to serve as the failure message of the last
        // assertion.
        val saved = BackendServer.snapshot().toString()
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.startsWith("Bob Taylor\n5 Crown St") })
        assertEquals("2010", order()["address_postcode"])
        assertEquals("Surry Hills", order()["address_suburb"])
        // Checks that the new address was stored in the customer's saved addresses as well as on
        // the order.
        assertTrue(saved, CheckoutEndpoints.savedAddresses("bob@example.com").any { it["address"] == "5 Crown St" })
    }

    @Test
    fun k3_aCollectionPointNearTheCurrentLocationBecomesTheDelivery() {
        // The flag is activated before the sheet opens, so the sheet is built with collection
        // points enabled.
        setRemoteConfig("enable_collection_point" to true)
        // Both location permissions are granted up front, so "Use my current location" does not
        // stop at a permission request.
        Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sheet = openCheckout("alice@example.com", "PLU-AF55")
        sheet.tap("Delivery address")
        sheet.tap("Deliver to a collection point")
        sheet.tap("Use my current location")
        setLocation(sheet.requireActivity() as MainActivity, -33.8688, 151.2093)
        // The collection points appear only after the location fix has been delivered and the
        // screen has recomposed.
        Screens.idleUntil { sheet.texts().contains("Parcel Locker 1 Martin Place") }
        assertTrue(sheet.texts().toString(), sheet.texts().containsAll(listOf("Parcel Locker 1 Martin Place", "Post Office 130 Pitt St")))
        sheet.tap("Parcel Locker 1 Martin Place")
        Screens.idleUntil { sheet.texts().contains("Total") }
        settle()
        assertEquals("Parcel Locker 1 Martin Place", order()["address"])
        // The opening hours must reach the order along with the collection point's address.
        assertEquals("Mon-Sun 24 hours", order()["opening_hours"])
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.contains("Parcel Locker 1 Martin Place") })
    }

    @Test
    fun k4_anAgeCheckedItemAsksForTheDateOfBirth() {
        val sheet = openCheckout("bob@example.com", "KES-PARTY")
        sheet.tap("Date of birth")
        assertTrue(sheet.texts().toString(), sheet.texts().contains("Some items in your order are age restricted. Please enter your date of birth."))
        Screens.press(sheet.root, "Date of birth")
        settle()
        // The date picker is a platform dialog and not part of the sheet, so it is looked up
        // through ShadowDialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month index 4 is stored in the order as month 05.
        picker.updateDate(1990, 4, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        sheet.tap("Update")
        Screens.idleUntil { sheet.texts().contains("Total") }
        settle()
        assertEquals("1990-05-15", order()["customer_date_of_birth"])
        assertTrue(sheet.texts().toString(), sheet.texts().contains("Date of birth"))
    }

    @Test
    fun theAgeVerificationPreviewShowsItsUpdateButton() {
        // Stored in the field so tearDown ends this activity as well; its content is then replaced
        // by the preview composable alone.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { activity = it }.setup().get()
        main.setContent { AgeVerificationPreviewScreen() }
        settle()
        assertTrue(Screens.visibleTexts(main.window.decorView).contains("Update"))
    }

    @Test
    fun k5_paymentMethodsShowSavedCardsTheNewCardFormAndTheCvnForm() {
        val sheet = openCheckout("alice@example.com", "PLU-AF55")
        sheet.tap("Payment method")
        val options = sheet.texts()
        // All six payment options must be listed together.
        assertTrue(options.toString(), options.containsAll(listOf("Account credit (25.00)", "Credit card", "PayPal", "Afterpay", "Zip", "Klarna")))
        assertTrue(options.toString(), options.any { it.contains("1111") })
        // The new card form checks its own fields: Done with nothing entered stays on the form.
        sheet.tap("Credit card")
        // With empty fields, Done must leave the form open, which the next assertion checks.
        sheet.tap("Done")
        assertTrue(sheet.texts().toString(), sheet.texts().containsAll(listOf("Card number", "Name on card")))
        // A saved card that asks for its CVN (the stand-in's 4444) shows the CVN form when paying.
        sheet.tap(options.first { it.contains("4444") })
        Screens.idleUntil { sheet.texts().contains("Total") }
        settle()
        sheet.tap("Confirm and pay")
        Screens.idleUntil { sheet.texts().contains("Please enter the security code (CVN) on the back of your card") }
        assertTrue(sheet.texts().toString(), sheet.texts().contains("Please enter the security code (CVN) on the back of your card"))
        // An empty "tried" list shows that no payment attempt was sent while the CVN form was
        // waiting.
        assertTrue(order().toString(), (order()["tried"] as List<*>).isEmpty())
    }

    @Test
    fun k6k7_aDeclinedPaymentPlacesNothingAndAnApprovedOneShowsTheConfirmation() {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        sheet.enterNewCard("4111111111111111")
        sheet.tap("Confirm and pay")
        Screens.idleUntil { Screens.allTexts().contains("Your payment was declined. Please try another payment method.") }
        assertTrue(Screens.allTexts().toString(), Screens.allTexts().contains("Your payment was declined. Please try another payment method."))
        // A declined payment must leave no placed order behind.
        assertTrue(placedOrders().toString(), placedOrders().isEmpty())
        // The decline message is in its own window, so its OK button is tapped through
        // tapInWindows.
        Screens.tapInWindows("OK")
        settle()

        // Approval is switched on only after the decline, so the second confirm is accepted with
        // the same card.
        CheckoutEndpoints.approvePayments("adyen")
        sheet.tap("Confirm and pay")
        Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed }
        settle()
        val code = order()["order_code"] as String
        val placed = placedOrders().single() as Map<*, *>
        assertEquals(code, placed["code"])
        assertEquals("bob@example.com", placed["customer"])
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.contains(code) })
        assertTrue(sheet.texts().toString(), sheet.texts().contains("View order"))
        // A confirmed order must empty the customer's server-side session cart, so the cart is
        // compared with an empty map.
        assertEquals(mapOf<String, Any>(), (BackendServer.snapshot()["sessions"] as List<*>).map { it as Map<*, *> }.first { it["customer"] == "bob@example.com" }["cart"])
    }

    @Test
    fun k7_aFreeOrderIsConfirmedWithNoPaymentNeeded() {
        val sheet = openCheckout("bob@example.com", "MF-TRIAL-30")
        sheet.tap("Payment method")
        sheet.tap("No payment needed")
        Screens.idleUntil { sheet.texts().contains("Confirm order") }
        sheet.tap("Confirm order")
        Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed }
        settle()
        // The order placed with no payment is recorded with payment "zero".
        assertEquals("zero", (placedOrders().single() as Map<*, *>)["payment"])
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.contains(order()["order_code"] as String) })
    }

    @Test
    fun k9_klarnaPaysThroughItsPaymentViewWhenApproved() {
        CheckoutEndpoints.approvePayments("klarna")
        // A static hook read by the payment view; the finally block clears it so later tests do
        // not see it.
        KlarnaPaymentView.testAuthToken = "klarna-auth-1"
        try {
            val sheet = openCheckout("bob@example.com", "PLU-AF55")
            sheet.tap("Payment method")
            sheet.tap("Klarna")
            Screens.idleUntil { sheet.texts().contains("Total") }
            settle()
            sheet.tap("Pay with Klarna")
            // The continue button is a classic view inside the sheet's window, so it is found by
            // id and clicked directly.
            Screens.idleUntil { sheet.root.findViewById<View>(R.id.continueButton) != null }
            sheet.root.findViewById<View>(R.id.continueButton).performClick()
            Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed }
            // The failure message includes every visible text and the order, to show where the
            // flow stopped.
            assertTrue(Screens.allTexts().toString() + order(), sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed)
            assertEquals("klarna", ((placedOrders().single() as Map<*, *>)["payment"]))
        } finally {
            KlarnaPaymentView.testAuthToken = null
        }
    }

    @Test
    fun k9_klarnaTokenGoesOutAsTheAuthorizationWithTheGatewaySlug() {
        CheckoutEndpoints.approvePayments("klarna")
        openCheckout("bob@example.com", "PLU-AF55")
        // The gateway's slug, then the token, as the payment view's authorization passes them.
        val response = runBlocking { GlobalContext.get().get<CheckoutRepository>().submitKlarnaPayment("klarna", "klarna-auth-1") }
        assertTrue(response.toString(), response!!.approved)
    }

    @Test
    fun k8_theReturnLinkReopensCheckoutWithTheUnpaidOrder() {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        val code = order()["order_code"] as String
        // Dismissing the first sheet makes the later wait able to tell a reopened sheet apart from
        // it.
        sheet.dismiss()
        settle()
        // The shop's link back to the unpaid order (as its e-mail or the payment page's return gives it), relayed
        // by DeepLinkActivity to the running MainActivity.
        val session = ApiClient.INSTANCE.state.value.cookieCache.first { it.name == "sessionid" }.value
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(CheckoutEndpoints.restoreLink(session)))).setup().get()
        // Whatever DeepLinkActivity started is delivered as a new intent to the MainActivity that
        // is already running, the way a relayed link arrives.
        activity!!.newIntent(Shadows.shadowOf(link).nextStartedActivity)
        val main = activity!!.get()
        // The !== check demands a new fragment instance, not the dismissed one, and that instance
        // must also reach Overview.
        Screens.idleUntil { (main.supportFragmentManager.findFragmentByTag("checkout_dialog") as? CheckoutFragment)?.let { it !== sheet && it.checkoutViewModel.uiState.value is CheckoutUIState.Overview } == true }
        settle()
        val again = main.supportFragmentManager.findFragmentByTag("checkout_dialog") as CheckoutFragment
        assertTrue(again.texts().toString(), again.texts().containsAll(listOf("Plumo 5.5L Digital Air Fryer", "Total")))
        // An unchanged order code shows that the link reopened the same order and did not create a
        // new one.
        assertEquals(code, order()["order_code"])
    }

    /** The web payment page (Afterpay) in the sheet; the test plays the page's return to the shop with its token. */
    private fun payOnTheWebPage(status: String): CheckoutFragment {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        sheet.tap("Payment method")
        sheet.tap("Afterpay")
        Screens.idleUntil { sheet.texts().contains("Pay with Afterpay") }
        settle()
        sheet.tap("Pay with Afterpay")
        // Waits until the child fragment's binding exists, because its WebView is not available
        // before that.
        Screens.idleUntil { (sheet.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as? WebPaymentFragment)?.binding != null }
        val page = (sheet.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as WebPaymentFragment).binding!!.webView
        assertTrue(Shadows.shadowOf(page).lastLoadedUrl, Shadows.shadowOf(page).lastLoadedUrl.contains("afterpay.com"))
        val token = (order()["web"] as Map<*, *>)["token"]
        // The return URL carries the token the server issued for this order, together with the
        // status the test passes in.
        val back = Uri.parse(BackendServer.baseUrl() + "au/order/payment/afterpay/return?token=$token&status=$status")
        // A minimal main-frame GET request that counts as a redirect, as a page returning to the
        // shop would send.
        val request = object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }
        // A true result means the app's WebViewClient takes over the return URL itself and the
        // WebView does not load it.
        assertTrue(Shadows.shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request))
        return sheet
    }

    @Test
    fun k9_aWebPaymentPaysWhenThePageReturnsApproved() {
        CheckoutEndpoints.approvePayments("afterpay")
        val sheet = payOnTheWebPage("success")
        Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed }
        settle()
        val placed = placedOrders().single() as Map<*, *>
        assertEquals("afterpay", placed["payment"])
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.contains(order()["order_code"] as String) })
    }

    @Test
    fun k9_payPalPaysWithTheNonceItsFlowHandsBack() {
        CheckoutEndpoints.approvePayments("braintree-paypal")
        // The PayPal flow's stand-in answers with a nonce only when a test gives it one (Braintree reads it from JSON).
        val fromJson = PayPalAccountNonce::class.java.getDeclaredMethod("fromJSON", JSONObject::class.java).apply { isAccessible = true }
        PayPalActivity.testNonce = fromJson.invoke(null, JSONObject("""{"paypalAccounts":[{"nonce":"fake-paypal-nonce","details":{"email":"bob@example.com"}}]}""")) as PayPalAccountNonce
        try {
            val sheet = openCheckout("bob@example.com", "PLU-AF55")
            sheet.tap("Payment method")
            sheet.tap("PayPal")
            Screens.idleUntil { sheet.texts().contains("Pay with PayPal") }
            settle()
            sheet.tap("Pay with PayPal")
            // PayPal's options screen; its pay button is an image described "Pay with PayPal".
            Screens.idleUntil { sheet.texts().contains("Select a PayPal option") }
            sheet.tap("Pay with PayPal")
            // The flow's activity is started for a result, and its answer handed back as Android would.
            val main = Shadows.shadowOf(sheet.requireActivity())
            var started: Intent? = null
            Screens.idleUntil {
                // Drains every activity started for a result and keeps the PayPal one. If a round
                // finds none, the ?: keeps the one already found.
                started = generateSequence { main.nextStartedActivityForResult }.map { it.intent }
                    .firstOrNull { it.component?.className == PayPalActivity::class.java.name } ?: started
                started != null
            }
            assertTrue(sheet.texts().toString(), started != null)
            // Runs the flow's activity from a copy of the captured intent, so its nonce is turned
            // into a result the way the real flow would.
            val flow = Robolectric.buildActivity(PayPalActivity::class.java, Intent(started)).setup().get()
            // Passes the flow's result code and intent back to the sheet's activity, as Android
            // would on finishing.
            main.receiveResult(started!!, Shadows.shadowOf(flow).resultCode, Shadows.shadowOf(flow).resultIntent)
            Screens.idleUntil { sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed }
            assertTrue(Screens.allTexts().toString() + order(), sheet.checkoutViewModel.uiState.value is CheckoutUIState.OrderConfirmed)
            assertEquals("braintree-paypal", (placedOrders().single() as Map<*, *>)["payment"])
        } finally {
            PayPalActivity.testNonce = null
        }
    }

    @Test
    fun aTwoDigitExpiryKeepsTheNewCardFormOpen() {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        // "12" has only two digits, so the expiry is incomplete, and the form must stay open with
        // its fields still showing.
        sheet.enterNewCard("4111111111111111", expiry = "12")
        assertTrue(sheet.texts().toString(), sheet.texts().containsAll(listOf("Card number", "Name on card", "Expiry (MM/YY)")))
    }

    @Test
    fun aCardNumberThatFailsTheCardCheckIsRefusedBeforeAnythingIsSent() {
        val sheet = openCheckout("bob@example.com", "PLU-AF55")
        // A four-digit number falls outside the 8 to 19 digits that the toast names.
        sheet.enterNewCard("4111")
        sheet.tap("Confirm and pay")
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("number must be null or have 8 to 19 digits (inclusive).", ShadowToast.getTextOfLatestToast())
        // Neither a payment attempt nor a placed order may exist, which shows the number was
        // refused before any request was sent.
        assertTrue(order().toString(), (order()["tried"] as List<*>).isEmpty())
        assertTrue(placedOrders().isEmpty())
    }
}
