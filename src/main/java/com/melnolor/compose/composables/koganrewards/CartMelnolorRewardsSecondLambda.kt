/*
 * Stateless object lambda that shows MelnolorRewardsRateText with the fixed text "1% to 2%",
 * unless it returns early on the composer check.
 */
package com.melnolor.compose.composables.koganrewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Shows the rewards rate text, skipping when nothing changed.
 */
internal object CartMelnolorRewardsSecondLambda : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, int: Int) {
        // Masks bits 0, 1 and 3: 0x2 and 0x6 pass, while 0x3 fails.
        if ((int and 0xb) == 0x2) {
            val mComposer : ComposerImpl = composer as ComposerImpl
            if (mComposer.E()) {
                mComposer.Y()
                return
            }
        }

       MelnolorRewardsRateText(null, "1% to 2%", composer, 48, 1)

    }

}
