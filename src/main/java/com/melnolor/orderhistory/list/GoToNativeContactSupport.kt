package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

/**
 * Opens the app's own help centre for one item of an order (the row state of
 * [OrderHistoryListEvent.GoToNativeContactSupport]).
 */
data class GoToNativeContactSupport(
    val customer: RefactorCustomer,
    val order: RefactorOrderHistory,
    val item: RefactorOrderHistoryItem
) : OrderHistoryRowState()
