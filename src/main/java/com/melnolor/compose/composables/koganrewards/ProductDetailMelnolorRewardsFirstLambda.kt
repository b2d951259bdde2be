/*
 * Same body as the cart variant: after the composer check, it hands g_2.c a resource id and the
 * melnolor_first string, with null and 0f for the remaining options.
 */
package com.melnolor.compose.composables.koganrewards

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Draws the Melnolor First image, skipping when nothing changed.
 */
internal object ProductDetailMelnolorRewardsFirstLambda : (String, Composer, Int) -> Unit {
    override operator fun invoke(text: String, composer: Composer, int: Int) {
        // Mask 0x51 accepts a flag of 0x10 or 0x12 but rejects 0x11 and 0x50, so only the first
        // kind can reach the E() check.
        if ((int and 0x51) == 0x10) {
            val mComposer : ComposerImpl = composer as ComposerImpl
            if (mComposer.E()) {
                mComposer.Y()
                return
            }
        }

        g_2.c(
            v_2.U(
                2131165570,
                composer),
            kotlin.reflect.full.a.c0(
                com.melnolor.R.string.melnolor_first,
                composer),
            null,
            null,
            null,
            0f,
            null,
            composer,
            8,
            124)

    }

}
