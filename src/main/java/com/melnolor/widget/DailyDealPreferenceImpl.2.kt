package com.melnolor.widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import reporting.ErrorReporter

class DailyDealPreferenceImpl(
    private val context: Context
) : DailyDealPreferences {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "daily_deal_preference")

    override suspend fun getDailyDealIndices(
        size: Int,
        mode: DailyDealWidget.DisplayMode
    ): List<Int> {
        val indices = mutableListOf<Int>()
        try {
            val prefs = context.dataStore.data.first()
            // Missing slots are skipped, not padded, so the result can be shorter than size and
            // later indices move down.
            repeat(size) { index ->
                prefs[prefKey(mode, index)]?.let {
                    indices.add(it)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
        }
        return indices
    }
}
