package com.melnolor.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import com.melnolor.WebViewFragment
import com.melnolor.deeplink.DeepLinkActivity
import com.norvotec.api.ApiClient
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** X6: a site page opens in the app's web view (a web-page link, through DeepLinkActivity) with the session, native links and file uploads. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [WebViewTest.FileChooserResult::class])
class WebViewTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * What the WebView provider (an APK Robolectric lacks) answers for FileChooserParams.parseResult on a phone: the
     * picked file's Uri (or the several of a multiple pick) when the picker returned OK, else null.
     */
    @Implements(WebChromeClient.FileChooserParams::class)
    class FileChooserResult {
        companion object {
            @JvmStatic @Implementation
            fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? {
                if (resultCode != Activity.RESULT_OK || data == null) return null
                val clip = data.clipData ?: return data.data?.let { arrayOf(it) }
                return Array(clip.itemCount) { clip.getItemAt(it).uri }
            }
        }
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        Screens.startBackend()
    }

    private var opened: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The user leaves the screen (nothing it started runs on after the test).
        opened?.pause()?.stop()?.destroy()
        Screens.stopApp()
    }

    /**
     * Opens the site page [path] as a tapped web link does (DeepLinkActivity relays it to MainActivity) and waits for its web
     * view to load it (the code asks for the site's pages over https).
     */
    private fun openPage(path: String): Pair<MainActivity, WebViewFragment> {
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(BackendServer.baseUrl() + path))).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).nextStartedActivity).setup().also { opened = it }.get()
        Screens.idleUntil { main.fragment() is WebViewFragment }
        val page = main.fragment() as WebViewFragment
        Screens.idleUntil { shadowOf(page.webView).lastLoadedUrl != null }
        assertEquals(BackendServer.baseUrl().replace("http://", "https://") + path, shadowOf(page.webView).lastLoadedUrl)
        return main to page
    }

    private fun MainActivity.fragment() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun signedInPageGetsTheSessionCookie() {
        Screens.signIn("alice@example.com")
        val session = ApiClient.INSTANCE.state.value.cookieCache.first { it.name == "sessionid" }.value
        val (_, page) = openPage("au/help/shipping/")
        val cookies = CookieManager.getInstance().getCookie(shadowOf(page.webView).lastLoadedUrl).orEmpty()
        assertTrue(cookies, cookies.contains("sessionid=$session"))
    }

    @Test
    fun productLinkGoesBackToTheNativeScreen() {
        val (main, page) = openPage("au/help/shipping/")
        val client = shadowOf(page.webView).webViewClient
        // A link to another site page stays in the web view; a product link is handled natively, not loaded.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, BackendServer.baseUrl() + "au/help/returns/"))
        assertTrue(client.shouldOverrideUrlLoading(page.webView, BackendServer.baseUrl() + "au/buy/sonora-55-4k-uhd-smart-tv/"))
        Screens.idleUntil { main.destination() == R.id.productDetailFragment }
        assertEquals(R.id.productDetailFragment, main.destination())
        Screens.idleUntil { Screens.visibleTexts(main.window.decorView).contains("Sonora 55\" 4K UHD Smart TV") }
        assertTrue(Screens.visibleTexts(main.window.decorView).contains("Sonora 55\" 4K UHD Smart TV"))
    }

    @Test
    fun uploadFieldReceivesThePickedFile() {
        val (main, page) = openPage("au/help/shipping/")
        val file = File(main.cacheDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var received: Array<Uri>? = null
        // What WebView hands over when a page's <input type="file" accept="image/*"> is tapped.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        }
        assertTrue(shadowOf(page.webView).webChromeClient!!.onShowFileChooser(page.webView, { received = it }, params))
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Screens.idleUntil { received != null }
        assertArrayEquals(arrayOf(Uri.fromFile(file)), received)
    }
}
