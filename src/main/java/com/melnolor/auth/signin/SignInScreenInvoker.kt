/*
 * Holds every argument of the sign-in sheet along with two flag integers, and forwards them
 * unchanged to SignInComposables.SignInSheet when invoked with a composer. Only the composer and
 * the two flag values are worked out at call time. The Int argument of invoke is not read.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import com.google.common.reflect.w_2

class SignInScreenInvoker(
    val emailAddress: String,
    val signInState: SignInCallbacks,
    val onSignInModeClicked: Function1<LoginMethod, Unit>,
    val onSwitchAccount: SignInFragmentAction,
    val socialNavigator: w_2,
    val isEnabled: Boolean,
    val phoneNumber: String?,
    val onClearErrorMessage: Function0<Unit>,
    val validatePassword: Function2<String, Boolean, String>,
    val onForgotPasswordClicked: Function0<Unit>,
    val onSMSResendClicked: Function0<Unit>,
    val onSMSCodeEntered: Function1<String, Unit>,
    val changed: Int,
    val changedDefault: Int,
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, value: Int) {
        // Bit 1 is always set in changed before it goes through u.J, so changed = 6 passes 7.
        // changedDefault goes through u.J unchanged.
        val changedFlags = u.J(changed or 1)
        val defaultFlags = u.J(changedDefault)
        SignInComposables.SignInSheet(
            emailAddress,
            signInState,
            onSignInModeClicked,
            onSwitchAccount,
            socialNavigator,
            isEnabled,
            phoneNumber,
            onClearErrorMessage,
            validatePassword,
            onForgotPasswordClicked,
            onSMSResendClicked,
            onSMSCodeEntered,
            composer,
            changedFlags,
            defaultFlags,
        )
    }
}
