/*
 * Combines validators and extracts the validated text.
 */
package com.melnolor.input.validations

/**
 * The right validator gets the left's Success value, and any other outcome returns without running
 * it.
 */
infix fun InputValidator.and(other: InputValidator): InputValidator = { t ->
    when (val v = this(t)) {
        is InputValidateOutcome.Success -> other(v.value)
        else -> v

    }
}

fun InputValidateOutcome.valueOrNull(): String? = when (this) {
    is InputValidateOutcome.Success -> this.value
    else -> null
}
