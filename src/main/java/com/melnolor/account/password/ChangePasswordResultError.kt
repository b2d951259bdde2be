/*
 * Error texts for a password change: an old-password error plus the base class's two.
 */
package com.melnolor.account.password

class ChangePasswordResultError(
  val oldPasswordError: String? = null,
  override val newPassword1Error: String? = null,
  override val newPassword2Error: String? = null
) : NewPasswordResultError()
