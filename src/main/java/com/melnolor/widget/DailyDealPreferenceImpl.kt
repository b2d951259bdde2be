package com.melnolor.widget

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.melnolor.widget.DailyDealWidget.DisplayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DailyDealPreferenceImpl(
    private val context: Context
) : DailyDealPreferenceRepo {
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

    // Stored index for the given slot and display mode; the slot itself when nothing is stored yet.
    override suspend fun getDailyDealIndices(index: Int, displayMode: DisplayMode): Int {
        // Reads one snapshot of the preferences instead of collecting updates.
        val prefs = context.dailyDealPrefs.data.first()
        return prefs[dailyDealIndexKey(displayMode, index)] ?: index
    }
}
