/*
 * Stateless object lambda that shows MelnolorRewardsAmountText with k_2.c and the fixed amount
 * "$2.79" once past the composer check.
 */
package com.melnolor.compose.composables.koganrewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.k_2

/**
 * Shows the rewards amount text, skipping when nothing changed.
 */
internal object ProductDetailMelnolorRewardsSecondLambda : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, int: Int) {
        // With mask 0xb, a flag of 0x2 or 0x6 reaches the E() check, while 0x3 or 0xa goes
        // straight to the text.
        if ((int and 0xb) == 0x2) {
            val mComposer : ComposerImpl = composer as ComposerImpl
            if (mComposer.E()) {
                mComposer.Y()
                return
            }
        }

        MelnolorRewardsAmountText(
            k_2.c,
            "$2.79",
            composer,
            54,
            0)

    }

}
