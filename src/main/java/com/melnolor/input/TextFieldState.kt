/*
 * Holds a text field's current text together with the outcome of its last validation.
 * onTextChanged applies the optional transform and, on a real change, clears the old outcome.
 * validate or validateWith then runs a validator over the current text and stores either the
 * accepted value or the error message.
 */
package com.melnolor.input

import app.validation.DefaultValidator
import app.validation.ValidationError
import app.validation.ValidationResult
import app.validation.ValidationSuccess
import kotlinx.coroutines.flow.MutableStateFlow

class TextFieldState (
    val standardValidator: (String) -> ValidationResult = DefaultValidator.default(),
    val onFocusLostValidator: (String) -> ValidationResult = DefaultValidator.default(),
    private val transform: ((String) -> String)? = null,
    initialValue: String = ""
) {
    val text = MutableStateFlow(initialValue)
    val errorMessage = MutableStateFlow<String?>(null)
    val validValue = MutableStateFlow<String?>(null)

    fun onTextChanged(newValue: String) {
        val processed = transform?.invoke(newValue) ?: newValue
        // Text that is identical after the transform is ignored, so the stored outcome survives a
        // repeat of the same value.
        if (text.value != processed) {
            text.value = processed
            validValue.value = null
            errorMessage.value = null
        }
    }

    fun validate(): ValidationResult = validateWith(standardValidator)

    fun validateWith(validator: ((String) -> ValidationResult)): ValidationResult {
        val result = validator(text.value)
        when (result) {
            is ValidationSuccess -> {
                // Warnings are joined one per line. An empty list joins to blank text and leaves
                // no message, while warnings a and b give a two-line message.
                val message = result.warnings.joinToString("\n").takeIf { it.isNotBlank() }
                validValue.value = result.value
                errorMessage.value = message
            }
            is ValidationError -> {
                val message = result.error
                validValue.value = null
                errorMessage.value = message
            }
        }
        return result
    }
}
