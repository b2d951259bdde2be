package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import com.melnolor.account.affiliate.StatisticsSummaryUiState

/**
 * Renders one entry of state.histories. The index must be in range of that list, or the lookup
 * throws.
 */
class AffiliateItemContent(public val state: StatisticsSummaryUiState) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(`$this$items`: LazyItemScope, index: Int, composer: Composer, `$changed`: Int) {
        var `$dirty`: Int = `$changed`
        if (`$changed` and 0x70 == 0) {
            // Only the index slot (mask 0x70) is filled in. It gets 0x20 or 0x10, and the
            // LazyItemScope receiver gets no slot.
            `$dirty` = `$changed` or if ((composer as n_2).e(index)) 0x20 else 0x10
        }
        // Mask 0x2d1 leaves out bit 0x20. So this passes only with bits 0x10 and 0x80 set and bits
        // 0x1, 0x40 and 0x200 clear.
        if (`$dirty` and 0x2d1 == 0x90 && (composer as n_2).C()) {
            composer.Q()
        } else {
            AffiliateStatisticsList(state.histories[index], composer, 8)
        }
    }
}
