package app.validation

/**
 * Either applies [first] to the result of [second], or runs [second] on the value
 * validated by [first] and merges their warnings.
 */
class ChainedFunction private constructor(
    @JvmField val mode: Int,
    @JvmField val first: (String) -> Any?,
    @JvmField val second: (String) -> Any?,
) : (String) -> Any? {

    /**
     * Strips non-digits, then cuts to the limit: "1-2-3" with limit 2 gives "12".
     */
    constructor(limit: LimitLengthFunction) : this(0, limit, StringTransforms.DIGITS_ONLY)

    constructor(
        first: ResolverStep,
        second: (String) -> Any?,
    ) : this(1, first, second)

    override fun invoke(input: String): Any? = when (mode) {
        0 -> first(second(input) as String) as String
        else -> when (val result = first(input) as ValidationResult) {
            is ValidationError -> result
            is ValidationSuccess -> {
                // Runs on the value first produced; an error from either step is returned as is,
                // dropping earlier warnings.
                when (val next = second(result.value) as ValidationResult) {
                    is ValidationError -> next
                    is ValidationSuccess -> ValidationSuccess(next.value, result.warnings + next.warnings)
                }
            }
        }
    }
}
