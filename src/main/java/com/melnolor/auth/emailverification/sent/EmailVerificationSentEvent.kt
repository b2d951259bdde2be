/*
 * Sealed event type with a single case, an error carrying message text.
 */
package com.melnolor.auth.emailverification.sent

sealed class EmailVerificationSentEvent {
    data class Error(val errorMessage: String): EmailVerificationSentEvent()
}
