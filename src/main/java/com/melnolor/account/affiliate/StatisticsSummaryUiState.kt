/*
 * Carries total, used and scheduled credit as strings, together with dated history groups.
 */
package com.melnolor.account.affiliate

data class StatisticsSummaryUiState(
    val totalCredit: String,
    val usedCredit: String,
    val scheduledCredit: String,
    val histories: List<AffiliateShopHistory>,
)
