/*
 * Turns a failed API call into user-facing text. fetchAndHandleMessages fetches server messages in
 * the caller's scope. It uses their formatted text, or else the original exception's display text,
 * then clears the messages and passes the text to the callback. Any ApiException along the way is
 * recorded, and its own display text is passed instead.
 */
package com.norvotec.managers

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessagesManager(
    private val resourceResolver: ResourceResolver
) {
    suspend fun fetchMessages() = try {
        ApiClient.INSTANCE.apiService.fetchMessages()
    } catch (t: Throwable) {
        throw t.toApiException()
    }

    /**
     * Errors are recorded and swallowed here, so a failure never reaches the caller.
     */
    suspend fun clearMessages() {
        try {
            try {
                ApiClient.INSTANCE.apiService.fetchMessages()
            } catch (t: Throwable) {
                throw t.toApiException()
            }
        } catch (error: ApiException) {
            Errors.recordApiException(error)
        }
    }


    fun fetchAndHandleMessages(
        scope: CoroutineScope,
        originalException: ApiException,
        handleErrorMessages: (String) -> Unit
    ) {
        scope.launch {
            try {
                val message = fetchMessages()
                // Null or blank formatted text falls back to the original error's message.
                val messages = message
                    .formatObjects()
                    ?.takeIf { it.isNotBlank() }
                    ?: originalException.displayText(resourceResolver)
                clearMessages()
                handleErrorMessages(messages)
            } catch (nestedException: ApiException) {
                Errors.recordApiException(nestedException)
                val nestedMessage = nestedException.displayText(resourceResolver)
                handleErrorMessages(nestedMessage)
            }
        }
    }
}
