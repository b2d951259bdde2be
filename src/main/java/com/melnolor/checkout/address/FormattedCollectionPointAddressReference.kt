/*
 * Adapts a CollectionPointSelectionViewModel into a CollectionPoint-to-String formatter. invoke
 * never reads the receiver, so the result depends only on the point's fields.
 */
package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.norvotec.model.address.CollectionPoint

/**
 * For example, address "1 Main St", suburb null, blank state and postcode "3000" give "1 Main St,
 * 3000".
 */
internal class FormattedCollectionPointAddressReference(private val receiver: CollectionPointSelectionViewModel) : Function1<CollectionPoint, String> {
    // Joins the address parts that are present with ", ".
    override fun invoke(p0: CollectionPoint): String =
        arrayOf(p0.address, p0.addressLine2, p0.suburb, p0.state, p0.postcode)
            .asSequence()
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
}
