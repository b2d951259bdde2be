/*
 * Carries the single isGiftOrVoucher flag to the redeem fragment. It converts the flag to and from
 * a Bundle or a SavedStateHandle under the same key. The to-methods always write that key. The
 * from-methods read it back and throw IllegalArgumentException when it is absent, since no default
 * exists.
 */
package com.melnolor.account.redeem

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RedeemFragmentArgs(
    val isGiftOrVoucher: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isGiftOrVoucher", this.isGiftOrVoucher)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isGiftOrVoucher", this.isGiftOrVoucher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemFragmentArgs {
            bundle.setClassLoader(RedeemFragmentArgs::class.java.classLoader)
            val __isGiftOrVoucher : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("isGiftOrVoucher")) {
                __isGiftOrVoucher = bundle.getBoolean("isGiftOrVoucher")
            } else {
                throw IllegalArgumentException("Required argument \"isGiftOrVoucher\" is missing and does not have an android:defaultValue")
            }
            return RedeemFragmentArgs(__isGiftOrVoucher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedeemFragmentArgs {
            val __isGiftOrVoucher : Boolean?
            if (savedStateHandle.contains("isGiftOrVoucher")) {
                __isGiftOrVoucher = savedStateHandle["isGiftOrVoucher"]
                // The handle can hold null under the key, which a Boolean cannot take, so null is
                // rejected separately from absence.
                if (__isGiftOrVoucher == null) {
                    throw IllegalArgumentException("Argument \"isGiftOrVoucher\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isGiftOrVoucher\" is missing and does not have an android:defaultValue")
            }
            return RedeemFragmentArgs(__isGiftOrVoucher)
        }
    }
}
