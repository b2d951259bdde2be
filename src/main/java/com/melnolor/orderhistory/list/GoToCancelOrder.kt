package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorOrderHistory

/** Navigates to cancelling [order]. */
data class GoToCancelOrder(val order: RefactorOrderHistory) : OrderHistoryRowState()
