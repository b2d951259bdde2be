/*
 * Models the failures an API call can end in as one sealed exception hierarchy, so callers can
 * pick a user-facing message without knowing which case occurred. Each subclass fills in a fixed
 * developer `message`, an optional string resource id, an optional ready-made text and an HTTP
 * flag. The public `displayText` overloads differ only in how they turn `messageRes` into a
 * string, then all hand off to one private method that prefers `messageText`.
 * `displayTextWithField` is a separate path that only reads the field-annotated text.
 */
package com.melnolor.common.errors

import android.content.Context
import com.melnolor.common.R
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.common.utils.ResourceStringProvider
import app.result.FormFieldError

/**
 * ApiException is a sealed class that represents various types of API exceptions.
 * The exception automatically provides localized error messages via `messageRes`.
 * Subclasses can override `messageText` to provide a custom text message.
 * `messageText` is used to display error message to end users.
 * Use one of the `displayText` overloads to resolve the localized fallback for `messageRes`.
 */
sealed class ApiException(cause: Throwable?) : RuntimeException(cause) {
    /**
     * Each subclass sets this either to a fixed English phrase or to its `messageText`, so it
     * never depends on resource lookup.
     */
    abstract override val message: String
    abstract val messageRes: Int?
    abstract val messageText: String?
    abstract val isHttpError: Boolean
    /**
     * Holds text that names the failing field; only `FormValidationException` builds it, while the
     * other subclasses take it from the caller or leave it null.
     */
    abstract val messageTextWithField: String?

    fun displayTextWithField(): String {
        // Null field text yields an empty string rather than falling back to `messageText` or the
        // resource.
        return messageTextWithField ?: ""
    }

    // Returns the message text with localized message fallback, which can be overwritten by messageText
    fun displayText(resourceResolver: CommonMarker): String {
        // The argument must actually be a `ResourceStringProvider`, or the cast throws
        // `ClassCastException` whenever `messageRes` is non-null.
        return displayText(messageRes?.let { (resourceResolver as ResourceStringProvider).getString(it) })
    }

    // Returns the message text with localized message fallback, which can be overwritten by messageText
    fun displayText(resourceResolver: ResourceResolver): String {
        return displayText(messageRes?.let { resourceResolver.getString(it) })
    }

    // Returns the message text with localized message fallback, which can be overwritten by messageText
    fun displayText(context: Context): String {
        return displayText(messageRes?.let { context.getString(it) })
    }

    // Returns the message text with localized message fallback, which can be overwritten by messageText
    fun displayText(stringResolver: (Int) -> String): String {
        // The resource string is looked up whenever `messageRes` is set, even if `messageText`
        // later wins.
        return displayText(messageRes?.let { stringResolver(it) })
    }

    /**
     * Precedence is `messageText`, then the resource string, then "". A `RateLimitException` has
     * null `messageText`, so it gets the `api_rate_limit_error` string; a `ConflictException` has
     * no resource, so it returns its `messageText`.
     */
    private fun displayText(textFromMessageRes: String?): String {
        return messageText ?: textFromMessageRes ?: ""
    }

    /**
     * As a data class, equality and hashing use only `cause`, so two instances wrapping the same
     * cause compare equal.
     */
    data class JsonParsingException(override val cause: Throwable) : ApiException(cause) {
        override val message: String = "JSON parsing failed"
        override val messageRes: Int = R.string.error_during_api_data_processing
        override val messageText: String? = null
        override val isHttpError: Boolean = false
        override val messageTextWithField: String? = null
    }

    /**
     * A non-null `messageText` overrides the `unexpected_server_response` resource in
     * `displayText`.
     */
    data class UnexpectedServerResponseException(
        override val messageText: String? = null,
        override val messageTextWithField: String? = null,
        override val cause: Throwable,
    ) : ApiException(cause) {
        override val message: String = "Unexpected server response"
        override val messageRes: Int = R.string.unexpected_server_response
        override val isHttpError: Boolean = false
    }

