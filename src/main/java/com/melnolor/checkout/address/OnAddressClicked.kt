/*
 * AddressKindType event carrying an address; ScreenEventFilter forwards every instance.
 */
package com.melnolor.checkout.address

import com.norvotec.refactormodel.RestCustomerAddress

data class OnAddressClicked(val address: RestCustomerAddress) : AddressKindType
