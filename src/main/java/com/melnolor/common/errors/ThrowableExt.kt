package com.melnolor.common.errors

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.melnolor.common.errors.ApiException.BadRequestException
import com.melnolor.common.errors.ApiException.BasicAuthException
import com.melnolor.common.errors.ApiException.ConflictException
import com.melnolor.common.errors.ApiException.FormValidationException
import com.melnolor.common.errors.ApiException.JsonParsingException
import com.melnolor.common.errors.ApiException.MalformedJsonException
import com.melnolor.common.errors.ApiException.NoConnectionException
import com.melnolor.common.errors.ApiException.PageNotFoundException
import com.melnolor.common.errors.ApiException.RateLimitException
import com.melnolor.common.errors.ApiException.UnknownNetworkException
import app.result.FormFieldError
import com.norvotec.api.ApiClient
import com.norvotec.api.K3Response
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Covers both the RxJava2 adapter and the Retrofit HttpException types; null means the throwable
 * is not an HTTP error.
 */
fun Throwable.httpCode(): Int? = when (this) {
    is HttpException -> code()
    is retrofit2.HttpException -> code()
    else -> null
}

/**
 * Converts an API throwable to a typed [K3Response.Error], parsing the error body as [E].
 *
 * Returns [K3Response.Error] when the throwable maps to a [BadRequestException] with an error body
 * that can be parsed as [E].
 * Rethrows the resulting [ApiException] for all other errors and
 * cases where the body cannot be parsed.
 *
 * @param S Success type phantom parameter.
 * @param E Concrete error type. The JSON response body must deserialize to this type.
 */
fun <S, E : Any> Throwable.toErrorResponse(errorClass: Class<E>): K3Response.Error<S, E> {
    val moshi: Moshi = ApiClient.INSTANCE.moshi!!
    // Rethrow any ApiException other than a BadRequestException with an error body
    // (e.g. NoConnectionException, BasicAuthException) directly.
    // Otherwise try to parse the body as E, then fall back to the
    // thrown exception as-is so callers that just want to propagate the error still can.
    val originalEx = this.toApiException(keepErrorBody = true)
    if (originalEx !is BadRequestException || originalEx.errorBody == null) throw originalEx
    val parsed = try {
        // fromJson returns null for a JSON null body, which the run block below handles.
        moshi.adapter(errorClass).fromJson(originalEx.errorBody!!)
    } catch (e: JsonEncodingException) {
        // Malformed json in the error body: propagate the original exception.
        throw originalEx
    } catch (e: Exception) {
        Errors._recordError(e)
        // Propagate the original API exception (e.g. BadRequestException).
        // Its message (from the API response body "error" field) is more useful
        // than the internal parsing exception message.
        throw originalEx
    } ?: run {
        Errors._recordError(IllegalStateException("Failed to deserialize ${errorClass.simpleName}"))
        throw originalEx
    }
    return K3Response.Error(parsed, originalEx)
}

fun Throwable.toApiException(keepErrorBody: Boolean = false): ApiException {
    if (this is ApiException) return this
    // CancellationException must propagate for coroutine correctness (structured concurrency).
    if (this is CancellationException) throw this
    // Statuses not listed fall through to the HttpException checks, which still parse the body
    // after logging.
    when (httpCode()) {
        // Messages for these are read from the error body.
        400, 402 -> return httpErrorToApiError(this, keepErrorBody)
        401 -> return BasicAuthException(this)
        404 -> return PageNotFoundException(this)
        409 -> return onConflictError(this)
        429 -> return RateLimitException(this)
    }
    if (this is HttpException) {
        Errors.log("Unexpected HTTP status code ${httpCode()}")
        return httpErrorToApiError(this, keepErrorBody)
    }
    if (this is retrofit2.HttpException) {
        Errors.log("Unexpected HTTP status code ${httpCode()}")
        return httpErrorToApiError(this, keepErrorBody)
    }
    // These Moshi checks must stay before the IOException check: JsonEncodingException is an
    // IOException and would otherwise become NoConnectionException.
    if (this is JsonDataException) {
        return onJsonDataError(this)
    }
    if (this is JsonEncodingException) {
        return onJsonEncodingError(this)
    }
    if (this is IOException) {
        return NoConnectionException(this)
    }
    // Wrappers are unwrapped until a recognised type or a throwable without a cause is reached;
    // the cause is converted with keepErrorBody false.
    if (cause != null) return cause!!.toApiException()
    val message = localizedMessage ?: message ?: ""
    return UnknownNetworkException(message, cause = this)
}

