/*
 * Holds PhoneEditContent's arguments and repeats that call when invoked as a two-argument
 * function, taking the first argument as the composer and ignoring the second.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u

class PhoneEditContentLambda(
    private val verifyAndUpdatePhone: PhoneEditCallback,
    private val password: e0_2,
    private val errorMessage: String,
    private val showPassword: Boolean,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val updateFlags: Int,
) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j_2

        // The flags passed on are updateFlags with bit 0 set, then run through u.J; for example
        // 0x30 becomes 0x31 first.
        PhoneEditContent(
            verifyAndUpdatePhone,
            password,
            errorMessage,
            showPassword,
            isEnabled,
            isLoading,
            composer,
            u.J(updateFlags or 1)
        )
    }
}
