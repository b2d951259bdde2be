/*
 * Composable lambda that draws PromotionTimer with a fixed state of "00" segments and "1".
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer

internal object PromotionTimerLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bits 0xb of changed equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        PromotionTimer(PromotionTimerState("00", "00", "00", "1"), composer, 0)
    }
}
