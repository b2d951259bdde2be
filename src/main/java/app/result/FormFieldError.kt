/*
 * Pairs a form field name with the error message shown for it.
 */
package app.result

data class FormFieldError(
    val fieldName: String,
    val errorMessage: String
)
