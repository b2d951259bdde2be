/*
 * Rebuilds the fragment's two required navigation arguments from a Bundle, and throws an exception
 * when either argument is missing or holds null.
 */
package com.melnolor.auth.emailverification.sent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.auth.onetimesignin.OTPFlowType
import java.io.Serializable

data class EmailVerificationSentFragmentArgs(
    val emailAddress: String,
    val otpFlowType: OTPFlowType
) : NavArgs {

    @Suppress("NAME_SHADOWING", "Deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailVerificationSentFragmentArgs {
            // Lets Parcelable or Serializable values be unpacked with this class's loader.
            bundle.setClassLoader(EmailVerificationSentFragmentArgs::class.java.classLoader)
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            val __otpFlowType : OTPFlowType?
            if (bundle.containsKey("otpFlowType")) {
                // This check depends only on the OTPFlowType class, so it takes the same branch on
                // every call; enums are Serializable and pass it.
                if (Parcelable::class.java.isAssignableFrom(OTPFlowType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OTPFlowType::class.java)) {
                    // Bundle.get is deprecated, which is why the companion suppresses deprecation
                    // warnings.
                    __otpFlowType = bundle.get("otpFlowType") as OTPFlowType?
                } else {
                    throw UnsupportedOperationException(OTPFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, the same as a missing key.
                if (__otpFlowType == null) {
                    throw IllegalArgumentException("Argument \"otpFlowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpFlowType\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null at this point, so they pass as the non-null
            // constructor types.
            return EmailVerificationSentFragmentArgs(__emailAddress, __otpFlowType)
        }
    }
}
