/*
 * Holds three required string navigation arguments: courier, trackingNumber and postcode. They
 * convert to and from a Bundle or a SavedStateHandle under the same key names. Reading either
 * source checks the keys in that order and throws IllegalArgumentException at the first one that
 * is absent or null. A partial set therefore never produces an instance. Writing always stores all
 * three keys, so each to-method's output reads back through its matching from-method.
 */
package com.melnolor.orderhistory.track

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TrackItemFragmentArgs(
  val courier: String,
  val trackingNumber: String,
  val postcode: String
) : NavArgs {
  /**
   * Key strings here must match those read in fromBundle, or the round trip fails with a
   * missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courier", this.courier)
    result.putString("trackingNumber", this.trackingNumber)
    result.putString("postcode", this.postcode)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance from the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courier", this.courier)
    result.set("trackingNumber", this.trackingNumber)
    result.set("postcode", this.postcode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrackItemFragmentArgs {
      bundle.classLoader = TrackItemFragmentArgs::class.java.classLoader
      val __courier : String?
      if (bundle.containsKey("courier")) {
        __courier = bundle.getString("courier")
        // A key that is present but holds null gets its own message, apart from the missing-key
        // case below.
        if (__courier == null) {
          throw IllegalArgumentException("Argument \"courier\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courier\" is missing and does not have an android:defaultValue")
      }
      val __trackingNumber : String?
      if (bundle.containsKey("trackingNumber")) {
        __trackingNumber = bundle.getString("trackingNumber")
        if (__trackingNumber == null) {
          throw IllegalArgumentException("Argument \"trackingNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
      }
      val __postcode : String?
      if (bundle.containsKey("postcode")) {
        __postcode = bundle.getString("postcode")
        if (__postcode == null) {
          throw IllegalArgumentException("Argument \"postcode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postcode\" is missing and does not have an android:defaultValue")
      }
      // Each local passed a null check above, so Kotlin smart-casts it to String for the non-null
      // constructor parameters.
      return TrackItemFragmentArgs(__courier, __trackingNumber, __postcode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrackItemFragmentArgs {
      val __courier : String?
      if (savedStateHandle.contains("courier")) {
        __courier = savedStateHandle["courier"]
        if (__courier == null) {
          throw IllegalArgumentException("Argument \"courier\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courier\" is missing and does not have an android:defaultValue")
      }
      val __trackingNumber : String?
      if (savedStateHandle.contains("trackingNumber")) {
        __trackingNumber = savedStateHandle["trackingNumber"]
        if (__trackingNumber == null) {
          throw IllegalArgumentException("Argument \"trackingNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
      }
      val __postcode : String?
      if (savedStateHandle.contains("postcode")) {
        __postcode = savedStateHandle["postcode"]
        if (__postcode == null) {
          throw IllegalArgumentException("Argument \"postcode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postcode\" is missing and does not have an android:defaultValue")
      }
      return TrackItemFragmentArgs(__courier, __trackingNumber, __postcode)
    }
  }
}
