/*
 * Supplies the body for each row of a lazy list: the row index picks one entry of state.histories,
 * and AffiliateStatisticsList draws that entry.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.melnolor.account.affiliate.StatisticsSummaryUiState

class AffiliateItemContent(public val state: StatisticsSummaryUiState) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must be below the size of histories, or the lookup throws.
        val body: @Composable () -> Unit = { AffiliateStatisticsList(state.histories[index]) }
        // The cast lets the argument-free lambda run with the composer and changed value that
        // invoke received.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
