/*
 * Composes an Outlined Composables.IconTextButton with a no-op click lambda, the label uppercased
 * to "WRITE A REVIEW" and R.drawable.ic_publish_blue.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.l1_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.R

internal object IconButtonLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Unlike IconButtonLambda1, the modifier comes from l1_2.e(Modifier, 1f), and the two
        // values taken from the p0_2.a lookup are o() and q() instead of h() and o().
        Composables.IconTextButton(
            {},
            l1_2.e(Modifier, 1f),
            (composer.consume(p0_2.a) as n0_2).o(),
            "Write a review".uppercase(),
            R.drawable.ic_publish_blue,
            (composer.consume(p0_2.a) as n0_2).q(),
            MelnolorIconButtonVariant.Outlined,
            composer,
            1597494,
            0
        )
    }
}
