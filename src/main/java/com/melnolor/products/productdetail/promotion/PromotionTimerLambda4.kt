/*
 * Composable lambda that draws one TimerSegment showing "00" with the text "hrs", a false flag and
 * a null first argument.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.runtime.Composer

internal object PromotionTimerLambda4 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bits 0xb of changed equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TimerSegment(null, "00", "hrs", false, composer, 3504, 1)
    }
}
