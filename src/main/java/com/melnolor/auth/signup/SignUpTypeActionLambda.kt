/*
 * Click action chosen by number: 0 and 1 pass the password or mobile sign-up type to the callback,
 * and numbers other than 0, 1 and 2 pass Cancelled(null).
 */
package com.melnolor.auth.signup

import com.melnolor.expresscheckout.model.Cancelled

class SignUpTypeActionLambda(
    private val callback: (Any) -> Unit,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> callback(SignUpViewModel.SignUpType.Password)
            1 -> callback(SignUpViewModel.SignUpType.Mobile)
            2 -> throw NullPointerException()
            else -> callback(Cancelled(null))
        }
    }
}
