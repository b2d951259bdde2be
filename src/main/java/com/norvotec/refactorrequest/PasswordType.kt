/*
 * Wraps an optional API type string; only REGULAR (null) and SMS exist.
 */
package com.norvotec.refactorrequest

@JvmInline
value class PasswordType private constructor(val apiType: String?) {
    companion object {
        val REGULAR = PasswordType(null)
        val SMS = PasswordType("sms")
    }
}
