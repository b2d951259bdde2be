/*
 * A dialog button handler that asks the customer source to resend the reset email for the view
 * model's passwordResetTarget, launched in viewModelScope so the request is cancelled if the view
 * model is cleared.
 */
package com.melnolor.auth.setnewpassword

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResendEmailClickListener(
        private val activity: SetNewPasswordActivity
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val viewModel = activity.viewModel.value as SetNewPasswordViewModel
        viewModel.viewModelScope.launch {
            viewModel.customerSource.resendPasswordResetEmail(viewModel.passwordResetTarget)
        }
    }
}
