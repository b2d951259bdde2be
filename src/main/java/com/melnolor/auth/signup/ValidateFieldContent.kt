/*
 * Captures the clear-error and validate callbacks, the error message and the sign-up type setter,
 * and on invoke passes them to one of two composables chosen by variant. Both targets receive
 * identical arguments, so the variant alone decides which option is rendered.
 */
package com.melnolor.auth.signup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ValidateFieldContent(
    private val clearError: () -> Unit,
    private val validate: (String, Boolean) -> Unit,
    private val errorMessage: String,
    private val setSignUpType: (SignUpViewModel.SignUpType) -> Unit,
    private val changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override final fun invoke(
        composer: Composer,
        n: Int
    ) {
        val i = updateChangedFlags(changed or 1)
        // Variant 0 renders AlternateSignUpOption; every other value, not only 1, renders
        // SocialSignUpOption.
        when (variant) {
            0 ->
                com.melnolor.auth.signup.AlternateSignUpOption(
                    clearError,
                    validate,
                    errorMessage,
                    setSignUpType,
                    composer,
                    i
                )

            else ->
                com.melnolor.auth.signup.SocialSignUpOption(
                    clearError,
                    validate,
                    errorMessage,
                    setSignUpType,
                    composer,
                    i
                )
        }
    }
}
