/*
 * Outcomes of an account deletion attempt: cancelled, succeeded, or failed with a message.
 */
package com.melnolor.account.deletion

sealed class AccountDeletionEvent {

    object Cancel : AccountDeletionEvent()

    object Success : AccountDeletionEvent()

    data class Failure(
        val message: String
    ) : AccountDeletionEvent()
}
