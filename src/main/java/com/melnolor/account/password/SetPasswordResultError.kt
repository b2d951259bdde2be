/*
 * Concrete NewPasswordResultError; both new-password field errors default to null when omitted.
 */
package com.melnolor.account.password

class SetPasswordResultError(
    override val newPassword1Error: String? = null,
    override val newPassword2Error: String? = null
) : NewPasswordResultError()
