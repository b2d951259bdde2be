/*
 * One-shot outcomes of setting a password, each carrying display text.
 */
package com.melnolor.account.password.set

sealed class SetPasswordEvent {
    data class SetPasswordSuccess(val message: String) : SetPasswordEvent()
    data class UnknownError(val message: String) : SetPasswordEvent()
}
