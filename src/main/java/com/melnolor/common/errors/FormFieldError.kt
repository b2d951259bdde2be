/*
 * Pairs a form field name with the error message to show for it.
 */
package com.melnolor.common.errors

data class FormFieldError(
    val fieldName: String,
    val errorMessage: String
)
