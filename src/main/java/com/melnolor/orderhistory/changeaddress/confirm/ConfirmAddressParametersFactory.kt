/*
 * Supplies the Koin parameters for the confirm view model from the fragment's arguments: order,
 * new address and old address, in that order.
 */
package com.melnolor.orderhistory.changeaddress.confirm

import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RestCustomerAddress
import extensions.getParcelableCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ConfirmAddressParametersFactory(
    private val fragment: OrderHistoryConfirmAddressFragment,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // requireArguments throws when the fragment has no arguments, and each !! throws when its
        // key is absent, so the view model cannot be built without all three.
        val order = fragment.requireArguments().getParcelableCompat("_EXTRA_ORDER", RefactorOrderHistory::class.java)!!
        val newAddress = fragment.requireArguments().getParcelableCompat("_EXTRA_NEW_ADDRESS", RestCustomerAddress::class.java)!!
        val oldAddress = fragment.requireArguments().getParcelableCompat("_EXTRA_OLD_ADDRESS", RefactorSapDetailAddress::class.java)!!
        return parametersOf(order, newAddress, oldAddress)
    }
}
