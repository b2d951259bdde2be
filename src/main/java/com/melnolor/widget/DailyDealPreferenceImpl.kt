package com.melnolor.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.melnolor.widget.DailyDealWidget.DisplayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import reporting.ErrorReporter

class DailyDealPreferenceImpl(
    private val context: Context
) : DailyDealPreferences {
    /**
     * One preferences file, "daily_deal_preferences", holds the stored indices for every display
     * mode and slot.
     */
    private val Context.dailyDealPrefs by preferencesDataStore(name = "daily_deal_preferences")

    override suspend fun setDailyDealIndices(
        displayMode: DisplayMode,
        updateIndices: Pair<Int, Int>
    ) {
        withContext(Dispatchers.IO) {
            // The first value of the pair picks the slot and the second is stored; (0, 3) stores 3
            // under slot 0's key for this mode.
            val key = dailyDealIndexKey(displayMode, updateIndices.first)
            context.dailyDealPrefs.edit { prefs ->
                prefs[key] = updateIndices.second
            }
        }
    }

    // Stored indices of the first size slots of the given display mode.
    override suspend fun getDailyDealIndices(
        size: Int,
        mode: DisplayMode
    ): List<Int> {
        val indices = mutableListOf<Int>()
        try {
            // Reads one snapshot of the preferences instead of collecting updates.
            val prefs = context.dailyDealPrefs.data.first()
            // Missing slots are skipped, not padded, so the result can be shorter than size and
            // later indices move down.
            repeat(size) { index ->
                prefs[dailyDealIndexKey(mode, index)]?.let {
                    indices.add(it)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.instance().report(e)
        }
        return indices
    }
}

/** Stores, per display mode, which deals the widget slots show and advances them on each fetch. */
interface DailyDealPreferences {
    suspend fun setDailyDealIndices(displayMode: DisplayMode, updateIndices: Pair<Int, Int>)
    suspend fun getDailyDealIndices(size: Int, mode: DisplayMode): List<Int>
}

/** The key of the stored deal index of one slot of a display mode. */
fun dailyDealIndexKey(mode: DisplayMode, slot: Int): Preferences.Key<Int> =
    intPreferencesKey("DAILY_DEAL_INDEX_${mode.name}_$slot")
