package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.norvotec.model.address.CollectionPoint
import kotlin.jvm.internal.FunctionReferenceImpl

private class FormattedCollectionPointAddressReference(
    receiver: CollectionPointSelectionViewModel,
) : FunctionReferenceImpl(
        1,
        receiver,
        CollectionPointSelectionViewModel::class.java,
        "formattedCollectionPointAddress",
        "formattedCollectionPointAddress(Lcom/norvotec/model/address/CollectionPoint;)Ljava/lang/String;",
        0,
    ),
    Function1<CollectionPoint, String> {
    // Joins the address parts that are present with ", ".
    override fun invoke(p0: CollectionPoint): String =
        arrayOf(p0.addressLine1, p0.addressLine2, p0.suburb, p0.state, p0.postcode)
            .asSequence()
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
}
