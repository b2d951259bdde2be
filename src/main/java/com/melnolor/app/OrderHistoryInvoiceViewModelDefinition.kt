/*
 * Builds the invoice view model from the customer, the order and one order item passed by the
 * caller, plus an InvoiceTemplateGenerator and the order-history repository resolved from the
 * scope.
 */
package com.melnolor.app

import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator
import com.melnolor.orderhistory.invoice.OrderHistoryInvoiceViewModel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryInvoiceViewModelDefinition :
    (Scope, ParametersHolder) -> OrderHistoryInvoiceViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHistoryInvoiceViewModel {
        // Expected order: customer, order history, order item.
        val (customer: RefactorCustomer, orderHistory: RefactorOrderHistory, item: RefactorOrderHistoryItem) =
            parameters
        // The whole RefactorOrderHistoryItem is passed as invoiceId, not an id taken from it.
        return OrderHistoryInvoiceViewModel(
            customer = customer,
            orderHistory = orderHistory,
            invoiceId = item,
            templateGenerator = scope.get<InvoiceTemplateGenerator>(),
            repository = scope.get<OrderHistoryRepository>()
        )
    }
}
