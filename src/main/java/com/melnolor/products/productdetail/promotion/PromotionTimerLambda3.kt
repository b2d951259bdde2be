/*
 * Composable lambda that draws PromotionTimerContent with the fixed strings "18", "58", "08" and
 * "1", plus a value consumed from p0_2.a.
 */
package com.melnolor.products.productdetail.promotion

import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

internal object PromotionTimerLambda3 : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Returns early only when bits 0xb of changed equal 2 and the composer reports it may
        // skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        PromotionTimerContent("18", "58", "08", "1", composer.consume(p0_2.a).q(), composer, 3510)
    }
}
