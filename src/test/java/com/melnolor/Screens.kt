package com.melnolor

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.melnolor.notifications.FCMIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.reflect.Proxy
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

/** Shared by the test and the ShowApp launcher. */
object Screens {
    fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) composeTexts(laidOut(v).semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    /** Compose lays out changed content when it draws, which Robolectric's windows never do: lay it out before reading it. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun laidOut(root: ViewRootForTest): ViewRootForTest = root.also { it.measureAndLayoutForTest() }

    private fun composeTexts(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach { composeTexts(it, out) }
    }

    /**
     * Taps what shows [text] as a user would: a view (or its clickable parent) or a Compose node (or the nearest
     * clickable node around it), the first in the tree; then runs the main looper. True if something was tapped.
     */
    fun tap(v: View, text: String): Boolean = tapIn(v, text).also { ShadowLooper.idleMainLooper() }

    private fun tapIn(v: View, text: String): Boolean {
        if (v.visibility != View.VISIBLE) return false
        if (v is TextView && v.text.toString() == text) {
            var t: View? = v
            while (t != null && !t.isClickable) t = t.parent as? View
            return t?.performClick() ?: false
        }
        if (v is ViewRootForTest) {
            // the innermost (last) node that says it, then the nearest clickable node around it
            var n: SemanticsNode? = composeNodes(v).lastOrNull { it.says(text) }
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            if (n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true) return true
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tapIn(v.getChildAt(i), text)) return true
        return false
    }

    /**
     * Puts a finger down on the middle of [view] as laid out in its window and lifts it: the touch goes to whatever is
     * drawn there (a view laid over this one takes it); then runs the main looper.
     */
    fun touch(view: View) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || view.width == 0 || view.height == 0) throw AssertionError("$view is not on screen")
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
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
        api.addCookie(Cookie.Builder().name("sessionid").value(BackendServer.signIn(email)).hostOnlyDomain(api.baseUrl.host).path("/")
            .expiresAt(System.currentTimeMillis() + 14 * 86_400_000L).build())
        // As a finished sign-in does, the app then loads the customer (CustomerManager.customerState).
        runBlocking { CustomerManager.fetchCustomer() }
    }

    /** The Compose semantics nodes under v (every ComposeView in it), depth first. */
    fun composeNodes(v: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (v.visibility != View.VISIBLE) return out
        if (v is ViewRootForTest) {
            fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
            walk(laidOut(v).semanticsOwner.unmergedRootSemanticsNode)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) composeNodes(v.getChildAt(i), out)
        return out
    }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /** Puts a finger down on the Compose node that shows text and lifts it (for controls that react to touches, not clicks). */
    fun press(v: View, text: String) {
        val node = composeNodes(v).lastOrNull { it.says(text) } ?: error("no \"$text\" in ${visibleTexts(v)}")
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Types value into the text field whose label (or current text) is label, or into the only field when label is null. */
    fun type(v: View, label: String?, value: String) {
        val nodes = composeNodes(v)
        val field = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && (label == null || it.says(label) || it.hasChild(label)) }
            ?: error("no field \"$label\" in ${visibleTexts(v)}")
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Every window's root view (the activity's, dialogs', popups'), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global) as List<View>).toList()
    }

    /** The texts of every window, the newest window last. */
    fun allTexts(): List<String> = windows().flatMap { visibleTexts(it) }

    /** Taps text in the newest window that shows it (a popup's or dialog's text included). */
    fun tapInWindows(text: String) = tap(windows().last { visibleTexts(it).contains(text) }, text)

    private fun SemanticsNode.hasChild(text: String): Boolean = children.any { it.says(text) || it.hasChild(text) }

    /** Runs the main looper, 100 ms of clock at a time, until done() holds or ten seconds of clock (some 25 s, for the stand-in on a busy machine) pass. */
    fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(150)
        }
    }

    /** The Compose node showing [text] (or described by it), searched in every window of the view tree under [root]. */
    fun node(root: View, text: String): SemanticsNode? = composeNodes(root).firstOrNull { it.says(text) }

    /** Waits until something shows [text], then taps it as [tap] does; fails if nothing does. */
    fun click(activity: Activity, text: String) {
        val root = activity.window.decorView
        idleUntil { visibleTexts(root).contains(text) || node(root, text) != null }
        if (!tap(root, text)) throw AssertionError("nothing tappable shows \"$text\": ${visibleTexts(root)}")
    }

    /** Waits for the text field labelled [label] (its placeholder or label text), then types [value] into it as [type] does. */
    fun type(activity: Activity, label: String, value: String) {
        idleUntil { node(activity.window.decorView, label) != null }
        type(activity.window.decorView, label, value)
    }

    /**
     * The next activity of the app that [from] starts (as Android would create it), waiting up to ten seconds; others,
     * such as the system's permission dialog, are passed over. Null if none.
     */
    fun startedActivity(from: Activity): Activity? {
        var intent: Intent? = null
        idleUntil {
            while (intent == null) intent = (Shadows.shadowOf(from).nextStartedActivity ?: break).takeIf { it.component != null }
            intent != null
        }
        val started = intent ?: return null
        return Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
    }

    /** Hands the result that [child] finished with back to [parent] (the activity that started it for a result). */
    fun returnResult(child: Activity, parent: Activity) {
        val shadow = Shadows.shadowOf(child)
        Shadows.shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Compose keeps one frame dispatcher for the main thread per process (AndroidUiDispatcher.Main), holding the
     * Choreographer of the test that composed first; Robolectric gives each test a new Choreographer, so later tests
     * would never get a frame, and work it had scheduled on the last test's looper is gone (no recomposition, no
     * snapshot notifications). Call in @Before: points the dispatcher at this test's Choreographer and reschedules.
     */
    fun composeFramesForThisTest() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        AndroidUiDispatcher::class.java.getDeclaredField("choreographer").apply { isAccessible = true }.set(d, Choreographer.getInstance())
        // A dispatch or frame that the last test had scheduled went with its looper queue and Choreographer.
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(d, false)
        (AndroidUiDispatcher::class.java.getDeclaredField("toRunOnFrame").apply { isAccessible = true }.get(d) as MutableList<*>).clear()
        d.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Scrolls the lazy lists under [root] from their top, row by row as a finger would, until something shows [text]; false if nothing does. */
    fun scrollTo(root: View, text: String): Boolean {
        for (list in composeNodes(root).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null })
            for (row in 0 until 100) {
                // A lazy list does not tell its length; scrolling past its end is refused.
                if (runCatching { list.config[SemanticsActions.ScrollToIndex].action?.invoke(row) }.getOrNull() != true) break
                ShadowLooper.idleMainLooper()
                if (node(root, text) != null) return true
            }
        return node(root, text) != null
    }

    /** Flips the switch in the row that shows [text] (the switch level with it), as a finger would; then runs the main looper. */
    fun toggle(root: View, text: String) {
        val label = node(root, text) ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}")
        val switch = composeNodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minByOrNull { abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) } ?: throw AssertionError("no switch by \"$text\"")
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Runs the services the app has started since the last call, as Android would: created, then given the start. */
    fun runStartedServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            val intent = Shadows.shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
        }
    }

    /**
     * What Firebase does on a phone when it is issued a new push token (which takes Play services and Google's
     * servers): keeps the token in its store, where FirebaseMessaging.getToken finds it, then hands it to the app's
     * messaging service (onNewToken). Call before the activity that registers starts.
     */
    fun issuePushToken(token: String) {
        fun Any.call(name: String, vararg args: Any?): Any? =
            (this as? Class<*> ?: javaClass).declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this.takeIf { it !is Class<*> }, *args)
        val messaging = FirebaseMessaging.getInstance()
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)!!
        val store = FirebaseMessaging::class.java.call("getStore", ApplicationProvider.getApplicationContext<Application>())!!
        store.call("saveToken", "", metadata.javaClass.call("getDefaultSenderId", FirebaseApp.getInstance()), token, metadata.call("getAppVersionCode"))
        Robolectric.buildService(FCMIntentService::class.java).create().get().onNewToken(token)
    }

    /**
     * Gives the app [values] as remote config values it has fetched and activated (which the app reads before its
     * defaults); returns what puts the activated values back (call it in a finally). Not through setDefaultsAsync:
     * MelnolorApp.onCreate's own setDefaultsAsync(remote_config_defaults) runs on Firebase's thread pool at the same
     * time, and whichever write ends last wins, so the app's defaults could land after the test's.
     */
    fun activateRemoteValues(values: Map<String, String>): () -> Unit {
        val config = FirebaseRemoteConfig.getInstance()
        val activated = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache")
            .apply { isAccessible = true }.get(config) as ConfigCacheClient
        val before = activated.getBlocking()
        val put = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(values).build())
        idleUntil { put.isComplete }
        if (!put.isSuccessful || values.any { (k, v) -> config.getString(k) != v }) throw AssertionError("not activated: $values ${put.exception}")
        return { if (before == null) activated.clear() else activated.put(before).let { back -> idleUntil { back.isComplete } } }
    }

    /** Waits until the app has no call queued or running (its answers, and the cookies they set, have come in). */
    fun idleNetwork() = idleUntil {
        ApiClient.INSTANCE.state.value.httpClient.dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() == 0 }
    }

    /** Each test's start and end in a screen test class: Compose frames on the test's clock, the stand-in up; then the app stopped. */
    class AppForEachTest : ExternalResource() {
        override fun before() {
            ShadowChoreographer.setPaused(true)
            composeFramesForThisTest()
            startBackend()
        }

        override fun after() = stopApp()
    }

    /** Ends what MelnolorApp starts once per process (Koin, WorkManager, the customer held), so the next test's app starts them afresh. */
    fun stopApp() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // The customer that CustomerManager (a process-wide object) holds goes with the process too.
        CustomerManager.mutableCustomerFlow.value = null
    }
}

