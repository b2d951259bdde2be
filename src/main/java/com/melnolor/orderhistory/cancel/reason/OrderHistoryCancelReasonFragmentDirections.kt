/*
 * Builds the navigation directions used by the cancel-reason screen. The companion's confirm
 * factory wraps the order, method and reason in a private data class. That class's arguments
 * getter packs them into a Bundle under the keys "order", "method" and "reason" for the confirm
 * destination. The customer-support action is delegated unchanged to NavGraphDirections. The
 * private constructor leaves the companion functions as the only entry points.
 */
package com.melnolor.orderhistory.cancel.reason

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

class OrderHistoryCancelReasonFragmentDirections private constructor() {
  private data class ActionFragmentCancelReasonToFragmentCancelConfirm(
    val order: RefactorOrderHistory,
    val method: OrderCancellationMethod,
    val reason: OrderCancellationReason
  ) : NavDirections {
    /**
     * Ties these directions to the navigation action leading to the cancel-confirm fragment.
     */
    override val actionId: Int = R.id.action_fragment_cancel_reason_to_fragment_cancel_confirm

    /**
     * The casts below run only after the class check confirms the type implements that interface,
     * so the warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so each read reflects the current field values.
        val result = Bundle()
        // The check tests the declared class, not the runtime instance, so the branch taken is
        // fixed per type; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          // This failure surfaces only when arguments is read during navigation, not when the
          // directions object is created.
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
        return result
      }
  }

  companion object {
    fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
        NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()

    /**
     * The three values must match what the confirm destination reads under the same keys.
     */
    fun actionFragmentCancelReasonToFragmentCancelConfirm(
      order: RefactorOrderHistory,
      method: OrderCancellationMethod,
      reason: OrderCancellationReason
    ): NavDirections = ActionFragmentCancelReasonToFragmentCancelConfirm(order, method, reason)
  }
}
