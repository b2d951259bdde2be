package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2

object StickyHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(`$this$stickyHeader`: LazyItemScope, composer: Composer, `$changed`: Int) {
        // Mask 0x51 against 0x10: bit 4 must be set, and bits 0 and 6 must be clear.
        if (`$changed` and 0x51 == 0x10 && (composer as n_2).C()) {
            composer.Q()
        } else {
            // The header takes no arguments from this scope, so it always gets 0.
            AffiliateStatisticsHeader(composer, 0)
        }
    }
}
