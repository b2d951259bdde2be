/*
 * Reads and holds the arguments that open the cancel-reason screen: the order and the cancellation
 * method. fromBundle checks each key in turn and fails fast, so the fragment's navArgs delegate
 * either gets both values or throws.
 */
package com.melnolor.orderhistory.cancel.reason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

data class OrderHistoryCancelReasonFragmentArgs(
  val `order`: RefactorOrderHistory,
  val method: OrderCancellationMethod
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderHistoryCancelReasonFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
      // Serializable classes when the values are read.
      bundle.setClassLoader(OrderHistoryCancelReasonFragmentArgs::class.java.classLoader)
      val __order : RefactorOrderHistory?
      if (bundle.containsKey("order")) {
        // Each key has three outcomes. A missing key or a null value throws
        // IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException. Otherwise the value is cast to the declared type.
        if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java) ||
            Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
          __order = bundle.get("order") as RefactorOrderHistory?
        } else {
          throw UnsupportedOperationException(RefactorOrderHistory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      // Order is read before method, so when both keys are missing the message names order.
      val __method : OrderCancellationMethod?
      if (bundle.containsKey("method")) {
        if (Parcelable::class.java.isAssignableFrom(OrderCancellationMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
          __method = bundle.get("method") as OrderCancellationMethod?
        } else {
          throw UnsupportedOperationException(OrderCancellationMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__method == null) {
          throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"method\" is missing and does not have an android:defaultValue")
      }
      return OrderHistoryCancelReasonFragmentArgs(__order, __method)
    }
  }
}
