/*
 * A three-argument composable lambda that never reads its v_2 receiver and draws
 * AlternativeSignInListComponent with fixed arguments.
 */
package com.melnolor.auth.signin

import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object AlternativeSignInListLambda1 : Lambda<Unit>(3), Function3<v_2, Composer, Int, Unit> {
    override fun invoke(scope: v_2, composer: Composer, changed: Int) {
        // Nothing changed: skip the rest of this group
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        AlternativeSignInListComponent(0, 3, composer, null, null)
    }
}
