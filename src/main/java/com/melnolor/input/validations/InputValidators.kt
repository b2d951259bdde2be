/*
 * Builds validators that turn raw text into a Success or into an Error whose message comes from
 * the given ResourceResolver. Validators can be chained with and, so trimmed text from notBlank or
 * validWordCount flows into the next check.
 */
package com.melnolor.input.validations

import androidx.annotation.StringRes
import com.melnolor.R
import com.melnolor.common.ext.wordCount
import com.melnolor.common.utils.FieldValidator
import com.melnolor.common.utils.ResourceResolver

object InputValidators {

    /**
     * Accepts any input unchanged, even empty text, so it acts as a neutral element for and.
     */
    fun emptyValidator(): InputValidator = InputValidateOutcome::Success

    fun notBlank(@StringRes fieldLabel: Int, resolver: ResourceResolver): InputValidator = { t ->
        t.trim().run {
            // The trimmed text is checked, so whitespace-only input such as "  " fails.
            if (this.isEmpty()) {
                // The field label is resolved first and passed as the format argument of the
                // blank-field message.
                InputValidateOutcome.Error(
                    resolver.getString(
                        R.string.input_err_blank,
                        (resolver.getString(fieldLabel))
                    )
                )
            } else {
                // Success carries the trimmed text, not the original.
                InputValidateOutcome.Success(this)
            }
        }
    }

    /**
     * Zero words gets the blank-field message instead of the range message.
     */
    fun validWordCount(
        requiredWords: Int,
        maxWords: Int,
        @StringRes fieldLabel: Int,
        resolver: ResourceResolver
    ): InputValidator = { t ->
        val wordCount = t.wordCount(resolver)
        if (wordCount == 0) {
            InputValidateOutcome.Error(
                resolver.getString(
                    R.string.input_err_blank,
                    resolver.getString(fieldLabel)
                )
            )
        } else {
            // The range is inclusive: with 5..50, inputs of 4 or 51 words fail, while 5 or 50
            // pass.
            val isValid = wordCount in requiredWords..maxWords
            if (isValid) {
                // The count used the untrimmed text; only the Success value is trimmed.
                InputValidateOutcome.Success(t.trim())
            } else {
                InputValidateOutcome.Error(
                    resolver.getString(
                        R.string.write_review_validation_error,
                        requiredWords,
                        maxWords
                    )
                )
            }
        }

    }

    /**
     * The text is checked as given, with no trimming here.
     */
    fun validEmail(resolver: ResourceResolver): InputValidator = { t ->
        if (!FieldValidator.isEmailValid(t)) {
            InputValidateOutcome.Error(
                resolver.getString(
                    R.string.input_err_invalid_email
                )
            )
        } else {
            InputValidateOutcome.Success(t)
        }
    }

    fun validPhoneNumber(resolver: ResourceResolver): InputValidator = { t ->
        if (!FieldValidator.isPhoneNumberValid(t)) {
            InputValidateOutcome.Error(
                resolver.getString(
                    R.string.input_err_invalid_phone
                )
            )
        } else {
            // Like validEmail, this returns the input unmodified on Success.
            InputValidateOutcome.Success(t)
        }
    }

}
