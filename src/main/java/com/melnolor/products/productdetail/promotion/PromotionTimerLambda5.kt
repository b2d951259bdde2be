/*
 * Composable lambda that draws one TimerSegment showing "8" with the text "ms", a true flag and a
 * null first argument.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer

internal object PromotionTimerLambda5 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bits 0xb of changed equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TimerSegment(null, "8", "ms", true, composer, 3504, 1)
    }
}
