/*
 * Stores each display mode's deals in widget preferences as three string entries per deal: link,
 * image address and headline, keyed by mode and position. The class is itself a suspending
 * function of MutablePreferences, so an instance can be passed wherever such a block is expected.
 */
package com.melnolor.widget

import androidx.datastore.preferences.core.MutablePreferences
import com.norvotec.refactormodel.RestBanner

class DailyDealPrefsWriter(
    private val dailyDealMap: Map<DailyDealWidget.DisplayMode, List<RestBanner>>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        dailyDealMap.forEach { (mode, deals) ->
            for (index in deals.indices) {
                // Null fields are stored as empty strings, so this key's earlier value is always
                // overwritten rather than kept.
                preferences[prefKeyWithPrefix(mode, index, "DAILY_WIDGET_URL_KEY")] =
                    deals[index].url ?: ""
                preferences[prefKeyWithPrefix(mode, index, "DAILY_WIDGET_IMG_KEY")] =
                    deals[index].imageUrl ?: ""
                preferences[prefKeyWithPrefix(mode, index, "DAILY_WIDGET_HEADLINE_KEY")] =
                    deals[index].headline ?: ""
            }
        }
    }
}
