package com.melnolor.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

/**
 * S3 and H1: the home tab shows the backend stand-in's home feed; a tapped Trending product opens and then shows under
 * Recently Viewed; with the stand-in down, the app's error state.
 */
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
        val expected = listOf("Hot Deals", "Tech Clearance")
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).containsAll(expected) }
        val texts = Screens.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(expected))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_retry_layout).visibility)
        // The stand-in's Trending products follow the feed's sections, its most popular first.
        Screens.idleUntil { feedRow(activity, HomeListAdapter.sectionsCount) != null }
        // A product tile's views (image, pill, title, rating, price, K1 banner) each take their own rows, none drawn over another.
        val tile = tileOf(feedRow(activity, HomeListAdapter.sectionsCount)!!, "Plumo 5.5L Digital Air Fryer")!!
        val rows = (0 until tile.childCount).map { tile.getChildAt(it) }.filter { it.visibility != View.GONE && it.height > 0 }
        assertTrue(rows.size >= 3)
        rows.zipWithNext().forEach { (above, below) -> assertTrue("$above over $below", above.bottom <= below.top) }
    }

    /** H1: a finger (touch events through the window) on the first Trending product opens it; back home, Recently Viewed lists it. */
    @Test
    fun aTappedTrendingProductOpensAndIsRecentlyViewed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { feedRow(activity, HomeListAdapter.sectionsCount) != null }
        val tile = feedRow(activity, HomeListAdapter.sectionsCount)!!
        val title = tile.findViewById<TextView>(R.id.home_list_item_product_title).text.toString()
        Screens.touch(tile)
        Screens.idleUntil { Screens.visibleTexts(activity.window.decorView).containsAll(listOf(title, "Add to cart")) }
        assertTrue(Screens.visibleTexts(activity.window.decorView).containsAll(listOf(title, "Add to cart")))
        @Suppress("UNCHECKED_CAST")
        fun viewed() = (BackendServer.snapshot()["sessions"] as List<Map<String, Any?>>).flatMap { it["viewed"] as List<*> }
        Screens.idleUntil { viewed().isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        val recent = HomeListModel.viewTypes.indexOf(HomeListModel.RECENT)
        Screens.idleUntil { feedRow(activity, recent)?.let { Screens.visibleTexts(it).contains(title) } == true }
        assertEquals(listOf("Recently Viewed", title), Screens.visibleTexts(feedRow(activity, recent)!!).take(2))
    }

    /** A pull to refresh after later Trending pages loaded: the feed is told their tiles are gone, the first page stays. */
    @Test
    fun aPullToRefreshAfterLaterPagesRemovesTheirTiles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { feedRow(activity, HomeListAdapter.sectionsCount) != null }
        val feed = activity.findViewById<RecyclerView>(R.id.home_page_recycler_view)
        val firstPage = feed.adapter!!.itemCount
        // Scrolled to its end, the feed loads the next page.
        Screens.idleUntil { feed.adapter!!.itemCount > firstPage || false.also { feed.scrollBy(0, 2000) } }
        val loaded = feed.adapter!!.itemCount
        val removed = mutableListOf<Pair<Int, Int>>()
        feed.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart to itemCount }
        })
        // The pull's end: the listener SwipeRefreshLayout calls once its spinner has settled (an animation run as the window draws).
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.home_page_swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Screens.idleUntil { feed.adapter!!.itemCount == firstPage && feed.isShown }
        assertEquals(firstPage, feed.adapter!!.itemCount)
        assertEquals(listOf(firstPage to loaded - firstPage), removed)
    }

    /** The home feed's row at [position], scrolled to; null until the feed has laid it out. */
    private fun feedRow(activity: MainActivity, position: Int): View? {
        val feed = activity.findViewById<RecyclerView>(R.id.home_page_recycler_view)
        if (feed.adapter!!.itemCount > position) feed.scrollToPosition(position)
        return feed.findViewHolderForAdapterPosition(position)?.itemView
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
