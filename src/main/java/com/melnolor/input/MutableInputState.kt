/*
 * Holds one field's text and error as state flows. Edits go through onTextChange, which applies
 * the optional filter. It clears the error only when the stored text actually changes. validate
 * runs the validator on the current text and sets or clears the error from the outcome.
 */
package com.melnolor.input

import com.melnolor.input.validations.InputValidateOutcome
import com.melnolor.input.validations.InputValidators
import kotlinx.coroutines.flow.MutableStateFlow

class MutableInputState(
    private val validator: (String) -> InputValidateOutcome = InputValidators.emptyValidator(),
    val filter: ((String) -> String)? = null,
    initialText: String = "",
) : InputState {
    override val text: MutableStateFlow<String> = MutableStateFlow(initialText)
    override val error: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    fun validate(): InputValidateOutcome {
        val validate = validator(text.value)
        // Outcomes other than Error or Success leave the current error as it was.
        when (validate) {
            is InputValidateOutcome.Error -> error.value = validate.error
            is InputValidateOutcome.Success -> error.value = null
            else -> {
                // Nothing
            }
        }
        return validate
    }

    override fun onTextChange(newText: String) {
        val filtered = filter?.invoke(newText) ?: newText
        if (text.value != filtered) {
            text.value = filtered
            error.value = null
        }
    }
}
