package app.result

/**
 * The result of an operation: a [Success] holding its value or a [Failure] holding its error.
 */
sealed interface Outcome<out T> {
    fun getOrNull(): T?
    fun exceptionOrNull(): Throwable?
    val isSuccess: Boolean
    val isFailure: Boolean
}
