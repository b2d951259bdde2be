package com.melnolor.checkout.address

import com.melnolor.checkout.collectionpoint.CollectionPointSelected
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.norvotec.model.address.CollectionPoint
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onCollectionPointClicked with one argument; invoking it wraps the point in
 * CollectionPointSelected.
 */
private class OnCollectionPointClickedReference(
    receiver: CollectionPointSelectionViewModel,
) : FunctionReferenceImpl(
        1,
        receiver,
        CollectionPointSelectionViewModel::class.java,
        "onCollectionPointClicked",
        "onCollectionPointClicked(Lcom/norvotec/model/address/CollectionPoint;)V",
        0,
    ),
    Function1<CollectionPoint, Unit> {
    /**
     * This uses the same addressSelections flow as back presses, and the tryEmit result is
     * ignored.
     */
    override fun invoke(p0: CollectionPoint) {
        (receiver as CollectionPointSelectionViewModel).addressSelections.tryEmit(CollectionPointSelected(p0))
    }
}
