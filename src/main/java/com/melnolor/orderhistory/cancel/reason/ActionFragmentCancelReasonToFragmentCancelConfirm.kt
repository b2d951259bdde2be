/*
 * Describes the move from the cancel-reason screen to the cancel-confirm screen, carrying the
 * order, the cancellation method and the chosen reason. The fragment builds one from a
 * GoToConfirmScreen event and passes it to NavController.navigate, which reads actionId to pick
 * the action and arguments to fill the destination's bundle.
 */
package com.melnolor.orderhistory.cancel.reason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melnolor.orderhistory.R
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

data class ActionFragmentCancelReasonToFragmentCancelConfirm(
  val `order`: RefactorOrderHistory,
  val method: OrderCancellationMethod,
  val reason: OrderCancellationReason
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored with
    // putParcelable. The test is on the declared class, not on the value, so every call takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
      result.putParcelable("order", this.`order` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
      result.putSerializable("order", this.`order` as Serializable)
    } else {
      throw UnsupportedOperationException(RefactorOrderHistory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
      result.putParcelable("method", this.method as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
      result.putSerializable("method", this.method as Serializable)
    } else {
      throw UnsupportedOperationException(OrderCancellationMethod::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OrderCancellationReason::class.java)) {
      result.putParcelable("reason", this.reason as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCancellationReason::class.java)) {
      result.putSerializable("reason", this.reason as Serializable)
    } else {
      throw UnsupportedOperationException(OrderCancellationReason::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A new Bundle is built on each read of arguments. Its keys order, method and reason must
    // match the names a receiving fromBundle looks up, as OrderHistoryCancelReasonFragmentArgs
    // does for order and method.
    return result
  }

  /**
   * Id of the navigation action that NavController.navigate follows for this direction.
   */
  override val actionId: Int get() = R.id.action_fragment_cancel_reason_to_fragment_cancel_confirm
}
