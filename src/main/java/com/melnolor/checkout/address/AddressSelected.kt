/*
 * Wraps one chosen customer address as an AddressState value.
 */
package com.melnolor.checkout.address

import com.norvotec.refactormodel.RestCustomerAddress

data class AddressSelected(val address: RestCustomerAddress) : AddressState
