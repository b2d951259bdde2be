/*
 * Holds the order, settlement method and reason the confirm screen needs, and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order, order then method then reason, and throws on
 * the first problem: an absent key, a declared type that is neither Parcelable nor Serializable,
 * or a null value. The fragment passes the three values on as the view model's constructor
 * parameters.
 */
package com.melnolor.orderhistory.cancel.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OrderHistoryCancelConfirmFragmentArgs(
    val order: RefactorOrderHistory,
    val method: OrderCancellationMethod,
    val reason: OrderCancellationReason
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryCancelConfirmFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's Parcelable
            // classes when get is called below; without it the framework loader may not find them.
            bundle.classLoader = OrderHistoryCancelConfirmFragmentArgs::class.java.classLoader
            val __order : RefactorOrderHistory?
            if (bundle.containsKey("order")) {
                // The check is on the declared class, not the stored value, so it gives the same
                // answer on every call; an entry of another type fails instead at the cast below
                // with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        RefactorOrderHistory::class.java
                    )
                ) {
                    __order = bundle.get("order") as RefactorOrderHistory?
                } else {
                    throw UnsupportedOperationException(
                        RefactorOrderHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key and a key mapped to null are distinct failures: a bundle without
                // order fails here, while one with order set to null passes containsKey and fails
                // at the null check.
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (__order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            val __method : OrderCancellationMethod?
            if (bundle.containsKey("method")) {
                // OrderCancellationMethod is a Parcelable enum, and enums are Serializable, so
                // this test always passes for it.
                if (Parcelable::class.java.isAssignableFrom(OrderCancellationMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        OrderCancellationMethod::class.java
                    )
                ) {
                    __method =
                        bundle.get("method") as OrderCancellationMethod?
                } else {
                    throw UnsupportedOperationException(
                        OrderCancellationMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"method\" is missing and does not have an android:defaultValue")
            }
            if (__method == null) {
                throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.")
            }
            val __reason : OrderCancellationReason?
            if (bundle.containsKey("reason")) {
                // OrderCancellationReason implements Parcelable, so this test always passes and
                // the UnsupportedOperationException branch is never taken for it.
                if (Parcelable::class.java.isAssignableFrom(OrderCancellationReason::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        OrderCancellationReason::class.java
                    )
                ) {
                    __reason =
                        bundle.get("reason") as OrderCancellationReason?
                } else {
                    throw UnsupportedOperationException(
                        OrderCancellationReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Example: a bundle holding order and method but no reason gets past both earlier
                // blocks and throws here, naming reason.
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            if (__reason == null) {
                throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
            }
            // All three locals are smart-cast to non-null by the earlier checks, matching the
            // non-null constructor parameters.
            return OrderHistoryCancelConfirmFragmentArgs(__order, __method, __reason)
        }
    }
}
