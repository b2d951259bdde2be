package com.melnolor.auth.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import com.melnolor.compose.composables.MelnolorComposable

/**
 * Composable lambda that renders [MelnolorComposable] with its default arguments.
 */
internal object AuthActivityLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the flags report no change and the composer allows skipping; otherwise
        // compose the content.
        if ((changed and 0b1011 == 0b0010 && composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            p_2.a_2
            MelnolorComposable(null, false, composer, 0, 3)
        }
    }
}
