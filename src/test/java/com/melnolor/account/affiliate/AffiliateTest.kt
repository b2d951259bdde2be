package com.melnolor.account.affiliate

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.AffiliateEndpoints
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * F1-F3: a customer with the affiliate programme on activates it from the account tab, creates the shop and sees it
 * confirmed; F5 the shop's statistics and F6 its edit screen, each from the link the app routes.
 */
@RunWith(AndroidJUnit4::class)
class AffiliateTest {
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
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    private fun texts(a: Activity) = Screens.visibleTexts(a.window.decorView)

    private fun waitFor(a: Activity, text: String) {
        Screens.idleUntil { text in texts(a) }
        assertTrue("$text not in ${texts(a)}", text in texts(a))
    }

    private fun nodes(a: Activity) = Screens.composeNodes(a.window.decorView)

    /** The button (a clickable or disabled node) showing [text]; a title may show the same words. */
    private fun button(a: Activity, text: String): SemanticsNode {
        for (t in nodes(a).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }) {
            var n: SemanticsNode? = t
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null && SemanticsProperties.Disabled !in n.config) n = n.parent
            if (n != null) return n
        }
        throw AssertionError("no button \"$text\" in ${texts(a)}")
    }

    private fun press(a: Activity, text: String) {
        button(a, text).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Signs [email] in, opens the account tab, taps "Become an affiliate", ticks the terms and taps the button: the create-shop screen. */
    private fun activate(email: String): MainActivity {
        Screens.signIn(email)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Become an affiliate")
        Screens.idleUntil { nodes(main).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val box = nodes(main).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        Screens.idleUntil { SemanticsProperties.Disabled !in button(main, "Become an affiliate").config }
        press(main, "Become an affiliate")
        waitFor(main, "Create affiliate shop")
        return main
    }

    @Test
    fun activateCreateTheShopAndSeeItConfirmed() {
        val main = activate("fay@example.com")
        Screens.type(main, "Shop name", "Fay Finds")
        Screens.type(main, "Tell shoppers about your shop", "Kitchen things I love")
        Screens.idleUntil { SemanticsProperties.Disabled !in button(main, "Create").config }
        press(main, "Create")
        waitFor(main, "Congratulations, your affiliate shop is ready!")
        assertTrue(texts(main).containsAll(listOf("Now you can add items to your shop", "Visit my shop")))
        val shop = AffiliateEndpoints.shopOf("fay@example.com")!!
        assertEquals("Fay Finds", shop["username"])
        assertEquals("Kitchen things I love", shop["description"])
    }

    @Test
    fun aShopWithAnEmptyNameIsRefused() {
        val main = activate("hal@example.com")
        Screens.type(main, "Tell shoppers about your shop", "Tools for the shed")
        ShadowLooper.idleMainLooper()
        assertTrue("Create is enabled", SemanticsProperties.Disabled in button(main, "Create").config)
        assertTrue(texts(main).contains("Create affiliate shop"))
        assertNull(AffiliateEndpoints.shopOf("hal@example.com"))
    }

    /** Opens [url] as Android opens a link: DeepLinkActivity relays it to MainActivity. */
    private fun openLink(url: String): MainActivity {
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
    }

    /** Opens the overflow menu of the top bar under [bar] (its button has neither text nor description, at the right) and taps [item]. */
    private fun menu(bar: View, item: String) {
        fun blank(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) == null &&
            n.config.getOrNull(SemanticsProperties.ContentDescription) == null && n.children.all(::blank)
        Screens.composeNodes(bar).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ToggleableState !in it.config && it.boundsInRoot.top < 300f && blank(it) }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        Screens.idleUntil { item in Screens.allTexts() }
        assertTrue("$item not in ${Screens.allTexts()}", item in Screens.allTexts())
        Screens.tapInWindows(item)
    }

    @Test
    fun shopItemsListedSharedAndRemoved() {
        Screens.signIn("gus@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Affiliate shop")
        val items = listOf("Aeron ANC Wireless Headphones (Black)", "Kestrel Bluetooth Party Speaker", "Plumo 5.5L Digital Air Fryer")
        Screens.idleUntil { texts(main).containsAll(items) }
        assertEquals(texts(main).toString(), items, texts(main).filter { it in items })
        menu(main.window.decorView, "Select items")
        Screens.idleUntil { nodes(main).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        press(main, "Kestrel Bluetooth Party Speaker")
        waitFor(main, "1 item selected")
        menu(main.window.decorView, "Share item")
        Screens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, "/buy/kestrel-bluetooth-party-speaker?" in link && link.count { it == '?' } == 1 && link.endsWith("&ref_influencer=gus-picks&ref_source=shop"))
        Screens.tapInWindows("Remove from shop")
        // The shop reloads after the removal.
        Screens.idleUntil { texts(main).filter { it in items } == items - "Kestrel Bluetooth Party Speaker" }
        assertEquals(listOf(104, 109), AffiliateEndpoints.shopOf("gus@example.com")!!["items"])
        assertEquals(items - "Kestrel Bluetooth Party Speaker", texts(main).filter { it in items })
    }

    /**
     * The rows' "Drag handle" icons, top to bottom, once the rows have slid into place: selecting drops the header row
     * and the list animates the rows up (after a few frames' pause), so wait until the first row sits at the list's
     * top and the handles hold still between two reads.
     */
    private fun handles(a: Activity): List<Rect> {
        fun around(n: SemanticsNode, key: SemanticsPropertyKey<*>): SemanticsNode? {
            var p = n.parent
            while (p != null && key !in p.config) p = p.parent
            return p
        }
        fun read() = nodes(a).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Drag handle") == true }
            .sortedBy { it.boundsInWindow.top }
        fun settled(h: List<SemanticsNode>) = h.size == 3 &&
            around(h[0], SemanticsActions.OnClick)?.boundsInWindow?.top == around(h[0], SemanticsActions.ScrollBy)?.boundsInWindow?.top
        var last = read().map { it.boundsInWindow }
        Screens.idleUntil { read().let { now -> (settled(now) && now.map { it.boundsInWindow } == last).also { last = now.map { it.boundsInWindow } } } }
        return last
    }

    /** Puts a finger on [from] and moves it by [dy] in small steps, letting frames run between them, then lifts it. */
    private fun drag(a: Activity, from: Offset, dy: Float) {
        val root = a.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, from.y)
        val steps = 30
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, from.y + dy * i / steps)
        send(MotionEvent.ACTION_UP, from.y + dy)
    }

    @Test
    fun shopItemDraggedToANewPlace() {
        Screens.signIn("gus@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        Screens.click(main, "Affiliate shop")
        val items = listOf("Aeron ANC Wireless Headphones (Black)", "Kestrel Bluetooth Party Speaker", "Plumo 5.5L Digital Air Fryer")
        Screens.idleUntil { texts(main).containsAll(items) }
        menu(main.window.decorView, "Select items")
        val rows = handles(main)
        // The library swaps two rows once the dragged row's bottom passes the next row's bottom: drag it one and a half rows down.
        drag(main, rows[0].center, (rows[1].top - rows[0].top) * 1.5f)
        // The rows as they stand on screen, top to bottom.
        fun shown() = nodes(main).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull { it.text in items }?.let { n.boundsInWindow.top to it.text } }
            .sortedBy { it.first }.map { it.second }
        val moved = listOf(items[1], items[0], items[2])
        Screens.idleUntil { shown() == moved }
        assertEquals(moved, shown())
        Screens.click(main, "Close")
        Screens.idleUntil { AffiliateEndpoints.shopOf("gus@example.com")!!["items"] == listOf(106, 104, 109) }
        assertEquals(listOf(106, 104, 109), AffiliateEndpoints.shopOf("gus@example.com")!!["items"])
    }

    @Test
    fun promoteAProductFromItsPageAndCopyItsLink() {
        Screens.signIn("gus@example.com")
        val account = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        account.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        // The account tab shows the shop's row once the app holds the signed-in influencer.
        Screens.idleUntil { "Affiliate shop" in texts(account) }
        val main = openLink("http://127.0.0.1/au/buy/plumo-stand-mixer/")
        waitFor(main, "Plumo Stand Mixer 1200W")
        menu(main.findViewById(R.id.toolbar), "Promote this item")
        Screens.idleUntil { "Add to my shop" in Screens.allTexts() }
        Screens.tapInWindows("Add to my shop")
        Screens.idleUntil { "Item successfully added to your shop" in Screens.allTexts() }
        assertEquals(listOf(110, 104, 106, 109), AffiliateEndpoints.shopOf("gus@example.com")!!["items"])
        // The sheet's button turns to "view" once the page has redrawn with the new shop items.
        Screens.idleUntil { "View in my shop" in Screens.allTexts() }
        Screens.tapInWindows("Copy affiliate link")
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        Screens.idleUntil { clipboard.primaryClip != null }
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.endsWith("?ref_influencer=gus-picks&ref_source=direct") && "plumo-stand-mixer" in link)
    }

    @Test
    fun statisticsFromTheOrdersPlacedThroughTheShop() {
        Screens.signIn("gus@example.com")
        val main = openLink("melnolor://account/affiliate_shop_statistics")
        // 5% of each line: 287.00 delivered (applied) and 89.00 still processing (scheduled); 10.00 of it used.
        waitFor(main, "$18.80")
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("$4.45", "$10")))
    }

    @Test
    fun editTheShopDetailsFromTheEditLink() {
        Screens.signIn("gus@example.com")
        val main = openLink("melnolor://account/affiliate_edit_details?shopUsername=gus-picks&shopDescription=Gadgets%20I%20use%20every%20day")
        waitFor(main, "gus-picks")
        val field = nodes(main).firstOrNull { SemanticsActions.SetText in it.config }
            ?: throw AssertionError(nodes(main).filter { n -> n.config.any { "Gadgets" in it.value.toString() } }.map { it.config.toString() }.toString())
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Gadgets and speakers I use every day"))
        ShadowLooper.idleMainLooper()
        press(main, "Save")
        Screens.idleUntil { AffiliateEndpoints.shopOf("gus@example.com")!!["description"] == "Gadgets and speakers I use every day" }
        assertEquals("Gadgets and speakers I use every day", AffiliateEndpoints.shopOf("gus@example.com")!!["description"])
        assertEquals("gus-picks", AffiliateEndpoints.shopOf("gus@example.com")!!["username"])
    }
}
