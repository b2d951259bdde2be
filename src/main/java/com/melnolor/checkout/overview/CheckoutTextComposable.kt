/*
 * Replays one of four composables that each take two strings, chosen by caseIndex, with the stored
 * changed flags plus the lowest bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnolor.checkout.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CheckoutTextComposable(
    private val text1: String?,
    private val text2: String?,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Branches 0, 1 and the default cast both texts to non-null String, so a null text throws
        // there. Only branch 2 passes nulls through.
        when (caseIndex) {
            0 -> TotalRow(text1 as String, text2 as String, composer, updateChangedFlags(changedFlags or 1))
            1 -> BreakdownRow(text1 as String, text2 as String, composer, updateChangedFlags(changedFlags or 1))
            // Only ShippingWarning accepts null for either text.
            2 -> com.melnolor.products.productdetail.price.ShippingWarning(text1, text2, composer, updateChangedFlags(changedFlags or 1))
            else -> com.melnolor.products.productdetail.price.ShippingLabelText(text1 as String, text2 as String, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
