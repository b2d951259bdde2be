/*
 * Carries the fragment's single navigation argument, orderCode, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "orderCode". The key must be present when reading,
 * but its value may be null. A null order code therefore round-trips, while an absent key throws
 * IllegalArgumentException.
 */
package com.melnolor.orderhistory.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderHistoryListFragmentArgs(
    val orderCode: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderCode", this.orderCode)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderCode", this.orderCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryListFragmentArgs {
            // Set before any read so the Bundle unparcels its contents with this class's loader.
            bundle.classLoader = OrderHistoryListFragmentArgs::class.java.classLoader
            val __orderCode : String?
            if (bundle.containsKey("orderCode")) {
                __orderCode = bundle.getString("orderCode")
            } else {
                throw IllegalArgumentException("Required argument \"orderCode\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryListFragmentArgs(__orderCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderHistoryListFragmentArgs {
            val __orderCode : String?
            if (savedStateHandle.contains("orderCode")) {
                __orderCode = savedStateHandle["orderCode"]
            } else {
                throw IllegalArgumentException("Required argument \"orderCode\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryListFragmentArgs(__orderCode)
        }
    }
}
