/*
 * Wraps one chosen collection point as an AddressState value.
 */
package com.melnolor.checkout.address

import com.norvotec.model.address.CollectionPoint

data class CollectionPointSelected(val collectionPoint: CollectionPoint) : AddressState
