/*
 * Lists the statuses a credit history item can have, each tied to a string resource for display.
 * The nested object converts statuses to and from lowercase JSON strings.
 */
package com.norvotec.refactormodel

import androidx.annotation.StringRes
import com.norvotec.R
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class AffiliateShopStatisticsHistoryItemStatus(@StringRes val displayText: Int) {
    CANCELLED(R.string.statistics_history_item_status_cancelled),
    SCHEDULED(R.string.statistics_history_item_status_pending),
    APPLIED(R.string.statistics_history_item_status_applied),
    UNKNOWN(R.string.statistics_history_item_status_unknown);

    internal object AffiliateShopStatisticsHistoryItemStatusAdapter {
        @FromJson
        fun fromJson(type: String): AffiliateShopStatisticsHistoryItemStatus {
            return try {
                // uppercase() does not depend on the locale, so "applied" becomes APPLIED; any
                // string that matches no constant, such as "pending", becomes UNKNOWN instead of
                // failing.
                valueOf(type.uppercase())
            } catch (ignored: IllegalArgumentException) {
                UNKNOWN
            }
        }

        @ToJson
        fun toJson(
            type: AffiliateShopStatisticsHistoryItemStatus
        ): String {
            // For example, SCHEDULED is written as "scheduled", which fromJson reads back
            // unchanged.
            return type.name.lowercase()
        }
    }
}
