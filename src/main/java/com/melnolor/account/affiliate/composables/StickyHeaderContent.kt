/*
 * A single shared header body for a lazy list that draws AffiliateStatisticsHeader with the
 * composer and changed value passed to invoke.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

object StickyHeaderContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(headerScope: LazyItemScope, composer: Composer, changed: Int) {
        // The header takes no arguments from this scope.
        val body: @Composable () -> Unit = { AffiliateStatisticsHeader() }
        // The cast lets the argument-free composable run with the two values invoke received.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
