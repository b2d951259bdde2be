/*
 * Composes a sample Composables.IconTextButton with a no-op click lambda, the label "Write a
 * review", R.drawable.ic_publish and the Solid variant; two more arguments come from h() and o()
 * on the value consumed from p0_2.a and cast to n0_2.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import com.melnolor.R

internal object IconButtonLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Composables.IconTextButton(
            {},
            null,
            (composer.consume(p0_2.a) as n0_2).h(),
            "Write a review",
            R.drawable.ic_publish,
            (composer.consume(p0_2.a) as n0_2).o(),
            MelnolorIconButtonVariant.Solid,
            composer,
            1600518,
            2
        )
    }
}
