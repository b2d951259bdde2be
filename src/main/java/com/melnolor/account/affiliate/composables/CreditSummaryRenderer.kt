/*
 * Draws the same three credit strings in one of two layouts, chosen by kind: 0 gives
 * AffiliateSummaryRows, and any other value gives SectionHeader.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import com.melnolor.account.deletion.SectionHeader

class CreditSummaryRenderer(public val `$changed`: Int, public val kind: Int, public val totalCredit: String, public val scheduledCredit: String, public val usedCredit: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedArgument: Int) {
        when (kind) {
            // Both branches pass the stored $changed with bit 0 set through u.J. The
            // changedArgument given to invoke is not used.
            0 -> AffiliateSummaryRows(totalCredit, scheduledCredit, usedCredit, composer, u.J(`$changed` or 1))
            else -> SectionHeader(totalCredit, scheduledCredit, usedCredit, composer, u.J(`$changed` or 1))
        }
    }
}
