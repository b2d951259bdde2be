/*
 * Models an operation's outcome as either Success with a value or Failure with a Throwable. The
 * runCatching helpers turn thrown exceptions into Failure values. The map, recover and onX
 * extensions then pass a Failure through unchanged or convert it. runCatchingRecordError also
 * reports failures through Errors, but it lets coroutine cancellation propagate. errorMessage
 * turns a failure into display text and resolves ApiException text through a ResourceResolver.
 */
package com.melnolor.common.errors

import com.melnolor.common.utils.ResourceResolver

import java.util.concurrent.CancellationException

/**
 * Simple discriminated union used to represent the result of an operation.
 */
sealed interface ResultOrFailure<out T, out E : Throwable> {
    /**
     * The error type is Nothing, so through covariance a Success can be assigned to any
     * ResultOrFailure<T, E>.
     */
    data class Success<out T>(val value: T) : ResultOrFailure<T, Nothing>
    data class Failure<out E : Throwable>(val error: E) : ResultOrFailure<Nothing, E>

    fun isSuccess() = this is Success
    fun isFailure() = this is Failure

    /**
     * This also returns null for a Success holding null, so a null result does not prove failure.
     */
    fun getOrNull() = (this as? Success<T>)?.value
    fun exceptionOrNull() = (this as? Failure<E>)?.error

    companion object {
        /**
         * These factories let callers state both type parameters, which the Success and Failure
         * constructors cannot infer.
         */
        fun <T, E : Throwable> success(value: T): ResultOrFailure<T, E> = Success(value)
        fun <T, E : Throwable> failure(exception: E): ResultOrFailure<T, E> = Failure(exception)
    }
}

/**
 * Catches every Throwable, including CancellationException and JVM Errors, and wraps it in
 * Failure.
 */
inline fun <R> runCatching(
    block: () -> R,
): ResultOrFailure<R, Throwable> =
    try {
        ResultOrFailure.Success(block())
    } catch (e: Throwable) {
        ResultOrFailure.Failure(e)
    }

/**
 * The receiver is passed to block as its argument.
 */
inline fun <T, R> T.runCatching(block: (T) -> R): ResultOrFailure<R, Throwable> =
    try {
        ResultOrFailure.Success(block(this))
    } catch (e: Throwable) {
        ResultOrFailure.Failure(e)
    }

fun <T> runCatchingRecordError(errorContext: String? = null, f: () -> T): ResultOrFailure<T, Throwable> =
    runCatching(f)
        .onFailure { e ->
            // Cancellation is intentional, not an error — rethrow before anything else.
            if (e is CancellationException) throw e
            // For example, errorContext "Loading profile" becomes a new Throwable with e as its
            // cause, while a null context reports e itself. The failure is still returned to the
            // caller.
            Errors._recordError(errorContext?.let { Throwable(it, e) } ?: e)
        }

/**
 * Rethrows the stored error itself, not a wrapper.
 */
fun <T, E : Throwable> ResultOrFailure<T, E>.getOrThrow(): T =
    when (this) {
        is ResultOrFailure.Failure -> throw this.error
        is ResultOrFailure.Success -> this.value
    }

/**
 * T : R lets a Success value be returned as the wider type R.
 */
inline fun <R, T : R, E : Throwable> ResultOrFailure<T, E>.getOrElse(onFailure: (E) -> R): R =
    when (this) {
        is ResultOrFailure.Success -> this.value
        is ResultOrFailure.Failure -> onFailure(this.error)
    }

fun <R, T : R, E : Throwable> ResultOrFailure<T, E>.getOrDefault(defaultValue: R): R =
    when (this) {
        is ResultOrFailure.Success -> this.value
        is ResultOrFailure.Failure -> defaultValue
    }

inline fun <R, T, E : Throwable> ResultOrFailure<T, E>.fold(
    onSuccess: (T) -> R,
    onFailure: (E) -> R,
): R =
    when (this) {
        is ResultOrFailure.Success -> onSuccess(this.value)
        is ResultOrFailure.Failure -> onFailure(this.error)
    }

inline fun <R, T, E : Throwable> ResultOrFailure<T, E>.map(transform: (T) -> R): ResultOrFailure<R, E> =
    when (this) {
        is ResultOrFailure.Success -> ResultOrFailure.Success(transform(this.value))
        is ResultOrFailure.Failure -> this
    }

/**
 * A Failure passed in keeps its original error, and an exception thrown by transform becomes a new
 * Failure.
 */
inline fun <R, T, E : Throwable> ResultOrFailure<T, E>.mapCatching(transform: (T) -> R): ResultOrFailure<R, Throwable> =
    when (this) {
        is ResultOrFailure.Success -> {
            try {
                ResultOrFailure.Success(transform(this.value))
            } catch (error: Throwable) {
                ResultOrFailure.Failure(error)
            }
        }
        is ResultOrFailure.Failure -> this
    }

/**
 * Exceptions thrown by transform propagate to the caller, unlike recoverCatching.
 */
inline fun <R, T : R, E : Throwable> ResultOrFailure<T, E>.recover(transform: (E) -> R): ResultOrFailure<R, E> {
    // Failure always holds a non-null Throwable, so null here means this is a Success.
    return when (val exception = this.exceptionOrNull()) {
        null -> this
        else -> ResultOrFailure.success(transform(exception))
    }
}

/**
 * The star-projected error type accepts any failure type, and the result's error type widens to
 * Throwable.
 */
inline fun <R, T : R> ResultOrFailure<T, *>.recoverCatching(
    transform: (Throwable) -> R,
): ResultOrFailure<R, Throwable> {
    val exception = exceptionOrNull() ?: return this
    return try {
        ResultOrFailure.Success(transform(exception))
    } catch (e: Throwable) {
        ResultOrFailure.Failure(e)
    }
}

/**
 * The action receives the error typed as Throwable rather than E.
 */
inline fun <T, E : Throwable> ResultOrFailure<T, E>.onFailure(action: (Throwable) -> Unit): ResultOrFailure<T, E> {
    exceptionOrNull()?.let(action)
    return this
}

inline fun <T, E : Throwable> ResultOrFailure<T, E>.onSuccess(action: (T) -> Unit): ResultOrFailure<T, E> {
    if (this is ResultOrFailure.Success) {
        action(this.value)
    }
    return this
}

/**
 * Returns null for a Success, and a plain exception's localizedMessage may itself be null.
 */
fun ResultOrFailure<*, *>.errorMessage(resourceResolver: ResourceResolver): String? =
    when (val e = exceptionOrNull()) {
        null -> null
        is ApiException -> e.displayText(resourceResolver)
        else -> e.localizedMessage
    }
