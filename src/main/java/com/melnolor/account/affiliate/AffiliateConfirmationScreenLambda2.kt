/*
 * Composable body that shows AffiliateConfirmationContent for a default AffiliateConfirmationState
 * built anew on every run, since nothing is remembered here.
 */
package com.melnolor.account.affiliate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2

internal object AffiliateConfirmationScreenLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            val change = p_2.a_2
            AffiliateConfirmationContent(AffiliateConfirmationState(), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
