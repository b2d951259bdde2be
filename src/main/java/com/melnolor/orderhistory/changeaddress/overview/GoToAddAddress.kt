/*
 * Step sent from the 'Add address' footer, carrying the order and its current address.
 */
package com.melnolor.orderhistory.changeaddress.overview

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress

data class GoToAddAddress(
    val order: RefactorOrderHistory,
    val oldAddress: RefactorSapDetailAddress
) : ChangeAddressOverviewStep()
