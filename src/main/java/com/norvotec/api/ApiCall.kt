package com.norvotec.api

import com.melnolor.common.errors.toApiException
import com.melnolor.common.errors.toErrorResponse

/**
 * Runs [apiCall] and re-throws any exception it throws as an ApiException.
 *
 * @return the result of [apiCall] if it succeeds.
 */
inline fun <T> apiCall(apiCall: () -> T): T {
    // Every Throwable, errors included, is caught, so callers only ever see the converted
    // ApiException.
    return try {
        apiCall()
    } catch (throwable: Throwable) {
        throw throwable.toApiException()
    }
}

/**
 * Runs [apiCall] and wraps its result in a [K3Response.Success].
 *
 * Any exception is converted into a response with toErrorResponse, which is given [errorClass]
 * to read the error body into.
 */
suspend fun <S, E : Any> apiCallWithErrorBody(
    errorClass: Class<E>,
    apiCall: suspend () -> S
): K3Response<S, E> {
    return try {
        K3Response.Success<S, E>(apiCall())
    } catch (exception: Throwable) {
        // Every Throwable, coroutine cancellation included, becomes an error response here instead
        // of propagating.
        exception.toErrorResponse<S, E>(errorClass = errorClass)
    }
}
