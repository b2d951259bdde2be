/*
 * Successful validation outcome: the accepted value plus any warnings that do not block it.
 */
package app.validation

data class ValidationSuccess(
    val value: String,
    val warnings: List<String>,
) : ValidationResult {
    constructor(value: String) : this(value, emptyList())

    override fun toString(): String = "Success(value=$value, warnings=$warnings)"
}
