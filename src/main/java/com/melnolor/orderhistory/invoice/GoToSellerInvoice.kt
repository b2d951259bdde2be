/*
 * Holds a customer, an order history and one of its items as an InvoiceAction value. Equality,
 * hashCode and toString are written out like a data class's over all three properties.
 */
package com.melnolor.orderhistory.invoice

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

public class GoToSellerInvoice(
    public val customer: RefactorCustomer,
    public val orderHistory: RefactorOrderHistory,
    public val orderHistoryItem: RefactorOrderHistoryItem,
) : InvoiceAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            !is GoToSellerInvoice -> {
                return false
            }

            else -> {
                // Properties are compared with equals in declaration order, and the first mismatch
                // returns false.
                if (customer != other.customer) {
                    return false
                }
                if (orderHistory != other.orderHistory) {
                    return false
                }
                if (orderHistoryItem != other.orderHistoryItem) {
                    return false
                }
                true
            }
        }
    }

    override fun hashCode(): Int {
        var __result = 0
        // The hash folds each property's hash with multiplier 31. For hashes 1, 2 and 3 it gives
        // ((0*31+1)*31+2)*31+3 = 1026. Int overflow wraps silently, and equal objects always share
        // a hash.
        __result = 31 * __result + customer.hashCode()
        __result = 31 * __result + orderHistory.hashCode()
        __result = 31 * __result + orderHistoryItem.hashCode()
        return __result
    }

    override fun toString(): String {
        return "GoToSellerInvoice(customer=${customer}, orderHistory=${orderHistory}, orderHistoryItem=${orderHistoryItem})"
    }
}
