/*
 * Passes a headline and four identical saving lines to BreakdownComponents.SavingBreakdown,
 * together with the composer and 54. This runs only when the p1 and 0xb test or E() allows;
 * otherwise Y() is called.
 */
package com.melnolor.checkout.overview

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2
import kotlin.jvm.internal.Lambda

internal object CheckoutSavingBreakdownLambda1 : Lambda<Unit>(2), ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(p0: j_2, p1: Int) {
        if ((p1 and 0xb) != 2 || !(p0 as o_2).E()) {
            // The list entries carry b and img markup, which is handed to SavingBreakdown
            // unchanged. The unescaped "$20.00" in the headline is still literal, because a digit
            // follows the $.
            BreakdownComponents.SavingBreakdown(
                "You've saved $20.00 on this order",
                listOf(
                    "<b>\$20.00</b> saved on Acme First Price with <img src='drawable://melnolor_first' />",
                    "<b>\$20.00</b> saved on Acme First Price with <img src='drawable://melnolor_first' />",
                    "<b>\$20.00</b> saved on Acme First Price with <img src='drawable://melnolor_first' />",
                    "<b>\$20.00</b> saved on Acme First Price with <img src='drawable://melnolor_first' />",
                ),
                p0,
                54,
            )
            return
        }
        (p0 as o_2).Y()
    }
}
