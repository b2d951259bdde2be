/*
 * Validates a string in one of three modes and returns ValidationError or ValidationSuccess, with
 * messages taken from the resource provider.
 */
package app.validation

import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.common.utils.ValidationUtils

class StringValidator(
    @JvmField val mode: Int,
    @JvmField val resolver: CommonMarker,
) : (String) -> ValidationResult {

    /**
     * Any mode other than 0 or 1 uses the isValidEmail check.
     */
    override fun invoke(input: String): ValidationResult = when (mode) {
        // Passes, but warns when a non-empty input has no digits.
        0 -> {
            // Mode 0 only warns and never fails: "abc" passes with one warning, while "" and "a1"
            // pass with none.
            val warnings: List<String> = if (input.length != 0 && input.none { it.isDigit() }) {
                listOf((resolver as ResourceStringProvider).getString(2132017593))
            } else {
                emptyList()
            }
            // The input is kept unchanged, with no trimming.
            ValidationSuccess(input, warnings)
        }
        // The phone and email rules come from ValidationUtils; a failure carries a single message
        // and no warnings.
        1 -> if (!ValidationUtils.isValidPhoneNumber(input)) {
            ValidationError((resolver as ResourceStringProvider).getString(2132017596))
        } else {
            ValidationSuccess(input)
        }
        else -> if (!ValidationUtils.isValidEmail(input)) {
            ValidationError((resolver as ResourceStringProvider).getString(2132017594))
        } else {
            ValidationSuccess(input)
        }
    }
}
