package com.melnolor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/** Shared by the test and the ShowApp launcher. */
object Screens {
    fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) composeTexts(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    private fun composeTexts(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach { composeTexts(it, out) }
    }

    private fun composeRoots(v: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) out += v.semanticsOwner.unmergedRootSemanticsNode
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }

    private fun shows(n: SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    /** Taps the Compose node showing [text] or described by it (or its nearest clickable ancestor); false when none does. */
    fun clickText(root: View, text: String): Boolean {
        var n: SemanticsNode? = composeRoots(root).flatMap { nodes(it) }.firstOrNull { shows(it, text) } ?: return false
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Types [value] into the text field labelled (or showing) [label], or into the only field when [label] is null. */
    fun typeInto(root: View, label: String?, value: String) {
        val fields = composeRoots(root).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.first { f -> label == null || nodes(f).any { shows(it, label) } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Draws the whole window (needs @GraphicsMode(NATIVE) for real pixels). */
    fun screenshot(activity: Activity, file: File): Bitmap {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bmp
    }

    fun distinctColors(bmp: Bitmap): Int {
        val seen = HashSet<Int>()
        for (y in 0 until bmp.height step 4) for (x in 0 until bmp.width step 4) seen += bmp.getPixel(x, y)
        return seen.size
    }

    /**
     * Starts the backend stand-in (fresh seed data) unless it runs. Call it before the app starts (@BeforeClass):
     * the app reads the base URL once per run, so a later start takes the same port again.
     */
    fun startBackend() {
        val url = System.getProperty("melnolor.baseUrl")
        if (url == null) System.setProperty("melnolor.baseUrl", BackendServer.start(0)) else BackendServer.start(URI(url).port)
    }

    /**
     * Signs the seeded customer in as a finished sign-in leaves the app: the stand-in issues a session, the
     * app's cookie jar holds its "sessionid" and the app holds the customer. Call it after the app starts and
     * before the activity is built.
     */
    fun signIn(email: String) {
        val api = ApiClient.INSTANCE
        api.addCookie(Cookie.Builder().name("sessionid").value(BackendServer.signIn(email)).hostOnlyDomain(api.baseUrl.host).path("/").build())
        // A finished sign-in also leaves the signed-in customer in the app's customer state.
        runBlocking { CustomerManager.fetchCustomer() }
    }

    /** Runs the main looper, 100 ms of clock at a time, until done() holds or about ten seconds pass. */
    fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Ends what MelnolorApp starts once per process (Koin, WorkManager), so the next test's app starts them afresh. */
    fun stopApp() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // The customer state lives in an object, so the next app starts with none, as a new process does.
        val state = CustomerManager::class.java.getDeclaredField("mutableCustomerFlow").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (state.get(CustomerManager) as MutableStateFlow<Any?>).value = null
    }
}
