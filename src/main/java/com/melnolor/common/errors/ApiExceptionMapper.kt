/*
 * Converts throwables from network calls into ApiException subtypes, so callers handle one error
 * hierarchy. toApiException is the entry point: it maps known HTTP status codes, Moshi and I/O
 * failures, then unwraps causes. For statuses that carry a message, fromHttpException reads the
 * error body and fromResponseBody parses it. fromResponseBody tries a generic error shape first,
 * then form validation errors, and last falls back to a generic "Error <status>".
 */
package com.melnolor.common.errors

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.norvotec.api.ApiClient
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import reporting.ErrorReporter
import java.io.IOException
import java.util.concurrent.CancellationException
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * Central mapper that converts low-level throwables into [ApiException] subtypes.
 */
object ApiExceptionMapper {
  /**
   * Both the RxJava2 adapter's HttpException and Retrofit's own are recognised; null means "not an
   * HTTP error", which toApiException relies on.
   */
  fun getHttpStatusCode(throwable: Throwable): Int? = when (throwable) {
    is HttpException -> throwable.code()
    is retrofit2.HttpException -> throwable.code()
    else -> null
  }

  /**
   * @param includeBody when false, the response body is not attached to exceptions built from a parsed error message.
   */
  fun fromHttpException(throwable: Throwable, includeBody: Boolean): ApiException {
    // Precondition: the throwable must be one of the two HttpException types; anything else is
    // reported and rethrown, so callers check the status code first as toApiException does.
    val body: String?
    val status: Int
    when (throwable) {
      is HttpException -> {
        body = throwable.response()?.errorBody()?.string()
        status = throwable.code()
      }
      is retrofit2.HttpException -> {
        body = throwable.response()?.errorBody()?.string()
        status = throwable.code()
      }
      else -> {
        ErrorReporter.getInstance().recordException(Throwable("Unexpected Throwable type", throwable))
        throw throwable
      }
    }
    return fromResponseBody(body, throwable, includeBody, status)
  }

  /** The same mapping as [toApiException], under the name the cart blocks use. */
  fun map(throwable: Throwable, includeBody: Boolean): ApiException = toApiException(throwable, includeBody)

  /**
   * Order matters: existing ApiExceptions pass through, cancellation is rethrown rather than
   * turned into an error, HTTP codes come next, then parse and connection errors, then the cause
   * chain.
   */
  fun toApiException(throwable: Throwable, includeBody: Boolean): ApiException {
    if (throwable is ApiException) return throwable
    if (throwable is CancellationException) throw throwable
    when (getHttpStatusCode(throwable)) {
      // Only 400, 402 and unlisted codes get the body parsed into a message; 401, 404 and 429 map
      // straight to fixed types.
      400, 402 -> return fromHttpException(throwable, includeBody)
      401 -> return ApiException.BasicAuthException(throwable)
      404 -> return ApiException.PageNotFoundException(throwable)
      // A conflict keeps the parsed message but never the raw body, whatever includeBody says.
      409 -> return ApiException.ConflictException(fromHttpException(throwable, false).message, cause = throwable)
      429 -> return ApiException.RateLimitException(throwable)
      null -> { /* not an HTTP transport exception */ }
      else -> {
        // For example, a 500 logs "Unexpected HTTP status code 500" as a breadcrumb, then the body
        // is still parsed like a 400.
        val crumb = "Unexpected HTTP status code ${getHttpStatusCode(throwable)}"
        Timber.d("Crashlytics breadcrumb: $crumb")
        ErrorReporter.getInstance().log(crumb)
        return fromHttpException(throwable, includeBody)
      }
    }
    when {
      throwable is JsonDataException -> return ApiException.JsonParsingException(throwable)
      // JsonEncodingException is an IOException in Moshi, so it must be checked before the
      // IOException branch or it would become NoConnectionException.
      throwable is JsonEncodingException -> return ApiException.MalformedJsonException(throwable)
      throwable is IOException -> return ApiException.NoConnectionException(throwable)
    }
    // Recursion unwraps wrappers: a RuntimeException caused by an IOException yields
    // NoConnectionException. It stops at a throwable with no cause, and the body is never attached
    // on this path.
    throwable.cause?.let { cause -> return toApiException(cause, includeBody = false) }
    return ApiException.UnknownNetworkException(throwable.localizedMessage ?: throwable.message.orEmpty(), cause = throwable)
  }

  /**
   * Null body is reported as unexpected, while empty body is a plain bad request. Otherwise the
   * first recognised message field wins, then form errors, then a generic message.
   */
  fun fromResponseBody(responseBody: String?, cause: Throwable, includeBody: Boolean, statusCode: Int): ApiException {
    val apiMoshi = ApiClient.INSTANCE.moshi
    // The raw body goes into errorBody only when includeBody is true; form errors are parsed from
    // it either way.
    val responseBodyForPayload = if (includeBody) responseBody else null
    // Lazy, so the second JSON parse runs at most once and only when a result needs it.
    val modelErrors = lazy { parseValidationErrors(apiMoshi, responseBody) }

    if (responseBody == null) {
      val ex = IllegalStateException("No error body. Already consumed?")
      ErrorReporter.getInstance().recordException(ex)
      return ApiException.UnknownNetworkException("Error $statusCode", cause = cause)
    }
    if (responseBody.isEmpty()) {
      return ApiException.BadRequestException("Error $statusCode", errorBody = "")
    }

    // Parse [responseBody]
    try {
      val response = apiMoshi.adapter(ErrorResponse::class.java).fromJson(responseBody)
      // Fields are tried in order error, errors, message, detail, so {"message":"a","detail":"b"}
      // gives "a".
      when {
        response?.error != null ->
          return ApiException.BadRequestException(response.error!!, errorBody = responseBodyForPayload, formErrors = modelErrors.value)
        response?.errors != null ->
          return ApiException.BadRequestException(response.errors!!, errorBody = responseBodyForPayload, formErrors = modelErrors.value)
        response?.message != null ->
          return ApiException.BadRequestException(response.message!!, errorBody = responseBodyForPayload, formErrors = modelErrors.value)
        response?.detail != null ->
          return ApiException.BadRequestException(response.detail!!, errorBody = responseBodyForPayload, formErrors = modelErrors.value)
      }
    } catch (ignored: Throwable) {
      // best-effort only
    }

    // Reached when parsing failed or no message field was present; form errors then become a
    // FormValidationException.
    val validationErrors = modelErrors.value
    if (validationErrors != null) return ApiException.FormValidationException(validationErrors)

    val crumb = "HTTP $statusCode: $responseBody"
    Timber.d("Crashlytics breadcrumb: $crumb")
    ErrorReporter.getInstance().log(crumb)
    // This fallback attaches the raw body whatever includeBody says, e.g. "Error 422" with the
    // full JSON.
    return ApiException.BadRequestException("Error $statusCode", errorBody = responseBody)
  }

  /** The body's form field errors ({"errors": {"errors": [...]}}), or null when it has none. */
  private fun parseValidationErrors(moshi: Moshi, responseBody: String?) = try {
    // Any parse failure, or a null body, yields null, so callers treat "no form errors" and
    // "unparseable" alike.
    responseBody?.let { moshi.adapter(FormError::class.java).fromJson(it)?.errors?.errors }
  } catch (e: Throwable) {
    null
  }
}
