package app.validation

import com.norvotec.api.CompatUtils
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ValidationUtils

class StringValidator(
    @JvmField val mode: Int,
    @JvmField val resolver: CommonMarker,
) : (String) -> ValidationResult {

    /**
     * Any mode other than 0 or 1 uses the isValidInput check.
     */
    override fun invoke(input: String): ValidationResult = when (mode) {
        // Passes, but warns when a non-empty input has no digits.
        0 -> {
            // Empty input passes with no warning; "abc" passes with one warning, "a1" with none.
            val warnings: List<String> = if (input.length != 0 && input.none { it.isDigit() }) {
                CompatUtils.listOf(com.google.firebase.b_2.M(2132017593, resolver))
            } else {
                emptyList()
            }
            ValidationSuccess(input, warnings)
        }
        // Modes 1 and 2 pass the input through unchanged, unlike the trimming validators.
        1 -> if (!ValidationUtils.isValidFormat(input)) {
            ValidationError(com.google.firebase.b_2.M(2132017596, resolver))
        } else {
            ValidationSuccess(input)
        }
        else -> if (!ValidationUtils.isValidInput(input)) {
            ValidationError(com.google.firebase.b_2.M(2132017594, resolver))
        } else {
            ValidationSuccess(input)
        }
    }
}
