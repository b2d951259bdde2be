/*
 * Composes Composables.StyledTextButton with a fixed sample label, a no-op click lambda and null
 * as the first, second and fifth arguments, and skips composition when the change check allows.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object TextButtonLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Composables.StyledTextButton(
            null,
            null,
            {},
            "Sample Acme Text Button",
            null,
            composer,
            3456,
            19
        )
    }
}
