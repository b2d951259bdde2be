/*
 * Typed navigation argument for the reset screen, rebuilt from a Bundle by fromBundle.
 */
package com.melnolor.auth.sendpasswordreset

import android.os.Bundle
import androidx.navigation.NavArgs

data class SendPasswordResetFragmentArgs(
	val emailAddress: String
) :NavArgs{
	companion object{
		@JvmStatic
		fun fromBundle(bundle:Bundle):SendPasswordResetFragmentArgs{
			bundle.setClassLoader(SendPasswordResetFragmentArgs::class.java.classLoader)
			// A missing key and a null value fail separately, and each throws an
			// IllegalArgumentException.
			if(!bundle.containsKey("emailAddress")){
				throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
			}
			// An empty string passes this check; only null is rejected.
			val emailAddress=bundle.getString("emailAddress")?:throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
			return SendPasswordResetFragmentArgs(emailAddress=emailAddress)
		}
	}
}
