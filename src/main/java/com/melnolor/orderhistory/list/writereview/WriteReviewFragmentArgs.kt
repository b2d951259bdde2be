/*
 * Holds the write-review navigation argument and rebuilds it from a Bundle, reading the
 * writeReviewData key as a WriteReviewData.
 */
package com.melnolor.orderhistory.list.writereview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WriteReviewFragmentArgs(val writeReviewData: WriteReviewData) : NavArgs {
    
    
        companion object {
    
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): WriteReviewFragmentArgs {
            // Lets the bundle unparcel WriteReviewData with this app's class loader.
            bundle.classLoader = WriteReviewFragmentArgs::class.java.classLoader
            if(bundle.containsKey("writeReviewData")) {
                if (Parcelable::class.java.isAssignableFrom(WriteReviewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WriteReviewData::class.java)) {
                    // A value of another type makes this cast throw ClassCastException; a stored
                    // null reaches the IllegalArgumentException below.
                    val writeReviewData = bundle.get("writeReviewData") as WriteReviewData?


                    return if(writeReviewData != null) {
                        WriteReviewFragmentArgs(writeReviewData)
                    } else {
                        throw IllegalArgumentException(
                            "Argument \"writeReviewData\" is marked as non-null but was passed a null value."
                    )}
                } else {
                    throw UnsupportedOperationException(
                        WriteReviewData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )}
            } else {
                // A missing key also fails, because the argument has no default value.
                throw IllegalArgumentException("Required argument \"writeReviewData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
