/*
 * Turns a suspend API call into an ApiResult. A bad request whose body parses into the expected
 * type becomes an error result that holds the parsed body, and every other failure is rethrown as
 * an ApiException.
 */
package com.norvotec.api

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.toApiException
import com.squareup.moshi.JsonEncodingException
import reporting.ErrorReporter

/**
 * On success this returns the value. On error it returns the parsed error body, so callers always
 * get a T and can no longer tell the two cases apart.
 */
fun <T : Any> ApiResult<T, Throwable>.unwrap(): T = when (this) {
    is ApiResultSuccess -> this.value
    is ApiResultError -> this.errorValue
}

// Runs the block; a bad request that carries a body is parsed into errorClass instead of being thrown.
suspend fun <T : Any> apiCallWithErrorBody(
    errorClass: Class<T>,
    block: suspend () -> T,
): ApiResult<T, Throwable> {
    return try {
        ApiResultSuccess<T, Throwable>(block())
    } catch (t: Throwable) {
        val moshi = ApiClient.instance.moshi!!
        val apiException = t.toApiException(true)
        // Only a BadRequestException with a non-null errorBody goes on to parsing; any other
        // failure is rethrown in converted form.
        if (apiException !is ApiException.BadRequestException || apiException.errorBody == null) throw apiException
        val errorValue = try {
            moshi
                .adapter(errorClass)
                .fromJson(apiException.errorBody)
        } catch (reportingException: JsonEncodingException) {
            throw apiException
        } catch (e: Exception) {
            ErrorReporter.getInstance().reportException(e)
            throw apiException
        }
        // fromJson gives null when the body is the JSON literal null.
        if (errorValue == null) {
            val exception = IllegalStateException("Failed to deserialize ${errorClass.simpleName}")
            ErrorReporter.getInstance().reportException(exception)
            throw apiException
        }
        // The result keeps both the parsed body and the exception it came from.
        ApiResultError<T, Throwable>(errorValue, apiException)
    }
}
