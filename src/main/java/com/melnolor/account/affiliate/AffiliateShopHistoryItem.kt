/*
 * Holds one affiliate history entry: its value and description as strings, plus a status.
 */
package com.melnolor.account.affiliate

import com.norvotec.refactormodel.AffiliateShopStatisticsHistoryItemStatus

data class AffiliateShopHistoryItem(
    val value: String,
    val status: AffiliateShopStatisticsHistoryItemStatus,
    val description: String,
)
