package com.melnolor

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.deeplink.DeepLinkActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Not a surefire test (name): the start command, `mvn -q test-compile exec:exec@show [-Dshow.url=<link>]`.
 * Starts the backend stand-in, then MelnolorApp and MainActivity under Robolectric (the app's base URL
 * points at the stand-in), prints the visible texts and saves a screenshot. With show.url, the link is
 * opened the way Android opens it: through DeepLinkActivity.
 */
@RunWith(AndroidJUnit4::class)
class ShowApp {
    @Test
    fun show() {
        // Frames come as the clock moves (below), so endless animations can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val url = System.getProperty("show.url").orEmpty()
        val intent = if (url.isEmpty()) null else {
            val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
            shadowOf(link).nextStartedActivity
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        val out = File(System.getProperty("show.out", "target/show/app.png"))
        Screens.screenshot(activity, out)
        println("screenshot: ${out.absolutePath}")
        println("visible texts: ${Screens.visibleTexts(activity.window.decorView)}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("melnolor.baseUrl", BackendServer.start(0))
            println("backend stand-in: ${BackendServer.baseUrl()}")
            val result = JUnitCore.runClasses(ShowApp::class.java)
            result.failures.forEach { println(it.trace) }
            BackendServer.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
