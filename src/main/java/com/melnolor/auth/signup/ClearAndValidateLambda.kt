package com.melnolor.auth.signup

import androidx.compose.runtime.MutableState

class ClearAndValidateLambda(
    private val clearError: () -> Unit,
    private val validate: (String, Boolean) -> Unit,
    private val input: MutableState<String>,
    private val action: Int,
) : Function0<Unit> {
    // Every variant clears the error and re-validates the current value
    override final fun invoke() {
        // The error is cleared first, so an error set by validate is not wiped straight after.
        clearError()
        validate(input.value, true)
    }
}