private fun onConflictError(t: Throwable): ApiException {
    val apiError = httpErrorToApiError(t, false)
    // Only the parsed message survives; the raw body is not kept for conflicts.
    return ConflictException(apiError.message, cause = t)
}

private fun onJsonDataError(e: Throwable): ApiException {
    return JsonParsingException(e)
}

private fun onJsonEncodingError(e: Throwable): ApiException {
    return MalformedJsonException(e)
}

private fun httpErrorToApiError(t: Throwable, keepErrorBody: Boolean): ApiException {
    val (json, statusCode) = when (t) {
        is HttpException -> t.response()?.errorBody()?.string() to t.code()
        is retrofit2.HttpException -> t.response()?.errorBody()?.string() to t.code()
        else -> Errors._recordError(Throwable("Unexpected Throwable type", t)).let { throw t }
    }
    return errorFromJson(errorBody = json, statusCode = statusCode, cause = t, keepErrorBody = keepErrorBody)
}

/**
 * Parses a JSON error body into a typed [ApiException].
 *
 * Tries to parse [errorBody] as an [ErrorResponse], then as a [FormError].
 * On failure returns a [BadRequestException] with HTTP [statusCode].
 *
 * @param errorBody Raw JSON error body, or null if unavailable.
 * @param statusCode HTTP status code from the response.
 * @param cause Root cause throwable to attach to the exception.
 * @param keepErrorBody If true, retains the raw error body in [BadRequestException.errorBody].
 */
fun errorFromJson(
    errorBody: String?,
    statusCode: Int,
    cause: Throwable,
    keepErrorBody: Boolean = false,
): ApiException = errorFromJsonOrNull(
    errorBody = errorBody,
    statusCode = statusCode,
    cause = cause,
    keepErrorBody = keepErrorBody,
) ?: run {
    Errors.log("HTTP $statusCode: $errorBody")
    // For example, an unparseable 500 body gives the message "Error 500" and keeps the raw body
    // whatever keepErrorBody was.
    BadRequestException(messageText = "Error $statusCode", errorBody = errorBody)
}

/**
 * Parses a JSON error body into an [ApiException], or null if parsing fails.
 */
fun errorFromJsonOrNull(
    errorBody: String?,
    statusCode: Int,
    cause: Throwable,
    keepErrorBody: Boolean = false,
): ApiException? {
    val moshi: Moshi = ApiClient.INSTANCE.moshi!!
    val realErrorBody: String? = when {
        keepErrorBody -> errorBody
        else -> null
    }
    // A missing body yields UnknownNetworkException rather than BadRequestException, so
    // toErrorResponse rethrows it.
    if (errorBody == null) {
        Errors._recordError(IllegalStateException("No error body. Already consumed?"))
        return UnknownNetworkException("Error $statusCode", cause = cause)
    }
    if (errorBody == "") return BadRequestException(messageText = "Error $statusCode", errorBody = "")
    // Form field errors are parsed only when first needed.
    val formErrors: List<FormFieldError>? by lazy {
        try {
            moshi.adapter(FormError::class.java)?.fromJson(errorBody)?.errors?.errors
        } catch (e: Throwable) {
            null
        }
    }
    try {
        val errorResponse = moshi.adapter(ErrorResponse::class.java)?.fromJson(errorBody)
        // The first non-null field wins, in this order: {"message":"a","detail":"b"} gives "a".
        val message = errorResponse?.error
            ?: errorResponse?.errors
            ?: errorResponse?.message
            ?: errorResponse?.detail
        if (message != null) {
            return BadRequestException(message, realErrorBody, formErrors)
        }
    } catch (e: Throwable) {
        // An unparseable body falls back to the form errors below.
    }
    // Form errors are used only when no message field was found; returning null makes
    // errorFromJson fall back to a generic BadRequestException.
    if (formErrors != null) return FormValidationException(errors = formErrors!!)
    return null
}
