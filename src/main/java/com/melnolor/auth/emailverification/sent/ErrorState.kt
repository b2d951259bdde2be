/*
 * Holds an error message, and toString labels it Error rather than ErrorState.
 */
package com.melnolor.auth.emailverification.sent

data class ErrorState(val errorMessage: String) {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
