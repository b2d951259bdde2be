/*
 * Row state carrying a customer, plus an order and SAP order detail that may both be null, for
 * changing an address.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapOrderDetail

data class GoToChangeAddress(
    val customer: RefactorCustomer,
    val order: RefactorOrderHistory?,
    val orderStatus: RefactorSapOrderDetail?
) : OrderHistoryRowState()
