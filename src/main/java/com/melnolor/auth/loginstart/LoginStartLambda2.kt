/*
 * Renders CheckEmailScreen with null, null and false as its first three arguments, empty callbacks
 * and a new s(). Unless the group is skipped, each run builds fresh lambdas and a fresh s(),
 * because nothing here is remembered.
 */
package com.melnolor.auth.loginstart

import androidx.compose.runtime.Composer
import com.google.common.reflect.s
import kotlin.jvm.internal.Lambda

internal object LoginStartLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip the rest of this group
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        CheckEmailScreen(
            null,
            null,
            false,
            {},
            { _: String -> },
            { _: String -> },
            s(),
            composer,
            224694
        )
    }
}
