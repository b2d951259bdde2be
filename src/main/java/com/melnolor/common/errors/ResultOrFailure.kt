package com.melnolor.common.errors

/**
 * Simple discriminated union used to represent the result of an operation.
 */
sealed interface ResultOrFailure<out T, out E : Throwable> {
    /**
     * Nothing as the other type argument lets Success and Failure fit any ResultOrFailure<T, E>.
     */
    data class Success<out T>(val value: T) : ResultOrFailure<T, Nothing>
    data class Failure<out E : Throwable>(val error: E) : ResultOrFailure<Nothing, E>

    fun isSuccess() = this is Success
    fun isFailure() = this is Failure

    fun getOrNull() = (this as? Success<T>)?.value
    fun exceptionOrNull() = (this as? Failure<E>)?.error

    companion object {
        /**
         * Factories return the interface type so inference does not narrow it to Success or
         * Failure.
         */
        fun <T, E : Throwable> success(value: T): ResultOrFailure<T, E> = Success(value)
        fun <T, E : Throwable> failure(exception: E): ResultOrFailure<T, E> = Failure(exception)
    }
}
