package com.melnolor.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.navigation.fragment.NavHostFragment
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import coil.imageLoader
import coil.request.ImageRequest
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * X4/X5: the launcher places the daily-deal widget (its receiver gets APPWIDGET_UPDATE), the widget shows and
 * schedules its periodic worker; the worker, made by the app's own WorkManager factory (Koin's), fetches the
 * stand-in's current deals into the widget's state, the widget draws them, and a tap opens the deal in the app.
 */
@RunWith(AndroidJUnit4::class)
class DailyDealWidgetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        Screens.startBackend()
        // The configuration MelnolorApp gave WorkManager (Koin's worker factory), run by WorkManager's test scheduler.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManager.getInstance(app).configuration)
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    /** What the launcher does when the widget is placed: binds an id to the app's widget provider and sends it the update. */
    private fun placeWidget(id: Int): AppWidgetManager {
        val manager = AppWidgetManager.getInstance(app)
        val receiver = ComponentName(app, DailyDealWidgetReceiver::class.java)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        shadowOf(manager).bindAppWidgetId(id, receiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return manager
    }

    private fun dailyDealWork(): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyDealWorker").get()

    private fun images(v: View?): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickables(v: View?): List<View> =
        (if (v?.hasOnClickListeners() == true) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun placedWidgetShowsAndSchedulesItsWorker() {
        val manager = placeWidget(7)
        Screens.idleUntil { shadowOf(manager).getViewFor(7) != null && dailyDealWork().isNotEmpty() }
        assertNotNull(shadowOf(manager).getViewFor(7))
        val work = dailyDealWork().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(setOf("DailyDealWorker", DailyDealWorker::class.java.name), work.tags)
    }

    @Test
    fun workerFetchesTheStandInsDealsIntoTheWidgetWhoseTapOpensTheDeal() {
        val manager = placeWidget(8)
        Screens.idleUntil { dailyDealWork().isNotEmpty() }
        // The network is up and the battery not low: the worker runs.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(dailyDealWork().single().id)
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(8)
        fun state(): Preferences = runBlocking { getAppWidgetState(app, DailyDealWidgetStateDefinition, glanceId) }
        fun text(mode: DailyDealWidget.DisplayMode, slot: Int, prefix: String) = state()[prefKeyWithPrefix(mode, slot, prefix)]
        Screens.idleUntil { text(DailyDealWidget.DisplayMode.DOUBLE, 1, "DAILY_WIDGET_HEADLINE_KEY") != null && images(shadowOf(manager).getViewFor(8)).isNotEmpty() }

        // The stand-in's current deals (seed: the "melnolor-current-deals" display's banners), in its order.
        assertEquals("Big screens, small prices", text(DailyDealWidget.DisplayMode.SINGLE, 0, "DAILY_WIDGET_HEADLINE_KEY"))
        assertEquals("/au/shop/tv-audio/televisions/", text(DailyDealWidget.DisplayMode.SINGLE, 0, "DAILY_WIDGET_URL_KEY"))
        assertEquals(listOf("Big screens, small prices", "Kitchen favourites"),
            (0..1).map { text(DailyDealWidget.DisplayMode.DOUBLE, it, "DAILY_WIDGET_HEADLINE_KEY") })
        assertEquals(BackendServer.baseUrl() + "media/banner-deals-kitchen.png", text(DailyDealWidget.DisplayMode.DOUBLE, 1, "DAILY_WIDGET_IMG_KEY"))
        // The widget draws the deal's picture.
        assertNotNull(images(shadowOf(manager).getViewFor(8)).first().drawable)

        // A tap on the deal starts MainActivity with the deal's link (once the widget's last update is drawn), which
        // opens the TV list.
        var started: Intent? = null
        Screens.idleUntil {
            clickables(shadowOf(manager).getViewFor(8)).first().performClick()
            started = shadowOf(app as Application).nextStartedActivity
            started?.getStringExtra("WIDGET_DESTINATION_KEY").orEmpty().isNotEmpty()
        }
        assertEquals("/au/shop/tv-audio/televisions/", started?.getStringExtra("WIDGET_DESTINATION_KEY"))
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        val list = { (main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id }
        Screens.idleUntil { list() == R.id.productListFragment }
        assertEquals(R.id.productListFragment, list())
        main.pause().stop().destroy()
    }

    @Test
    fun aDealWhoseImageFailsToLoadStillOpensTheDeal() {
        val manager = placeWidget(9)
        Screens.idleUntil { shadowOf(manager).getViewFor(9) != null }
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(9)
        // A deal whose picture link is dead: the stand-in answers 404.
        runBlocking {
            updateAppWidgetState(app, DailyDealWidgetStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    DailyDealWidget.DisplayMode.entries.forEach { mode ->
                        (0 until mode.dealSize).forEach {
                            this[prefKeyWithPrefix(mode, it, "DAILY_WIDGET_URL_KEY")] = "/au/shop/tv-audio/televisions/"
                            this[prefKeyWithPrefix(mode, it, "DAILY_WIDGET_IMG_KEY")] = BackendServer.baseUrl() + "missing/deal.png"
                        }
                    }
                }
            }
            DailyDealWidget().update(app, glanceId)
        }
        // The picture's request fails (the stand-in answers 404), and the widget goes on showing the deal.
        val sameRequest = app.imageLoader.enqueue(ImageRequest.Builder(app).data(BackendServer.baseUrl() + "missing/deal.png").build())
        Screens.idleUntil { sameRequest.isDisposed }
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        var started: Intent? = null
        Screens.idleUntil {
            clickables(shadowOf(manager).getViewFor(9)).firstOrNull()?.performClick()
            started = shadowOf(app as Application).nextStartedActivity
            started?.getStringExtra("WIDGET_DESTINATION_KEY").orEmpty().isNotEmpty()
        }
        assertEquals("/au/shop/tv-audio/televisions/", started?.getStringExtra("WIDGET_DESTINATION_KEY"))
    }
}
