/*
 * Sign-in state for password entry that carries the alternative login methods. Equality, hash code
 * and toString all follow that list alone.
 */
package com.melnolor.auth.signin

class Password(altLoginModes: ArrayList<LoginMethod>) : SignInCallbacks {
    val altLoginModes: List<LoginMethod> = altLoginModes

    override fun toString(): String = "Password(altLoginModes=$altLoginModes)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Password) return false

        if (altLoginModes != other.altLoginModes) return false

        return true
    }

    override fun hashCode(): Int {
        return altLoginModes.hashCode()
    }
}
