/*
 * Holds one dated group of affiliate shop history items, with the date kept as a string.
 */
package com.melnolor.account.affiliate

data class AffiliateShopHistory(
    val date: String,
    val items: List<AffiliateShopHistoryItem>,
)
