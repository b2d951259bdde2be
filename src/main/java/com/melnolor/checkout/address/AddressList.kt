/*
 * Carries the loaded addresses, collection points and current selection as the AddressAction that
 * the selection list renders.
 */
package com.melnolor.checkout.address

import com.norvotec.model.address.CollectionPoint
import com.norvotec.refactormodel.RestCustomerAddress

data class AddressList(
    val addresses: List<RestCustomerAddress>,
    val collectionPoints: List<CollectionPoint>,
    val selectedAddress: RestCustomerAddress?,
) : AddressAction
