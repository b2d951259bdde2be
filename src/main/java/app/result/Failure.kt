package app.result

/**
 * A result of an operation that failed with [error]
 */
data class Failure(val error: Throwable) : Outcome<Nothing> {
    /**
     * getOrNull is always null here; the cause is reachable only through exceptionOrNull or error.
     */
    override fun getOrNull(): Nothing? = null
    override fun exceptionOrNull(): Throwable = error
    override val isSuccess: Boolean = false
    override val isFailure: Boolean = true
}
