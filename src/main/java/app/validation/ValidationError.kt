/*
 * Failure outcome of a validation step, carrying one message.
 */
package app.validation

data class ValidationError(
    val error: String,
) : ValidationResult {
    override fun toString(): String = "Error(error=$error)"
}