/**
 * The device's location, which Robolectric has no part of: what Play services' fused location provider and the
 * platform geocoder answer on a phone. A test sets the place where the device is; location requests get a fix
 * there and the geocoder finds the place. Tests that use it run with
 * @Config(shadows = [DeviceLocation.Services::class, DeviceLocation.Geocoding::class, DeviceLocation.Replies::class]).
 */
object DeviceLocation {
    var place: Address? = null

    private fun fix(): Location? = place?.let { p -> Location("fused").apply { latitude = p.latitude; longitude = p.longitude } }

    /** The fused location client: each request for updates gets the current fix on the caller's looper. */
    val client: FusedLocationProviderClient = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
    ) { proxy, m, args ->
        when {
            m.declaringClass == Any::class.java -> if (m.name == "equals") proxy === args[0] else if (m.name == "hashCode") 0 else "DeviceLocation.client"
            m.name == "getLastLocation" -> Tasks.forResult(fix())
            else -> {
                val callback = args?.firstOrNull { it is LocationCallback } as LocationCallback?
                val looper = args?.firstOrNull { it is Looper } as Looper?
                val f = fix()
                if (m.name == "requestLocationUpdates" && callback != null && f != null)
                    Handler(looper ?: Looper.getMainLooper()).post { callback.onLocationResult(LocationResult.create(listOf(f))) }
                Tasks.forResult<Void>(null)
            }
        }
    } as FusedLocationProviderClient

    @Implements(LocationServices::class)
    class Services {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client
        }
    }

    @Implements(Geocoder::class)
    class Geocoding {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOfNotNull(place?.takeIf { abs(it.latitude - latitude) < 0.01 && abs(it.longitude - longitude) < 0.01 }).take(maxResults)
    }

    /**
     * A ResultReceiver made with a handler gets its result on that handler's thread, as on Android (the geocoding
     * service answers from its worker thread); Robolectric's own shadow would answer on the sender's thread.
     */
    @Implements(ResultReceiver::class)
    class Replies
}
