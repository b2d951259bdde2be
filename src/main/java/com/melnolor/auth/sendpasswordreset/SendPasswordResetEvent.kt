/*
 * Sealed event type whose only case, Error, carries a message string.
 */
package com.melnolor.auth.sendpasswordreset

sealed class SendPasswordResetEvent {
    data class Error(val errorMessage: String) : SendPasswordResetEvent()
}
