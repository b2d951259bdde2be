/*
 * Calls back into AffiliateEditDetailsScreen for `$target` 0 and AffiliateEditDetailsForm for any
 * other value, passing the captured view model. The Int argument is ignored in favor of the
 * captured `$changed`.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel

// Recompose callback for the affiliate edit-details composables; `$target` picks which one is redrawn.
internal class AffiliateSheetLambda(
    private val title: AffiliateEditDetailsViewModel,
    private val `$changed`: Int,
    private val `$target`: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composerScope: Composer, it: Int) {
        when (this.`$target`) {
            0 -> {
                // The lowest bit is set before updateChangedFlags, so a captured 4 becomes 5, and
                // 5 stays 5.
                AffiliateEditDetailsScreen(title, composerScope, updateChangedFlags(`$changed` or 0x01))
            }
            else -> {
                AffiliateEditDetailsForm(title, composerScope, updateChangedFlags(`$changed` or 0x01))
            }
        }
    }

}
