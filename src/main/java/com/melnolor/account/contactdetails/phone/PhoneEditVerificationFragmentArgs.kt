/*
 * Carries the enteredPhone navigation argument, writing it to and reading it from a Bundle under
 * the "enteredPhone" key.
 */
package com.melnolor.account.contactdetails.phone

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneEditVerificationFragmentArgs(val enteredPhone: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("enteredPhone", this.enteredPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneEditVerificationFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels with this class's
            // loader.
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
