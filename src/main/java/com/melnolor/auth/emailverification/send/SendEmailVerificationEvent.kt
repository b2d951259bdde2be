/*
 * Outcome of sending a verification email: the target address, or an error message.
 */
package com.melnolor.auth.emailverification.send

sealed class SendEmailVerificationEvent {
    data class Sent(val emailAddress: String) : SendEmailVerificationEvent()
    data class Error(val errorMessage: String) : SendEmailVerificationEvent()
}
