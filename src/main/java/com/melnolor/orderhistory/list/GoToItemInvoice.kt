package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

/** Navigates to the invoice for [item] in [order]. */
data class GoToItemInvoice(
    val customer: RefactorCustomer,
    val order: RefactorOrderHistory,
    val item: RefactorOrderHistoryItem
) : OrderHistoryRowState()
