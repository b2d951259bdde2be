/*
 * Typed navigation arguments for the sign-up screen, rebuilt from a Bundle by fromBundle; the only
 * argument, emailAddress, is required and may not be null.
 */
package com.melnolor.auth.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignUpFragmentArgs(
    val emailAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.setClassLoader(SignUpFragmentArgs::class.java.classLoader)
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                // A key that is present but null is rejected separately from a missing key, so
                // both cases throw IllegalArgumentException with different messages.
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__emailAddress)
        }
    }
}
