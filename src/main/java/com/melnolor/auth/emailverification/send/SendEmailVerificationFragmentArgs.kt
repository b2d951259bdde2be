/*
 * Typed navigation arguments for the send-verification fragment, built from a Bundle by
 * fromBundle. Both arguments are required and non-null. A missing key or a null value throws
 * IllegalArgumentException, with no default value.
 */
package com.melnolor.auth.emailverification.send

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.auth.onetimesignin.OTPFlowType
import java.io.Serializable

data class SendEmailVerificationFragmentArgs(
  val emailAddress: String,
  val otpFlowType: OTPFlowType,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendEmailVerificationFragmentArgs {
      val emailAddress: String?
      bundle.classLoader = SendEmailVerificationFragmentArgs::class.java.classLoader
      if (bundle.containsKey("emailAddress")) {
        emailAddress = bundle.getString("emailAddress")
        if (emailAddress == null) {
          throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
      }
      val otpFlowType: OTPFlowType?
      otpFlowType = if (!bundle.containsKey("otpFlowType")) {
        throw IllegalArgumentException("Required argument \"otpFlowType\" is missing and does not have an android:defaultValue")
      } else if (!Parcelable::class.java.isAssignableFrom(OTPFlowType::class.java) &&
        !Serializable::class.java.isAssignableFrom(OTPFlowType::class.java)
      ) {
        throw UnsupportedOperationException(
          OTPFlowType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.",
        )
      } else {
        // The untyped value is cast to OTPFlowType. A null stored under the key throws
        // IllegalArgumentException.
        bundle.get("otpFlowType") as OTPFlowType?
          ?: throw IllegalArgumentException("Argument \"otpFlowType\" is marked as non-null but was passed a null value.")
      }
      return SendEmailVerificationFragmentArgs(emailAddress, otpFlowType)
    }
  }
}
