/*
 * Outcomes of a password change, each carrying a message string.
 */
package com.melnolor.account.password

sealed class ChangePasswordEvent {
  data class PasswordChangeSuccess(val message: String) : ChangePasswordEvent()
  data class UnknownError(val message: String) : ChangePasswordEvent()
}
