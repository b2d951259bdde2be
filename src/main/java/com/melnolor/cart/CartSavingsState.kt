/*
 * Savings section: title, detail lines, visibility flag, toggle callback, reward HTML.
 */
package com.melnolor.cart

data class CartSavingsState(
    val overallSavingsTitle: String,
    val detailedSavings: List<String>,
    val showDetails: Boolean,
    val onDetailsToggleClick: () -> Unit,
    val rewardCreditEarnedHtml: String,
)
