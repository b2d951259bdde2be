/*
 * Builds navigation directions that lead away from the cancel-method screen. The reason-screen
 * action packs the order and the chosen cancellation method into a fresh Bundle each time
 * arguments is read. The customer-support action delegates to NavGraphDirections. Because the
 * constructor is private, callers only ever get NavDirections through the companion functions.
 */
package com.melnolor.orderhistory.cancel.method

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

class OrderHistoryCancelMethodFragmentDirections private constructor() {
    private data class ActionFragmentCancelMethodToFragmentCancelReason(
        val order: RefactorOrderHistory,
        val method: OrderCancellationMethod
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_cancel_method_to_fragment_cancel_reason

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored as Parcelable. The test runs on the declared class, so every instance
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    // When neither interface applies, every read of arguments throws instead of
                    // building a Bundle.
                    throw UnsupportedOperationException(RefactorOrderHistory::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The method goes through the same selection and is stored under the "method" key
                // beside "order".
                if (Parcelable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
                    result.putParcelable("method", this.method as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
                    result.putSerializable("method", this.method as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderCancellationMethod::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFragmentCancelMethodToFragmentCancelReason(order: RefactorOrderHistory,
                method: OrderCancellationMethod): NavDirections =
                ActionFragmentCancelMethodToFragmentCancelReason(order, method)

        /**
         * This is a global action, so it needs no action defined locally on this screen.
         */
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
                NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
