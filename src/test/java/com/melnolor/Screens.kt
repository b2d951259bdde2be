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
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import org.koin.core.context.GlobalContext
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
        n.children.forEach { composeTexts(it, out) }
    }

    /** Taps what shows [text] as a user would: a Compose node (or its clickable parent) or a view (or its clickable parent). */
    fun tap(v: View, text: String): Boolean = tapIn(v, text).also { if (it) ShadowLooper.idleMainLooper() }

    private fun tapIn(v: View, text: String): Boolean {
        if (v.visibility != View.VISIBLE) return false
        if (v is TextView && v.text.toString() == text) {
            var t: View? = v
            while (t != null && !t.isClickable) t = t.parent as? View
            return t?.performClick() ?: false
        }
        if (v is ViewRootForTest && tapNode(v.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tapIn(v.getChildAt(i), text)) return true
        return false
    }

    private fun tapNode(n: SemanticsNode, text: String): Boolean {
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            var t: SemanticsNode? = n
            while (t != null && t.config.getOrNull(SemanticsActions.OnClick) == null) t = t.parent
            return t?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }
        return n.children.any { tapNode(it, text) }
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
     * Signs the seeded customer in as a finished sign-in leaves the app: the stand-in issues a session and the
     * app's cookie jar holds its "sessionid". Call it after the app starts and before the activity is built.
     */
    fun signIn(email: String) {
        val api = ApiClient.INSTANCE
        api.addCookie(Cookie.Builder().name("sessionid").value(BackendServer.signIn(email)).hostOnlyDomain(api.baseUrl.host).path("/").build())
        // As a finished sign-in does, the app then loads the customer (CustomerManager.customerState).
        runBlocking { GlobalContext.get().get<CustomerManager>().fetchCustomer() }
    }

    /** The Compose semantics nodes under v (every ComposeView in it), depth first. */
    fun composeNodes(v: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) {
            fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
            walk(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) composeNodes(v.getChildAt(i), out)
        return out
    }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /** Types value into the text field whose label (or current text) is label, replacing what it holds. */
    fun type(v: View, label: String, value: String) {
        val nodes = composeNodes(v)
        val field = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && (it.says(label) || it.hasChild(label)) }
            ?: error("no field \"$label\" in ${visibleTexts(v)}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    private fun SemanticsNode.hasChild(text: String): Boolean = children.any { it.says(text) || it.hasChild(text) }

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
    }
}
