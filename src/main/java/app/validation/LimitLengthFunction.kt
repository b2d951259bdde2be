package app.validation

import kotlin.math.min

/**
 * Cuts the input down to at most [maxLength] characters.
 */
class LimitLengthFunction(@JvmField val maxLength: Int) : (String) -> String {
    /**
     * Shorter input is returned whole; a negative maxLength throws.
     */
    override operator fun invoke(input: String): String =
        input.substring(0, min(maxLength, input.length))
}
