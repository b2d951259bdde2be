/*
 * Sealed base exposing optional error text for the two new-password fields.
 */
package com.melnolor.account.password

sealed class NewPasswordResultError {
    abstract val newPassword1Error: String?
    abstract val newPassword2Error: String?
}
