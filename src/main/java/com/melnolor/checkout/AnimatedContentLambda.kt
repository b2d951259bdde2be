/*
 * Content lambda for an animated content block that reads only the nullable Int state.
 */
package com.melnolor.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

class AnimatedContentLambda : Function4<AnimatedContentScope, Int?, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        state: Int?,
        composer: Composer,
        changed: Int,
    ) {
        // Null state adds nothing; every non-null value makes the same call.
        state?.let {
            androidx.work.impl.model.f_2.f(null, true, composer, 48, 1)
        }
    }
}
