/*
 * The error case of GoogleAuthState, carrying a message; its toString labels it Error.
 */
package com.melnolor.auth.google

data class GoogleAuthError(val errorMessage: String) : GoogleAuthState() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