    data class MalformedJsonException(override val cause: Throwable, override val messageTextWithField: String? = null) : ApiException(cause) {
        override val message: String = "Received malformed JSON"
        override val messageRes: Int = R.string.api_malformed_json_error
        override val messageText: String? = null
        override val isHttpError: Boolean = false
    }

    /**
     * `message` mirrors the server-supplied `messageText`, and with no resource id that text is
     * what users see.
     */
    data class ConflictException(
        override val messageText: String,
        override val messageTextWithField: String? = null,
        override val cause: Throwable,
    ) : ApiException(cause) {
        override val message: String = messageText
        override val messageRes: Int? = null
        override val isHttpError: Boolean = true
    }

    data class RateLimitException(override val cause: Throwable) : ApiException(cause) {
        override val message = "Rate limit exceeded"
        override val messageRes = R.string.api_rate_limit_error
        override val messageText: String? = null
        override val isHttpError = true
        override val messageTextWithField: String? = null
    }

    data class PageNotFoundException(override val cause: Throwable) : ApiException(cause) {
        override val message = "Not found"
        override val messageRes = R.string.api_page_not_found_error
        override val messageText: String? = null
        override val isHttpError = true
        override val messageTextWithField: String? = null
    }

    data class BasicAuthException(override val cause: Throwable) : ApiException(cause) {
        override val message = "Basic auth error"
        override val messageRes = R.string.basic_auth_error
        override val messageText: String? = null
        override val isHttpError = true
        override val messageTextWithField: String? = null
    }

    /**
     * Built with no cause. `messageTextWithField` is fixed at null, so `displayTextWithField`
     * returns "" even when `formErrors` holds field details.
     */
    data class BadRequestException(
        override val messageText: String,
        val errorBody: String? = null,
        val formErrors: List<FormFieldError>? = null,
    ) : ApiException(null) {
        override val message: String = messageText
        override val messageRes: Int? = null
        override val isHttpError: Boolean = true
        override val messageTextWithField: String? = null
    }

    /**
     * `message` stays fixed while `displayText` shows the caller's `messageText`, so logs and the
     * UI differ.
     */
    data class UnknownNetworkException(
        override val messageText: String,
        override val messageTextWithField: String? = null,
        override val cause: Throwable,
    ) : ApiException(cause) {
        override val message: String = "Unknown network"
        override val messageRes: Int? = null
        override val isHttpError: Boolean = true
    }

    /**
     * Unlike the other caller-text cases, `cause` may be omitted.
     */
    data class RetryLimitExceededException(
        override val messageText: String,
        override val messageTextWithField: String? = null,
        override val cause: Throwable? = null,
    ) : ApiException(cause) {
        override val message: String = messageText
        override val messageRes: Int? = null
        override val isHttpError: Boolean = true
    }

    /**
     * These getters are recomputed on every read. With errors (email, "invalid") and (name,
     * "required"), `messageText` is "invalid\nrequired" and the field text is "email:
     * invalid\nname: required". An empty list gives "" for both.
     */
    data class FormValidationException(val errors: List<FormFieldError>) : ApiException(null) {
        override val message: String get() = messageText
        override val messageText: String get() = errors.joinToString("\n") { it.errorMessage }
        override val messageTextWithField: String get() = errors.joinToString("\n") { "${it.fieldName}: ${it.errorMessage}" }
        override val messageRes: Int? = null
        override val isHttpError: Boolean = true
    }

    /**
     * Shown only through the `api_no_connection_error` resource, because it carries no
     * `messageText`.
     */
    data class NoConnectionException(override val cause: Throwable) : ApiException(cause) {

        override val message = "No connection"

        override val messageRes = R.string.api_no_connection_error

        override val messageText: String? = null;
        override val isHttpError = true
        override val messageTextWithField: String? = null
    }
}
