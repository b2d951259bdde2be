/*
 * Navigation directions from the cancel method screen to the cancel reason screen, holding the
 * order and the chosen cancellation method. The fragment builds one for each GoToReasonScreen
 * event and passes it to navigate, which reads actionId and arguments.
 */
package com.melnolor.orderhistory.cancel.method

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.melnolor.orderhistory.R
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

data class FragmentCancelMethodToFragmentCancelReasonAction(
    val order: RefactorOrderHistory,

    val method: OrderCancellationMethod,
) : NavDirections {

    @get:IdRes
    override val actionId: Int get() = R.id.action_fragment_cancel_method_to_fragment_cancel_reason

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Each value is stored under its key according to the interface its declared class
        // implements, and Parcelable is checked first, so a class implementing both is put as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            // Reached only if the class implements neither interface, so reading arguments fails
            // before any navigation happens.
            throw UnsupportedOperationException(
                RefactorOrderHistory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        if (Parcelable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
            result.putParcelable("method", this.method as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderCancellationMethod::class.java)) {
            result.putSerializable("method", this.method as Serializable)
        } else {
            throw UnsupportedOperationException(
                OrderCancellationMethod::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Each read of arguments builds a new Bundle holding exactly the keys order and method.
        return result
    }

    override fun toString(): String =
        "ActionFragmentCancelMethodToFragmentCancelReason(order=" + order + ", method=" + method + ")"
}
