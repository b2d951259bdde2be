package com.melnolor.auth.emailverification.send

/**
 * The [SendEmailVerificationBase] for when an error has occurred.
 *
 * @property errorMessage The error message.
 */
data class ErrorState(val errorMessage: String) : SendEmailVerificationBase() {
  /**
   * Prints as "Error", not as the class name ErrorState.
   */
  override fun toString() = "Error(errorMessage=$errorMessage)"
}
