package com.melnolor.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import java.util.Locale

/**
 * Builds "DAILY_WIDGET_PREF_KEY_<mode name>_<widgetId>", e.g. "..._42" for widget 42.
 * Locale.ENGLISH keeps the digits ASCII whatever the device locale is, so keys stay stable.
 */
fun prefKey(
    mode: DailyDealWidget.DisplayMode,
    widgetId: Int
): Preferences.Key<String> =
    stringPreferencesKey(String.format(Locale.ENGLISH, "%s_%s_%s", "DAILY_WIDGET_PREF_KEY", mode.name, widgetId))

/**
 * Same layout as prefKey, with the caller's prefix in place of DAILY_WIDGET_PREF_KEY.
 */
fun prefKeyWithPrefix(
    mode: DailyDealWidget.DisplayMode,
    widgetId: Int,
    prefix: String
): Preferences.Key<String> =
    stringPreferencesKey(String.format(Locale.ENGLISH, "%s_%s_%s", prefix, mode.name, widgetId))

suspend fun updateDailyDealWidgets(
    context: Context,
    widgetStateMap: Map<Pair<Int, DailyDealWidget.DisplayMode>, String?>
) {
    val glanceAppWidgetManager =
        GlanceAppWidgetManager(context)
    val glanceIds = glanceAppWidgetManager.getGlanceIds(DailyDealWidget::class.java)
    glanceIds.forEach { glanceId ->
        updateAppWidgetState(context, glanceId) { prefs ->
            prefs.updateDailyDealState(widgetStateMap)
        }
        DailyDealWidget().updateAll(context)
    }
}
