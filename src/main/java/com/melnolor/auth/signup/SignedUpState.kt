/*
 * Successful sign-up result; every instance equals every other, so the hash is constant.
 */
package com.melnolor.auth.signup

class SignedUpState : SignUpResult() {
    override fun equals(other: Any?): Boolean = this === other || other is SignedUpState

    override fun hashCode(): Int = 0

    override fun toString(): String = "SignedUp(formData=null)"
}
