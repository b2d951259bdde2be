/*
 * Closed set of one-off events; only Error carries data, a message string.
 */
package com.melnolor.auth.setnewpassword

sealed class SetNewPasswordEvent {
  object Success : SetNewPasswordEvent()
  object ResentEmail : SetNewPasswordEvent()
  object Unsuccessful : SetNewPasswordEvent()
  data class Error(val errorMessage: String) : SetNewPasswordEvent()
}
