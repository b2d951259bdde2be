/*
 * Feeds Compose previews every sign-up type in three states: idle, erroring and loading.
 */
package com.melnolor.auth.signup

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.asSequence
import kotlin.sequences.flatMap
import kotlin.sequences.sequenceOf

class SignUpParameterPreviewProvider : PreviewParameterProvider<SignUpParameter> {
    override val values =
        SignUpViewModel.SignUpType.values().asSequence().flatMap {
            // Three entries per type, in this order, so values holds three times the type count.
            sequenceOf(
                SignUpParameter(false, null, it),
                SignUpParameter(false, "Error in the input", it),
                SignUpParameter(true, null, it)

            )
        }

}
