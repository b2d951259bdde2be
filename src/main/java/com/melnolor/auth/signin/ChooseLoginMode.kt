/*
 * Sign-in state that carries the login methods the user can choose from. Equality and hash code
 * depend only on that list.
 */
package com.melnolor.auth.signin

class ChooseLoginMode(available: ArrayList<LoginMethod>) : SignInCallbacks {
    val available: List<LoginMethod> = available

    override fun toString(): String = "ChooseLoginMode(available=$available)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseLoginMode) return false

        if (available != other.available) return false

        return true
    }

    override fun hashCode(): Int {
        return available.hashCode()
    }
}
