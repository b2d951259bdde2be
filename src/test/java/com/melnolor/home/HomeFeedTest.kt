package com.melnolor.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** S3 and H1: the home tab shows the backend stand-in's home feed; with the stand-in down, the app's error state. */
@RunWith(AndroidJUnit4::class)
class HomeFeedTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val app = Screens.AppForEachTest()

    @Test
    fun homeTabShowsTheStandInsDealsAndProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expected = listOf("Hot Deals", "Tech Clearance", "Plumo 5.5L Digital Air Fryer")
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).containsAll(expected) }
        val texts = Screens.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_retry_layout).visibility)
        // A product tile's views (image, pill, title, rating, price, K1 banner) each take their own rows, none drawn over another.
        val tile = tileOf(activity.window.decorView, "Plumo 5.5L Digital Air Fryer")!!
        val rows = (0 until tile.childCount).map { tile.getChildAt(it) }.filter { it.visibility != View.GONE && it.height > 0 }
        assertTrue(rows.size >= 3)
        rows.zipWithNext().forEach { (above, below) -> assertTrue("$above over $below", above.bottom <= below.top) }
    }

    private fun tileOf(v: View, title: String): ViewGroup? =
        if (v is TextView && v.text.toString() == title) v.parent as ViewGroup
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tileOf(g.getChildAt(it), title) } }

    @Test
    fun homeTabShowsTheErrorStateWithTheStandInStopped() {
        BackendServer.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val retry = activity.findViewById<View>(R.id.fragment_retry_layout)
        Screens.idleUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_page_swipe_refresh_layout).visibility)
    }
}
