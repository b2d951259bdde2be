/*
 * Navigation directions from the order history list to the cancel method screen, passing one order
 * under the "order" key. The bundle form depends on which serialization interface
 * RefactorOrderHistory implements at runtime.
 */
package com.melnolor.orderhistory.list

import android.os.Bundle
import com.melnolor.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

internal data class ActionFragmentOrderHistoryListToFragmentCancelMethod(val order: RefactorOrderHistory) : NavDirections {

    override val actionId: Int = R.id.action_fragment_order_history_list_to_fragment_cancel_method

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so callers never share one
            // instance.
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. A type that implements neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                result.putSerializable("order", this.order as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RefactorOrderHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }
}
