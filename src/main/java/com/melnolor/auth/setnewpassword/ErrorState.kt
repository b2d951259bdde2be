/*
 * A PasswordResetState that carries a failure message; equality and hashing use only errorMessage,
 * so two errors with the same text compare equal.
 */
package com.melnolor.auth.setnewpassword

class ErrorState(val errorMessage: String) : PasswordResetState() {

    override fun toString(): String = "Error(errorMessage=$errorMessage)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState) {
            return false
        }
        return errorMessage == other.errorMessage
    }

    override fun hashCode(): Int = errorMessage.hashCode()
}
