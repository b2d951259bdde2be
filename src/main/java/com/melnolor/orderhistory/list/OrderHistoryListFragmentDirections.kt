/*
 * Builds the NavDirections the order history list fragment uses to navigate, each pairing an
 * action id with an argument Bundle. The invoice and change-address actions take no arguments and
 * use ActionOnlyNavDirections. Cancel-method and track-item use private data classes that build a
 * fresh Bundle each time arguments is read. The private constructor leaves the companion factories
 * as the only entry points, and the customer support action delegates to the global graph
 * directions.
 */
package com.melnolor.orderhistory.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnolor.NavGraphDirections
import com.melnolor.R
import com.norvotec.refactormodel.RefactorOrderHistory
import java.io.Serializable

class OrderHistoryListFragmentDirections private constructor() {
    private data class ActionFragmentOrderHistoryListToFragmentCancelMethod(
        val order: RefactorOrderHistory
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_order_history_list_to_fragment_cancel_method

        /**
         * A getter, not a stored Bundle, so each read builds a new Bundle from the current order.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Checks at runtime which interface the order type implements, trying Parcelable
            // first, so a type implementing both is stored as Parcelable. If it implements
            // neither, reading arguments throws UnsupportedOperationException when navigation is
            // attempted rather than at construction.
            if (Parcelable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RefactorOrderHistory::class.java)) {
                result.putSerializable("order", this.order as Serializable)
            } else {
                throw UnsupportedOperationException(RefactorOrderHistory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionFragmentOrderHistoryListToFragmentTrackItem(
        val courier: String,
        val trackingNumber: String,
        val postcode: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fragment_order_history_list_to_fragment_track_item

        /**
         * All three strings are stored as they are under their argument names; there is no
         * checking for empty values.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("courier", this.courier)
            result.putString("trackingNumber", this.trackingNumber)
            result.putString("postcode", this.postcode)
            return result
        }
    }

    companion object {
        fun actionFragmentOrderHistoryListToFragmentInvoice(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_order_history_list_to_fragment_invoice)

        fun actionFragmentOrderHistoryListToFragmentTrackItem(
            courier: String,
            trackingNumber: String,
            postcode: String
        ): NavDirections = ActionFragmentOrderHistoryListToFragmentTrackItem(courier, trackingNumber,
                postcode)

        fun actionFragmentOrderHistoryListToFragmentChangeAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_order_history_list_to_fragment_change_address)

        /**
         * The order is kept by reference and only written into a Bundle when arguments is read.
         */
        fun actionFragmentOrderHistoryListToFragmentCancelMethod(order: RefactorOrderHistory):
                NavDirections = ActionFragmentOrderHistoryListToFragmentCancelMethod(order)

        /**
         * Returns the global action's directions so this fragment can reach customer support
         * through the same factory object.
         */
        fun actionGlobalOrderHistoryToCustomerSupport(): NavDirections =
            NavGraphDirections.actionGlobalOrderHistoryToCustomerSupport()
    }
}
