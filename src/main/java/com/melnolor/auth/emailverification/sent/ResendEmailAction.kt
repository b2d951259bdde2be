/*
 * A no-argument callback that asks the view model to resend the verification email for the stored
 * address and OTP flow type each time it is invoked.
 */
package com.melnolor.auth.emailverification.sent

import com.melnolor.auth.onetimesignin.OTPFlowType

class ResendEmailAction(
    private val viewModel: EmailVerificationSentViewModel,
    private val emailAddress: String,
    private val otpFlowType : OTPFlowType
) :  () -> Unit{
    override fun invoke() {
        viewModel.resendEmailVerification(emailAddress, otpFlowType)
    }
}
