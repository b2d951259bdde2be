/*
 * Rebuilds the sign-in fragment's single required navigation argument from a Bundle; fromBundle
 * checks presence, then type support, then nullness, each with its own exception.
 */
package com.melnolor.auth.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class SignInFragmentArgs(
    val args: SignInFragmentArgumentData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            when {
                // The class loader is set before the key is read so the bundle can resolve the
                // app's own argument class; a missing key throws IllegalArgumentException.
                bundle.apply { classLoader = SignInFragmentArgs::class.java.classLoader }.containsKey("args") -> {
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
                }
            }
            val args: SignInFragmentArgumentData? = if (Parcelable::class.java.isAssignableFrom(SignInFragmentArgumentData::class.java) || Serializable::class.java.isAssignableFrom(
                    SignInFragmentArgumentData::class.java)) {
                // A stored value of another type throws ClassCastException here; a stored null
                // passes this cast and is rejected below.
                bundle.get("args") as SignInFragmentArgumentData?
            } else {
                throw UnsupportedOperationException(SignInFragmentArgumentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (args == null) {
                throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
            }
            return SignInFragmentArgs(args)
        }

    }
}
