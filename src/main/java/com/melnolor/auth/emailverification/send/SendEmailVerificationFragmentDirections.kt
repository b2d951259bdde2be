/*
 * Builds the navigation action from the send email verification screen to its confirmation screen,
 * carrying the email address and OTP flow type as arguments.
 */
package com.melnolor.auth.emailverification.send

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnolor.R
import com.melnolor.auth.onetimesignin.OTPFlowType

/**
 * The private constructor means only the companion functions are used.
 */
class SendEmailVerificationFragmentDirections private constructor() {
  private data class ToConfirmationFragment(
    val emailAddress: String,
    val otpFlowType: OTPFlowType,
  ) : NavDirections {
    override val actionId: Int = R.id.toConfirmationFragment

    /**
     * A fresh Bundle is built on every read. Its keys must match the destination's argument names,
     * and otpFlowType is stored as a Serializable.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putString("emailAddress", emailAddress)
        putSerializable("otpFlowType", otpFlowType)
      }
  }

  companion object {
    /** Opens the "email sent" confirmation for [emailAddress]. */
    fun toConfirmationFragment(emailAddress: String, otpFlowType: OTPFlowType): NavDirections =
      ToConfirmationFragment(emailAddress, otpFlowType)
  }
}
