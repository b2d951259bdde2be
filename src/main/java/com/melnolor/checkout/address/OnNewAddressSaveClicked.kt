/*
 * AddressKindType event carrying one customer address.
 */
package com.melnolor.checkout.address

import com.norvotec.refactormodel.RestCustomerAddress

data class OnNewAddressSaveClicked(val address: RestCustomerAddress) : AddressKindType
