/*
 * Step sent on tapping a listed address, carrying the order, the picked address and the address
 * being replaced.
 */
package com.melnolor.orderhistory.changeaddress.overview

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress

data class GoToConfirmScreen(
    val order: RefactorOrderHistory,
    val newAddress: RestCustomerAddress,
    val oldAddress: RefactorSapDetailAddress
) : ChangeAddressOverviewStep()
