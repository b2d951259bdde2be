/*
 * Describes two invoice actions: printing by order code, or opening a seller's invoice, which
 * carries the customer, the whole order and the chosen line.
 */
package com.melnolor.orderhistory.invoice

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

sealed class OrderHistoryInvoiceEvent {
    data class PrintInvoice(val orderCode: String) : OrderHistoryInvoiceEvent()

    data class GoToSellerInvoice(
        val customer: RefactorCustomer,
        val orderHistory: RefactorOrderHistory,
        val orderHistoryItem: RefactorOrderHistoryItem
    ) : OrderHistoryInvoiceEvent()
}
