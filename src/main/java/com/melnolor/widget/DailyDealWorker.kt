/*
 * Fetches deals in a background worker and pushes them into every placed DailyDealWidget. doWork
 * gets a map from display mode to deals out of the repository, stops with failure when no mode has
 * any deal, and otherwise updates each widget's Glance state and redraws the widgets. The key
 * helpers build string keys of the form prefix_MODE_index, for example
 * DAILY_WIDGET_URL_KEY_SINGLE_0.
 */
package com.melnolor.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.norvotec.refactormodel.RestBanner
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyDealWorker(
    private val repo: DailyDealRepository,
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            // The repository is cast to DailyDealRepoImpl to reach fetchDailyDeals.
            val deals = (repo as DailyDealRepoImpl).fetchDailyDeals()
            // The run fails when the map is empty or every list in it is empty; one mode with
            // deals is enough to go on.
            if (deals.values
                    .toList()
                    .filter { it.isNotEmpty() }
                    .isEmpty()
            ) {
                return@withContext Result.failure()
            }
            updateDailyDealWidgets(context, deals)

            Result.success()
        }
}

/**
 * Gives keys such as DAILY_WIDGET_PREF_KEY_DOUBLE_1; Locale.ENGLISH keeps the number formatting
 * fixed across locales.
 */
fun prefKey(
    mode: DailyDealWidget.DisplayMode,
    widgetId: Int
): Preferences.Key<String> =
    stringPreferencesKey(String.format(Locale.ENGLISH, "%s_%s_%s", "DAILY_WIDGET_PREF_KEY", mode.name, widgetId))

fun prefKeyWithPrefix(
    mode: DailyDealWidget.DisplayMode,
    widgetId: Int,
    prefix: String
): Preferences.Key<String> =
    stringPreferencesKey(String.format(Locale.ENGLISH, "%s_%s_%s", prefix, mode.name, widgetId))

suspend fun updateDailyDealWidgets(
    context: Context,
    dealMap: Map<DailyDealWidget.DisplayMode, List<RestBanner>>
) {
    val glanceAppWidgetManager =
        GlanceAppWidgetManager(context)
    // Covers every placed instance of DailyDealWidget; with none placed, nothing is written or
    // redrawn.
    val glanceIds = glanceAppWidgetManager.getGlanceIds(DailyDealWidget::class.java)
    glanceIds.forEach { glanceId ->
        // Writes the deals into this widget's state, where provideGlance reads them.
        updateAppWidgetState(context, glanceId) { prefs ->
            DailyDealPrefsWriter(dealMap)(prefs)
        }
        // Re-renders every DailyDealWidget so that provideGlance reads the newly written state.
        DailyDealWidget().updateAll(context)
    }
}
