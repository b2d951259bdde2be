package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory

/** Navigates to the invoice for [orderHistory]. */
data class GoToOrderInvoice(
    val customer: RefactorCustomer,
    val orderHistory: RefactorOrderHistory?
) : OrderHistoryRowState()
