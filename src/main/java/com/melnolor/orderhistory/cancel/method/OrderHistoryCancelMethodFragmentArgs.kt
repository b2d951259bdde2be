/*
 * Holds the order argument for the cancel method screen and rebuilds it from a Bundle. The
 * fragment's navArgs delegate yields an instance from the fragment's arguments.
 */
package com.melnolor.orderhistory.cancel.method

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

data class OrderHistoryCancelMethodFragmentArgs(
    val order: RefactorOrderHistory,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OrderHistoryCancelMethodFragmentArgs {
            // Setting this class's loader lets the bundle find the order's class when its contents
            // are read.
            bundle.setClassLoader(OrderHistoryCancelMethodFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException(
                    "Required argument \"order\" is missing and does not have an android:defaultValue"
                )
            }
            // Checks the declared type only. A present key that holds null still passes here and
            // is rejected below.
            if (!Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java) &&
                !Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)
            ) {
                throw UnsupportedOperationException(
                    RefactorOrderHistory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key mapped to null gives the non-null error, which is distinct from the
            // missing-key error above.
            val order = bundle.get("order") as RefactorOrderHistory?
                ?: throw IllegalArgumentException(
                    "Argument \"order\" is marked as non-null but was passed a null value."
                )
            return OrderHistoryCancelMethodFragmentArgs(order)
        }
    }
}
