/*
 * Converts the single required PasswordResetTarget argument between this data class and either a
 * Bundle or a SavedStateHandle, always under the key "passwordResetTarget". The writers choose the
 * storage form from the declared class: Parcelable first, then Serializable, otherwise they throw.
 * The readers accept the value only if the key is present and non-null, and throw
 * IllegalArgumentException otherwise. Each to- method pairs with its from- method, so the key
 * string must stay identical on both sides.
 */
package com.melnolor.auth.setnewpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melnolor.auth.PasswordResetTarget
import java.io.Serializable

data class SetNewPasswordActivityArgs(
  val passwordResetTarget: PasswordResetTarget
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the runtime value, so the same branch is taken on
    // every call. A type that implements both interfaces goes through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
      result.putParcelable("passwordResetTarget", this.passwordResetTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
      result.putSerializable("passwordResetTarget", this.passwordResetTarget as Serializable)
    } else {
      // Enum classes extend java.lang.Enum, which implements Serializable, so an enum target takes
      // the branch above and never reaches this line.
      throw UnsupportedOperationException(PasswordResetTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-then-Serializable order as toBundle, so both containers hold
    // the value in the same form.
    if (Parcelable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
      result.set("passwordResetTarget", this.passwordResetTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
      result.set("passwordResetTarget", this.passwordResetTarget as Serializable)
    } else {
      throw UnsupportedOperationException(PasswordResetTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetNewPasswordActivityArgs {
      // This lets the Bundle find the app's own classes when it unparcels the stored value; with
      // the default loader the lookup of PasswordResetTarget could fail.
      bundle.classLoader = SetNewPasswordActivityArgs::class.java.classLoader
      val __passwordResetTarget : PasswordResetTarget?
      if (bundle.containsKey("passwordResetTarget")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordResetTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // explicit check below rather than by the cast.
          __passwordResetTarget = bundle.get("passwordResetTarget") as PasswordResetTarget?
        } else {
          throw UnsupportedOperationException(PasswordResetTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Either a missing key or a key holding null ends in IllegalArgumentException; only the
        // message differs.
        if (__passwordResetTarget == null) {
          throw IllegalArgumentException("Argument \"passwordResetTarget\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passwordResetTarget\" is missing and does not have an android:defaultValue")
      }
      return SetNewPasswordActivityArgs(__passwordResetTarget)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetNewPasswordActivityArgs {
      val __passwordResetTarget : PasswordResetTarget?
      if (savedStateHandle.contains("passwordResetTarget")) {
        if (Parcelable::class.java.isAssignableFrom(PasswordResetTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(PasswordResetTarget::class.java)) {
          __passwordResetTarget = savedStateHandle.get<PasswordResetTarget?>("passwordResetTarget")
        } else {
          throw UnsupportedOperationException(PasswordResetTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__passwordResetTarget == null) {
          throw IllegalArgumentException("Argument \"passwordResetTarget\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passwordResetTarget\" is missing and does not have an android:defaultValue")
      }
      return SetNewPasswordActivityArgs(__passwordResetTarget)
    }
  }
}
