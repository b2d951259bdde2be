package com.melnolor.orderhistory

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** O1–O6: the signed-in customer's purchase history from the account tab, and what its screens send to the stand-in. */
@RunWith(AndroidJUnit4::class)
class OrderHistoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private lateinit var activity: MainActivity
    private val root get() = activity.window.decorView
    private val texts get() = Screens.visibleTexts(root)

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        BackendServer.stop()
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    /** The customer (Alice unless given) signs in, opens the account tab and taps "Purchase history"; then waits until [shown] (Alice's newest order). */
    private fun openPurchaseHistory(email: String = "alice@example.com", shown: () -> Boolean = { texts.contains("Kestrel Bluetooth Party Speaker") }) {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        Screens.signIn(email)
        activity = controller.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.idleUntil { texts.contains("Purchase history") }
        assertTrue(Screens.tap(root, "Purchase history"))
        Screens.idleUntil(shown)
    }

    private val list get() = activity.findViewById<RecyclerView>(R.id.rv_order_history)

    /** The card of the order with that code, scrolled into view (loading later pages as the list's end is reached). */
    private fun order(code: String): View {
        var card: View? = null
        Screens.idleUntil {
            card = findText(list, code)?.let { t -> generateSequence(t as View) { it.parent as? View }.first { it.parent === list } }
            // At the list's end, as a finger would: back up a little and down again, so the end is reached anew.
            if (card == null) { if (!list.canScrollVertically(1)) list.scrollBy(0, -100); list.scrollBy(0, 400) }
            card != null
        }
        return card ?: error("no order $code in $texts")
    }

    private fun findText(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun storedOrder(code: String) =
        (BackendServer.snapshot()["orders"] as List<*>).map { it as Map<*, *> }.first { it["code"] == code }

    /** Taps [text] on the card of order [code] once it shows there. */
    private fun tapOnOrder(code: String, text: String) {
        Screens.idleUntil { Screens.visibleTexts(order(code)).contains(text) }
        assertTrue("$text not on $code: ${Screens.visibleTexts(order(code))}", Screens.tap(order(code), text))
    }

    private fun showDetails(code: String): View {
        order(code).findViewById<View>(R.id.show_details_btn).performClick()
        // The order's items show once the stand-in's warehouse status has loaded.
        Screens.idleUntil { Screens.visibleTexts(order(code)).contains("Hide details") && order(code).findViewById<RecyclerView>(R.id.line_items_rv).childCount > 0 }
        return order(code)
    }

    @Test
    fun listsTheOrdersPagedWithTheirStatusAndShowsAnOrdersDetail() {
        openPurchaseHistory()
        assertTrue(texts.toString(), texts.containsAll(listOf("M1000004", "$98.95", "Processing in warehouse")))
        assertEquals(3, list.adapter!!.itemCount)

        // The oldest order is on the second page; its delivered items show once its details are open.
        val delivered = showDetails("M1000001")
        assertEquals(4, list.adapter!!.itemCount)
        val shown = Screens.visibleTexts(delivered)
        assertTrue(shown.toString(), shown.containsAll(listOf("Sonora 55\" 4K UHD Smart TV", "Plumo 5.5L Digital Air Fryer", "$578.00", "Paid with  Visa ending 4242")))
    }

    /** With reviews off a card shows its items' pictures; a picture's view reused for an item without one shows none. */
    @Test
    fun aReusedThumbnailOfAnItemWithoutAPictureShowsNone() {
        val restore = Screens.activateRemoteValues(mapOf("setting_toggle_review" to "false"))
        try {
            openPurchaseHistory()
            val thumbs = order("M1000003").findViewById<RecyclerView>(R.id.product_images_rv)
            val pictures = { (0 until thumbs.childCount).map { (thumbs.getChildAt(it) as ImageView).drawable } }
            Screens.idleUntil { pictures().size == 2 && null !in pictures() }
            assertTrue(pictures().toString(), pictures().size == 2 && null !in pictures())
            @Suppress("UNCHECKED_CAST") val adapter = thumbs.adapter as ListAdapter<Any, RecyclerView.ViewHolder>
            val line = adapter.currentList[0] as RefactorOrderHistoryItem
            val views = (0 until thumbs.childCount).map { thumbs.getChildAt(it) }
            thumbs.itemAnimator = null
            val relayout = {
                thumbs.measure(View.MeasureSpec.makeMeasureSpec(thumbs.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(thumbs.height, View.MeasureSpec.EXACTLY))
                thumbs.layout(thumbs.left, thumbs.top, thumbs.right, thumbs.bottom)
            }
            // The items leave (their views go back to the pool), then one without a picture takes a pooled view.
            adapter.submitList(null)
            relayout()
            assertEquals(0, thumbs.childCount)
            adapter.submitList(listOf(line.copy(previewImage = "")))
            relayout()
            assertTrue(thumbs.getChildAt(0) in views)
            assertNull((thumbs.getChildAt(0) as ImageView).drawable)
        } finally {
            restore()
        }
    }

    /** O1: a customer without orders sees the purchase history's empty state. */
    @Test
    fun aCustomerWithoutOrdersSeesTheEmptyState() {
        openPurchaseHistory("gwen@example.com") { activity.findViewById<View>(R.id.sv_container_empty)?.isShown == true }
        assertTrue(texts.toString(), activity.findViewById<View>(R.id.sv_container_empty)?.isShown == true)
        assertEquals(0, list.adapter!!.itemCount)
    }

    private fun lineItem(order: View, title: String): View =
        generateSequence(findText(order, title) as View) { it.parent as? View }.first { it.findViewById<View>(R.id.expanded_product_feedback) != null }

    /** The Compose nodes of a line item's rating bar, stars first to last. */
    private fun stars(line: View) = Screens.composeNodes(line.findViewById<ComposeView>(R.id.expanded_product_feedback))
        .filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("rating") == true }

    @Test
    fun ratesADeliveredProductAndWritesAReview() {
        openPurchaseHistory()
        val tv = lineItem(showDetails("M1000001"), "Sonora 55\" 4K UHD Smart TV")
        Screens.idleUntil { stars(tv).size == 5 }
        stars(tv)[4].config[SemanticsActions.OnClick].action!!.invoke()
        Screens.idleUntil { Screens.visibleTexts(lineItem(order("M1000001"), "Sonora 55\" 4K UHD Smart TV")).contains("Write a review") }
        assertEquals(10.0, (storedOrder("M1000001")["lines"] as List<*>).map { it as Map<*, *> }.first { it["product"] == 101.0 }.let { (it["feedback"] as Map<*, *>)["quality"] })

        assertTrue(Screens.tap(lineItem(order("M1000001"), "Sonora 55\" 4K UHD Smart TV"), "Write a review"))
        Screens.idleUntil { texts.contains("Review title") }
        // Empty, the form's Submit is off: a finger on it (the form scrolled to its end, read so it is laid out) sends nothing.
        Screens.composeNodes(root).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } // the scroll's animation ends (a touch during it only stops it)
        assertTrue(texts.toString(), texts.containsAll(listOf("Write at least 10 words", "0 / 250", "Submit")))
        Screens.press(root, "Submit")
        Screens.idleNetwork()
        assertNull(storedFeedback("M1000001", 101.0)["summary"])
        Screens.type(root, "Review title", "Great picture")
        Screens.type(root, "What did you like or dislike?", "Bright colours, easy setup and the sound is much better than expected")
        assertTrue(Screens.tap(root, "Submit"))
        Screens.idleUntil { (storedFeedback("M1000001", 101.0))["summary"] != null }
        val feedback = storedFeedback("M1000001", 101.0)
        assertEquals("Great picture", feedback["summary"])
        assertEquals("Bright colours, easy setup and the sound is much better than expected", feedback["reason"])
        // Back on the order list the product shows as rated on its order's card.
        Screens.idleUntil { Screens.visibleTexts(order("M1000001")).contains("Thanks for your rating") }
        assertTrue(Screens.visibleTexts(order("M1000001")).toString(), Screens.visibleTexts(order("M1000001")).contains("Thanks for your rating"))
        // Back leaves the order history, as the first list's Back did; the review form is not shown again.
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.idleUntil { texts.contains("Purchase history") }
        assertFalse(texts.toString(), texts.contains("Review title"))
    }

    private fun storedFeedback(code: String, product: Double) =
        (storedOrder(code)["lines"] as List<*>).map { it as Map<*, *> }.first { it["product"] == product }["feedback"] as Map<*, *>? ?: emptyMap<Any, Any>()

    @Test
    fun anUnratedProductOffersNoReviewToSubmit() {
        openPurchaseHistory()
        val tv = lineItem(showDetails("M1000001"), "Sonora 55\" 4K UHD Smart TV")
        Screens.idleUntil { stars(tv).size == 5 }
        val shown = Screens.visibleTexts(tv)
        assertTrue(shown.toString(), shown.contains("How would you rate this product?"))
        assertFalse(shown.toString(), shown.contains("Write a review") || shown.contains("Submit rating"))
        assertTrue(storedFeedback("M1000001", 101.0).isEmpty())
    }

    @Test
    fun cancelsAnUndispatchedOrder() {
        openPurchaseHistory()
        tapOnOrder("M1000004", "Cancel order")
        Screens.idleUntil { texts.contains("Refund") }
        assertTrue(Screens.tap(root, "Refund"))
        Screens.idleUntil { texts.contains("Changed my mind") }
        assertTrue(Screens.tap(root, "Changed my mind"))
        Screens.idleUntil { texts.contains("Confirm cancellation") }
        assertTrue(Screens.tap(root, "Confirm cancellation"))
        Screens.idleUntil { texts.contains("Order cancelled") }
        assertTrue(texts.toString(), texts.contains("Order cancelled"))
        assertEquals(mapOf("reason" to "changed_mind", "method" to "Refund"), storedOrder("M1000004")["cancellation"])
    }

    @Test
    fun changesTheDeliveryAddressOfAPlacedOrder() {
        openPurchaseHistory()
        showDetails("M1000003")
        tapOnOrder("M1000003", "Change delivery address")
        Screens.idleUntil { texts.contains("Deliver to") }
        // The customer's saved address (not the order's) is the first row of the list.
        val addresses = activity.findViewById<ListView>(R.id.existing_address_lv)
        Screens.idleUntil { addresses.childCount > 1 }
        addresses.performItemClick(addresses.getChildAt(0), 0, 0)
        Screens.idleUntil { texts.contains("Confirm new address") }
        assertTrue(Screens.tap(root, "Confirm new address"))
        Screens.idleUntil { texts.contains("Delivery address change requested") }
        val pending = storedOrder("M1000003")["pendingAddress"] as Map<*, *>
        assertEquals(listOf("1 George St", "Sydney", "2000"), listOf(pending["address"], pending["address_suburb"], pending["address_postcode"]))
        // Continue returns to the order history, and the app stays open.
        assertTrue(Screens.tap(root, "Continue"))
        Screens.idleUntil { list?.isShown == true }
        assertTrue(list?.isShown == true && !activity.isFinishing)
    }

    @Test
    fun showsTheInvoiceOfADispatchedOrder() {
        openPurchaseHistory()
        tapOnOrder("M1000001", "View invoice")
        Screens.idleUntil { activity.findViewById<WebView>(R.id.invoice_webview)?.let { shadowOf(it).lastLoadData } != null }
        val html = String(Base64.decode(shadowOf(activity.findViewById<WebView>(R.id.invoice_webview)).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html, listOf("INV-AP100200300", "Plumo 5.5L Digital Air Fryer", "Alice Citizen").all { it in html })
    }

    @Test
    fun tracksAShipment() {
        openPurchaseHistory()
        showDetails("M1000002")
        tapOnOrder("M1000002", "Track item")
        Screens.idleUntil { texts.contains("Arrived at the sorting facility") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Tracking number: SC555000111", "StarTrack", "Arrived at the sorting facility", "Chullora NSW", "Picked up from the warehouse")))
        assertNull(storedOrder("M1000002")["cancellation"])
    }
}
