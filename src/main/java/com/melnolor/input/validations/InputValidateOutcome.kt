package com.melnolor.input.validations

/**
 * The outcome of validating one text input: [Success] carries the (possibly trimmed) value that a
 * chained validator receives next, [Error] the message shown under the field.
 */
sealed interface InputValidateOutcome {
    data class Success(val value: String) : InputValidateOutcome
    data class Error(val error: String) : InputValidateOutcome
}

/** Validates a field's text. */
typealias InputValidator = (String) -> InputValidateOutcome

/** Rewrites a field's text as it is typed. */
typealias InputFilter = (String) -> String
