/*
 * Holds the order and the address being replaced for the add-address screen, adding nothing beyond
 * EventViewModel.
 */
package com.melnolor.orderhistory.changeaddress.addaddress

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import app.viewmodel.EventViewModel

class AddAddressViewModel(
    val order: RefactorOrderHistory,
    val oldAddress: RefactorSapDetailAddress
) : EventViewModel()
{
    
}
