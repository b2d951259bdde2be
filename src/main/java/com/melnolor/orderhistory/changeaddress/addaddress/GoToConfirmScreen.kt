/*
 * An add-address step that carries the order, the address being replaced and a new address, which
 * may be null.
 */
package com.melnolor.orderhistory.changeaddress.addaddress

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress

data class GoToConfirmScreen(
    val order: RefactorOrderHistory,
    val newAddress: RestCustomerAddress?,
    val oldAddress: RefactorSapDetailAddress
) : AddAddressStep()
