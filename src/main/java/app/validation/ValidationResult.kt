package app.validation

/**
 * The result of validating one input: [ValidationSuccess] or [ValidationError].
 */
sealed interface ValidationResult
