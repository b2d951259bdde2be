/*
 * Holds one sign-in error message; toString renders it as Error(errorMessage=...).
 */
package com.melnolor.auth.onetimesignin

data class OneTimeSignInError(val errorMessage: String) {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
