/*
 * Wraps a verification-email send as a no-argument callback. Invoke returns at once and runs the
 * send in a coroutine in the view model's scope.
 */
package com.melnolor.auth.emailverification.send

import androidx.lifecycle.viewModelScope
import com.melnolor.auth.onetimesignin.OTPFlowType
import kotlinx.coroutines.launch

class EmailVerificationSender(
  private val viewModel: SendEmailVerificationViewModel,
  private val emailAddress: String,
  private val otpFlowType: OTPFlowType,
) : () -> Unit {
  override fun invoke() {
    viewModel.viewModelScope.launch {
      viewModel.sendEmailVerification(emailAddress, otpFlowType)
    }
  }
}
