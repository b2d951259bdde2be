package app.result

/**
 * A result of an operation that succeeded with [value]
 */
data class Success<T>(val value: T) : Outcome<T> {
    /**
     * The value can be null when T is nullable, so check isSuccess rather than getOrNull.
     */
    override fun getOrNull(): T? = value
    override val isSuccess: Boolean = true
    override val isFailure: Boolean = false
    override fun exceptionOrNull(): Throwable? = null
}
