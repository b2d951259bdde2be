package com.melnolor.auth.emailverification.send

/**
 * The [SendEmailVerificationBase] for when an email has been sent.
 *
 * @property emailAddress The recipient of the verification email.
 */
data class SentState(val emailAddress: String) : SendEmailVerificationBase() {
  /**
   * Prints as "Sent", not as the class name SentState.
   */
  override fun toString() = "Sent(emailAddress=$emailAddress)"
}
