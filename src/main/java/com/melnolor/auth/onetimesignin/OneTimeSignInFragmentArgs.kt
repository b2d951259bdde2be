/*
 * Holds the single required argument of the one-time sign-in destination and rebuilds it from a
 * Bundle; fromBundle throws IllegalArgumentException when emailAddress is absent or stored as
 * null, so every instance it returns has a non-null address.
 */
package com.melnolor.auth.onetimesignin

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneTimeSignInFragmentArgs(
    val emailAddress: String
) : NavArgs {
    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneTimeSignInFragmentArgs {
            // The bundle's class loader is set before any key is read so its values unparcel with
            // this app's classes.
            bundle.classLoader = OneTimeSignInFragmentArgs::class.java.classLoader
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return OneTimeSignInFragmentArgs(__emailAddress)
        }
    }
}
