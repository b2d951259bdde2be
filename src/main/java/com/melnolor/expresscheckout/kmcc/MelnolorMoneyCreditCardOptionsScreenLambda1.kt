/*
 * A shared, stateless two-argument content lambda. It draws one Text whose string is what a.c0
 * gives for R.string.button_confirm_and_pay, unless the composer may skip.
 */
package com.melnolor.expresscheckout.kmcc

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.melnolor.R
import kotlin.jvm.internal.Lambda

internal object MelnolorMoneyCreditCardOptionsScreenLambda1 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave this group as it is
        if (changed and 0xB == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            // Stop after skipping so that no Text lands in the group that was just skipped.
            return
        }
        // Only the string and the composer are meaningful here. The 0x1FFFE mask makes Text take
        // its defaults for all the placeholder arguments.
        TextKt.Text(
            kotlin.reflect.full.a.c0(R.string.button_confirm_and_pay, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            0x1FFFE
        )
    }
}
