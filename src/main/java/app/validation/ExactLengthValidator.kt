/*
 * Validates a code field by trimming the input and accepting it only at a fixed length; any other
 * length returns a formatted error that names the field.
 */
package app.validation

import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider

/**
 * Fails unless the trimmed input has exactly [length] characters.
 */
class ExactLengthValidator(
    @JvmField val resolver: CommonMarker,
) : (String) -> ValidationResult {

    @JvmField
    val length: Int = 4

    @JvmField
    val labelRes: Int = 2132017406

    override fun invoke(input: String): ValidationResult {
        val trimmed = input.trim()
        val matchesLength = trimmed.length == length
        // An empty input already fails the length check; e.g. " 12345 " trims to five characters
        // and fails.
        return if (trimmed.length == 0 || !matchesLength) {
            ValidationError(
                (resolver as ResourceStringProvider).getString(
                    2132017595,
                    resolver.getString(labelRes),
                    length
                )
            )
        } else {
            ValidationSuccess(trimmed)
        }
    }
}
