package com.melnolor.products

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnolor.products.productdetail.HtmlBottomSheetDialogFragment
import com.melnolor.products.productdetail.ProductDetailFragment
import com.melnolor.products.productdetail.k1modal.ProductDetailK1ModalFragment
import com.melnolor.loading.InProgressState
import com.norvotec.api.ApiClient
import com.melnolor.products.productdetail.ProductDetailImageGalleryActivity
import com.melnolor.views.ProgressImageView
import com.melnolor.views.TouchImageView
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.ProductEndpoints
import com.google.android.material.textfield.TextInputEditText
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.auth.activity.AuthActivity
import com.melnolor.Screens
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import timber.log.Timber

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
        Screens.composeFramesForThisTest()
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
    private fun navHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun MainActivity.destination() = navHost(this).navController.currentDestination?.id

    /** Half a second of frames and posted work, for the screen to catch up with its state. */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the app (signed in as [email] if given) and taps the product's tile on the home feed. */
    private fun openFromHome(title: String = FRYER, email: String? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java)
        if (email != null) Screens.signIn(email)
        val activity = controller.setup().get()
        // The home feed scrolled down until the tile shows.
        val feed = activity.findViewById<RecyclerView>(R.id.home_page_recycler_view)
        Screens.idleUntil { activity.texts().contains(title).also { if (!it) feed.scrollBy(0, 200) } }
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
        // P11: the description's page holds the description and the in-the-box list.
        val description = shadowOf(activity.findViewById<WebView>(R.id.description_text_view)).lastLoadDataWithBaseURL.data
        assertTrue(description, description.contains("Digital air fryer with eight presets.<b>What&rsquo;s in the box</b>"))
        assertTrue(description, description.contains("<li>Recipe booklet</li>"))

        // A product link, relayed by DeepLinkActivity to the running MainActivity (singleTask).
        val url = BackendServer.baseUrl() + "au/buy/sonora-65-4k-uhd-smart-tv/"
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        controller.newIntent(shadowOf(link).nextStartedActivity)
        Screens.idleUntil { activity.texts().contains("Sonora 65\" 4K UHD Smart TV") }
        settle()
        assertEquals(R.id.productDetailFragment, activity.destination())
        assertTrue(activity.texts().containsAll(listOf("Sonora 65\" 4K UHD Smart TV", "Sold by Melnolor")))
    }

    /** A tap on a section's tab tracks that tab alone: the tab being left is not selected again on the way. */
    @Test
    fun p1_sectionTabTracksOnlyTheTappedTab() {
        val activity = openFromHome()
        val tracked = mutableListOf<String>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if ("action: Select tab" in message) synchronized(tracked) { tracked += message.substringAfter("label: ") }
            }
        }
        Timber.plant(log)
        try {
            assertTrue(Screens.tap(activity.window.decorView, "Description"))
            settle()
        } finally {
            Timber.uproot(log)
        }
        assertEquals(listOf("Description"), tracked)
    }

    /** P1: a product link that starts the app shows the page's price block (the customer is fetched at the start). */
    @Test
    fun p1_productLinkAsTheAppsStartShowsThePrice() {
        val activity = startFromLink("au/buy/plumo-air-fryer-5-5l/")
        Screens.idleUntil { activity.texts().containsAll(listOf(FRYER, "$79", "Save", "$50 (38%)")) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf(FRYER, "$79", "Save", "$50 (38%)")))
    }

    /** Starts the app with a product link, as Android does (DeepLinkActivity relays it to MainActivity). */
    private fun startFromLink(path: String): MainActivity {
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(BackendServer.baseUrl() + path))).setup().get()
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity)
        return controller.setup().get()
    }

    @Test
    fun p7_variantSwitcherLoadsTheChosenVariant() {
        val activity = openFromHome()
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(BackendServer.baseUrl() + "au/buy/sonora-55-4k-uhd-smart-tv/"))).setup().get()
        controller.newIntent(shadowOf(link).nextStartedActivity)
        Screens.idleUntil { activity.texts().containsAll(listOf("Sonora 55\" 4K UHD Smart TV", "Screen Size", "55\"")) }
        assertTrue(Screens.tap(activity.window.decorView, "Screen Size"))
        Screens.idleUntil { Screens.allTexts().contains("65\"") }
        Screens.tapInWindows("65\"")
        Screens.idleUntil { activity.texts().containsAll(listOf("Sonora 65\" 4K UHD Smart TV", "65\"")) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Sonora 65\" 4K UHD Smart TV", "Screen Size", "65\"")))
    }

    @Test
    fun p12_addToCartAndBuyNow() {
        val activity = openFromHome()
        // A finger on each button (a touch at its middle), so a button lying under another one would get nothing.
        Screens.press(activity.window.decorView, "Add to cart")
        Screens.idleUntil { cartOfSessions() == listOf("PLU-AF55") && activity.texts().contains("Checkout") }
        settle()
        assertNull("Add to cart opened checkout", activity.supportFragmentManager.findFragmentByTag("checkout_dialog"))
        // Buy now on another product: it joins the cart and the checkout sheet opens.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(BackendServer.baseUrl() + "au/buy/kestrel-bluetooth-party-speaker/"))).setup().get()
        controller.newIntent(shadowOf(link).nextStartedActivity)
        Screens.idleUntil { activity.texts().contains("Kestrel Bluetooth Party Speaker") && activity.texts().contains("Buy now") }
        settle()
        Screens.press(activity.window.decorView, "Buy now")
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

    /** P4: a review comment over 150 characters shows cut, with "Read more"; a tap on the link shows the whole comment. */
    @Test
    fun p4_readMoreShowsTheWholeReview() {
        val long = "Crisps chips evenly in twenty minutes and the basket cleans easily. The presets are handy, " +
            "though the fan is loud at full heat and the timer beeps more than it needs to."
        // The stand-in's reviews are all short: its seed with a newest review of the fryer that is long.
        val seed = java.io.File.createTempFile("seed", ".json").apply {
            deleteOnExit()
            writeText(BackendServer::class.java.getResource("/backend/seed.json")!!.readText().replaceFirst("\"reviews\": [",
                "\"reviews\": [{\"product\": 109, \"score\": 4, \"author\": \"Tess R.\", \"date\": \"2027-01-01\", \"text\": \"$long\"},"))
        }
        BackendServer.stop()
        System.setProperty("backend.seed", seed.path)
        try { Screens.startBackend() } finally { System.clearProperty("backend.seed") }
        val activity = openFromHome()
        Screens.idleUntil { activity.texts().any { it.endsWith("Read more") } }
        val comment = activity.findViewById<TextView>(R.id.comment_tv)
        assertEquals(long.take(150).trimEnd() + "… Read more", comment.text.toString())
        // The user's tap on "Read more" (the link's span in the comment's text).
        (comment.text as Spanned).getSpans(0, comment.text.length, ClickableSpan::class.java).single().onClick(comment)
        Screens.idleUntil { activity.texts().contains(long) }
        assertTrue(activity.texts().toString(), activity.texts().contains(long))
    }

    @Test
    fun p2_buyBoxListsOtherSellers() {
        val activity = openFromHome()
        assertTrue(Screens.tap(activity.window.decorView, "2 Other offers from $84.00"))
        val lists = { Screens.composeNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        Screens.idleUntil { activity.destination() == R.id.buyBoxFragment && activity.texts().contains("Other offers") && lists().isNotEmpty() }
        // The other sellers follow the winner in the screen's list.
        val list = lists().first()
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        Screens.idleUntil { activity.texts().contains("Sold by Kitchen Outlet") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Sold by Kitchen Outlet", "$89.95", "Sold by Home Direct")))
    }

    @Test
    fun p9_wishlistFromThePage() {
        val activity = openFromHome(email = "alice@example.com")
        val heart = activity.findViewById<ImageView>(R.id.wishlist)
        fun heartShown() = shadowOf(heart.drawable).createdFromResId
        // The page looks the product up in the wishlist each time a part of it (stock, personalised) arrives, and
        // shows each answer; a tap while a lookup is under way would be overwritten by that lookup's older answer.
        // So the user taps once the page has all its parts and the app awaits no reply.
        Screens.idleUntil { pageComplete(activity) && ApiClient.INSTANCE.state.value.idlingResource.isIdleNow }
        assertTrue(pageComplete(activity))
        heart.performClick()
        Screens.idleUntil { wishlistOf("alice@example.com").contains("PLU-AF55") && heartShown() == R.drawable.ic_ui_heart_filled }
        assertEquals("PLU-AF55", wishlistOf("alice@example.com").first())
        assertEquals(R.drawable.ic_ui_heart_filled, heartShown())
        // The filled heart's next tap removes it.
        heart.performClick()
        Screens.idleUntil { !wishlistOf("alice@example.com").contains("PLU-AF55") && heartShown() == R.drawable.ic_ui_heart_outline }
        assertTrue(!wishlistOf("alice@example.com").contains("PLU-AF55"))
        assertEquals(R.drawable.ic_ui_heart_outline, heartShown())
    }

    /** The product page has its stock and personalised parts (the last of what it loads). */
    private fun pageComplete(activity: MainActivity): Boolean {
        val page = navHost(activity).childFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().singleOrNull() ?: return false
        val data = page.productViewModel.productStream.value.data ?: return false
        return data.stock !is InProgressState<*> && data.personalised !is InProgressState<*>
    }

    /** P3: the Melnolor First benefits' "Trial details" opens the membership modal with the annual plan's texts; its button adds the plan. */
    @Test
    fun p3_membershipModal() {
        val activity = openFromHome()
        Screens.click(activity, "Trial details")
        Screens.idleUntil { activity.destination() == R.id.productDetailK1ModalFragment && activity.texts().contains("Melnolor First annual membership") }
        val modal = navHost(activity).childFragmentManager.fragments.filterIsInstance<ProductDetailK1ModalFragment>().single()
        val html = shadowOf(modal.requireView().findViewById<WebView>(R.id.k1_webview)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Free shipping on eligible items and member prices for \$59 a year."))
        assertTrue(activity.texts().toString(), activity.texts().any { it.startsWith("Membership renews each year unless cancelled.") })
        // Its button puts the annual plan in the cart; the modal then confirms and closes, and the cart badge counts the plan.
        assertTrue(Screens.tap(modal.requireView(), "Melnolor First annual membership"))
        Screens.idleUntil { cartOfSessions() == listOf("MF-ANNUAL") && activity.destination() == R.id.productDetailFragment }
        assertEquals(listOf("MF-ANNUAL"), cartOfSessions())
        assertEquals(R.id.productDetailFragment, activity.destination())
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        Screens.idleUntil { nav.getBadge(R.id.cartFragment)?.number == 1 }
        assertEquals(1, nav.getBadge(R.id.cartFragment)?.number)
    }

    @Test
    fun p9_signedOutTheHeartOpensSignIn() {
        val guest = openFromHome()
        guest.findViewById<View>(R.id.wishlist).performClick()
        val auth = Screens.startedActivity(guest)
        assertTrue(auth.toString(), auth is AuthActivity)
    }

    /** P9 screen: account menu "Wish list" lists what the stand-in stored; "Remove" takes one off there too, "Add to cart" carts one. */
    @Test
    fun p9_wishlistScreenFromTheAccountMenu() {
        val activity = com.melnolor.account.AccountScreens.openAccountTab("wendy@example.com")
        val root = activity.window.decorView
        Screens.idleUntil { "Wish list" in Screens.visibleTexts(root) }
        Screens.click(activity, "Wish list")
        Screens.idleUntil { "Aeron ANC Wireless Headphones (Black)" in Screens.visibleTexts(root) }
        val texts = Screens.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sonora 65\" 4K UHD Smart TV", "Aeron ANC Wireless Headphones (Black)")))
        assertTrue(texts.toString(), texts.any { it.contains("749") } && texts.any { it.contains("129") })
        Screens.click(activity, "Remove")
        Screens.idleUntil { wishlistOf("wendy@example.com").size == 1 && "Remove" in Screens.visibleTexts(root) }
        val gone = if (wishlistOf("wendy@example.com") == listOf("AER-ANC-BLK")) "Sonora 65\" 4K UHD Smart TV" else "Aeron ANC Wireless Headphones (Black)"
        Screens.idleUntil { gone !in Screens.visibleTexts(root) }
        assertEquals(1, Screens.visibleTexts(root).count { it == "Remove" })
        // "Add to cart" on the one left puts it in the stand-in's cart.
        Screens.click(activity, "Add to cart")
        Screens.idleUntil { cartOfSessions() == wishlistOf("wendy@example.com") }
        assertEquals(wishlistOf("wendy@example.com"), cartOfSessions())
    }

    /** P5: for a postcode the TV is not delivered to, "Learn more about stock" opens the shipping detail dialog with its states. */
    @Test
    fun p5_shippingDetailsForAStateNotDeliveredTo() {
        val activity = startFromLink("au/buy/sonora-65-4k-uhd-smart-tv/")
        Screens.click(activity, "VIC 3000")
        Screens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)   // its buttons are set once it shows
        val postcode = ShadowDialog.getLatestDialog() as AlertDialog
        postcode.findViewById<TextInputEditText>(R.id.postcodeEt)!!.setText("6000")
        postcode.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.click(activity, "Learn more about stock")
        val zones = { ShadowDialog.getLatestDialog()?.takeIf { it !== postcode && it.isShowing }?.let { Screens.visibleTexts(it.window!!.decorView) }.orEmpty() }
        Screens.idleUntil { zones().contains("WA") }
        assertTrue(zones().toString(), zones().containsAll(listOf("Delivery to", "WA", "unavailable", "VIC", "available")))
    }

    /** The harmless mistake: a three-digit postcode is refused by the dialog's own check and nothing is sent. */
    @Test
    fun p5_shortPostcodeIsRefused() {
        val activity = openFromHome()
        Screens.idleUntil { activity.texts().contains("VIC 3000") }
        assertTrue(activity.texts().toString(), Screens.tap(activity.window.decorView, "VIC 3000"))
        Screens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = dialog.findViewById<TextInputEditText>(R.id.postcodeEt)!!
        field.setText("300")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("Postcode must be 4 digits", field.error?.toString())
        assertTrue(dialog.isShowing)
        assertTrue((BackendServer.snapshot()["sessions"] as List<*>).all { (it as Map<*, *>)["postcode"] == null })
    }

    @Test
    fun p6_promoTermsInHtmlSheet() {
        val activity = openFromHome()
        assertTrue(Screens.tap(activity.window.decorView, "More information"))
        Screens.idleUntil { activity.destination() == R.id.htmlDialogFragment }
        val sheet = navHost(activity).childFragmentManager.fragments.filterIsInstance<HtmlBottomSheetDialogFragment>().single()
        val html = shadowOf(sheet.requireView().findViewById<WebView>(R.id.html_web_view)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Extra 10% off</b> air fryers with code FRY10"))
    }

    @Test
    fun p8_galleryAndVideo() {
        val activity = openFromHome()
        val pager = activity.findViewById<ViewPager>(R.id.imagePager)
        // "Play all videos" turns to the video item (the fourth) and plays it in a Media3 player on the page.
        Screens.click(activity, "Play all videos")
        val player = { pager.children.filterIsInstance<PlayerView>().firstOrNull()?.player }
        Screens.idleUntil { player()?.let { it.isPlaying || it.playbackState == Player.STATE_ENDED } == true }
        assertEquals(3, pager.currentItem)
        val video = player()!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertTrue(video, video.startsWith(BackendServer.baseUrl() + "media/"))
        assertTrue(player()!!.playWhenReady && player()!!.playerError == null && player()!!.playbackState != Player.STATE_IDLE)
        // A tap on an image opens the full-screen gallery with the product's three images, each page showing its image.
        pager.currentItem = 0
        settle()
        pager.children.first { it is ProgressImageView }.performClick()
        val gallery = Screens.startedActivity(activity) as ProductDetailImageGalleryActivity
        val images = gallery.findViewById<ViewPager>(R.id.activity_image_gallery_image_pager)
        assertEquals(3, images.adapter!!.count)
        assertEquals(3, gallery.findViewById<LinearLayout>(R.id.llContainerPreview_IGF).childCount)
        images.currentItem = 1
        val shown = { images.children.mapNotNull { it.findViewById<TouchImageView>(R.id.touch_image_view) }.filter { it.drawable != null }.count() }
        Screens.idleUntil { shown() == 3 }
        assertEquals(1, images.currentItem)
        assertEquals(3, shown())
    }

    private fun wishlistOf(email: String): List<*> =
        ((ProductEndpoints.snapshot()["wishlists"] as Map<*, *>?)?.get(email) as List<*>?) ?: emptyList<Any>()

    private fun cartOfSessions(): List<String> =
        (BackendServer.snapshot()["sessions"] as List<*>).flatMap { ((it as Map<*, *>)["cart"] as Map<*, *>).keys.map { k -> k.toString() } }
}
