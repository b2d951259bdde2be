package com.melnolor.compose.composables

import androidx.compose.runtime.Composer

internal object TextButtonLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Same sample as TextButtonLambda1, but with MelnolorTextButtonType.Primary in the second
        // argument.
        Composables.StyledTextButton(
            null,
            MelnolorTextButtonType.Primary,
            {},
            "Sample Acme Text Button",
            null,
            composer,
            3504,
            17
        )
    }
}
