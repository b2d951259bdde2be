package com.melnolor.account.contactdetails.phone

import android.os.Bundle
import androidx.navigation.g_2

/**
 * The only argument is enteredPhone, which is required and non-null.
 */
data class PhoneEditVerificationFragmentArgs(val enteredPhone: String) : g_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneEditVerificationFragmentArgs {
            // The class loader is set before any read from the bundle.
            bundle.setClassLoader(PhoneEditVerificationFragmentArgs::class.java.classLoader)
            val enteredPhone: String?
            if (bundle.containsKey("enteredPhone")) {
                enteredPhone = bundle.getString("enteredPhone")
                if (enteredPhone == null) {
                    throw IllegalArgumentException("Argument \"enteredPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enteredPhone\" is missing and does not have an android:defaultValue")
            }

            return PhoneEditVerificationFragmentArgs(enteredPhone)
        }
    }
}
