/*
 * Carries the message of a failed reset email send.
 */
package com.melnolor.auth.sendpasswordreset

data class SendPasswordResetError(
	val errorMessage: String
) {
	override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
