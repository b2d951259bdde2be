/*
 * Submit handler for the password field: it calls d0_2.k on the focus manager, reads the current
 * text, and then either hands the fixed error string to the view model or launches setNewPassword
 * with the reset target.
 */
package com.melnolor.auth.setnewpassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d0_2
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.melnolor.common.utils.ValidationUtils
import kotlinx.coroutines.launch

class SubmitPasswordAction(
        private val focusManager: FocusManager,
        private val viewModel: SetNewPasswordViewModel,
        private val passwordState: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        d0_2.k(focusManager)

        val password = passwordState.value
        // This only checks that the field is filled, through isFilled, and not through the view
        // model's isValidPassword.
        if (!ValidationUtils.isFilled(password)) {
            viewModel.mutableErrorMessage.k("Please fill in this field")
        } else {
            viewModel.viewModelScope.launch {
                viewModel.customerSource.setNewPassword(viewModel.passwordResetTarget, password)
            }
        }
    }
}
