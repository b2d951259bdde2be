/*
 * Ignores its string argument it; unless the skip check applies, it passes g_2.c the results of
 * v_2.U for a fixed integer and of kotlin.reflect.full.a.c0 for R.string.melnolor_first, leaving
 * the other arguments null or zero.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.g_2
import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.Composer
import com.melnolor.R

internal object FirstBenefitsBoxLambda1 : (String, Composer, Int) -> Unit {
    override fun invoke(it: String, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        g_2.c(
            v_2.U(2131165570, composer),
            kotlin.reflect.full.a.c0(R.string.melnolor_first, composer), null, null, null, 0.0f, null, composer, 8, 124
        )
    }
}
