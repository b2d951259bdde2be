/*
 * Holds the account screen's one navigation argument, a refresh flag. It converts the flag to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers fall back to false when the
 * key is absent, which matches the constructor default.
 */
package com.melnolor.menu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountFragmentArgs(
  val isCustomerNeedsRefresh: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCustomerNeedsRefresh", this.isCustomerNeedsRefresh)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCustomerNeedsRefresh", this.isCustomerNeedsRefresh)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountFragmentArgs {
      // Gives the bundle this class's class loader before any value is read from it.
      bundle.classLoader = AccountFragmentArgs::class.java.classLoader
      val __isCustomerNeedsRefresh : Boolean
      // A missing key gives false, the same value a caller gets when it omits the argument.
      if (bundle.containsKey("isCustomerNeedsRefresh")) {
        __isCustomerNeedsRefresh = bundle.getBoolean("isCustomerNeedsRefresh")
      } else {
        __isCustomerNeedsRefresh = false
      }
      return AccountFragmentArgs(__isCustomerNeedsRefresh)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
      val __isCustomerNeedsRefresh : Boolean?
      if (savedStateHandle.contains("isCustomerNeedsRefresh")) {
        __isCustomerNeedsRefresh = savedStateHandle.get<Boolean?>("isCustomerNeedsRefresh")
        // A key that is present but maps to null is rejected with an exception. A missing key is
        // not rejected and becomes false.
        if (__isCustomerNeedsRefresh == null) {
          throw IllegalArgumentException("Argument \"isCustomerNeedsRefresh\" of type boolean does not support null values")
        }
      } else {
        __isCustomerNeedsRefresh = false
      }
      return AccountFragmentArgs(__isCustomerNeedsRefresh)
    }
  }
}
