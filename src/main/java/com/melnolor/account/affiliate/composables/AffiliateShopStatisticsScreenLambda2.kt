/*
 * Lazy-list item body that ignores its LazyItemScope argument and draws StatisticsHeader with
 * changed bits 0.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2

internal object AffiliateShopStatisticsScreenLambda2 : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
        // Mask 0x51 against 0x10: changed = 0x12 masks to 0x10 and may skip, while 0x11 stays 0x11
        // and draws.
        if ((changed and 0x00000051) != 0x00000010 || !composer.skipping) {
            val change = p_2.a_2
            StatisticsHeader(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
